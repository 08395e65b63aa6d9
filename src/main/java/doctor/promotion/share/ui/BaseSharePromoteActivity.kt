package doctor.promotion.share.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity

/**
 * @Description 分销传播Activity基类
 */
abstract class BaseSharePromoteActivity : BaseCommonActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject( this)
    }
}
