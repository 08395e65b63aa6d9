/*
 * Base for share-promotion screens: once the parent onCreate has run, ARouter injects routed
 * extras into the subclass's annotated fields.
 */
package doctor.promotion.share.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import doctor.operations.video.ui.BaseVideoActivity

/**
 * @Description 分销传播Activity基类
 */
abstract class BaseSharePromoteActivity : BaseVideoActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject( this)
    }
}
