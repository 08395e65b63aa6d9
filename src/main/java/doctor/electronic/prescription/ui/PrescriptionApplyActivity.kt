/*
 * Sets up a title-bar screen: the back button closes it, tapping the title opens a help web page
 * through ARouter, and the tv_apply view routes to PerfectUserDataActivity. Of the base-class
 * hooks, only initView and initListener do any work.
 */
package doctor.electronic.prescription.ui

import android.view.View

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commres.clickDelay
import com.brivonex.utils.os.DensityUtil
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.commlib.base.BaseTitleActivity

import doctor.electronic.prescription.R


/**
 * @Description 申请使用电子处方
 */
@Route(path = "/prescription/PrescriptionApplyActivity", extras = 299)
class PrescriptionApplyActivity : BaseTitleActivity() {

    override fun getContentLayout(): Int = R.layout.prescription_activity_apply

    override fun initViewModel() {
    }

    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("电子处方")
            // Converts 5 dp to pixels for the current screen density and uses it as the gap
            // between the title text and its compound drawables, such as the icon set on the next
            // line.
            titleView.compoundDrawablePadding = DensityUtil.dp2px(this@PrescriptionApplyActivity, 5)
            setTitleRightIcon(R.drawable.prescription_icon_about)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onTitleClick(v: View) {
                    // Opens the electronic prescription help page
                    val bundle = bundleOf(
                            "h5_title" to "电子处方帮助",
                            "h5_url" to BaseBuildConfig.prescriptionHelpUrl
                    )
                    // The help bundle goes under the "router_bundle" key, the same key
                    // PrescriptionTypeActivity reads its routed extras from.
                    ARouter.getInstance().build("/web/CommWebViewActivity")
                            .withBundle("router_bundle", bundle).navigation()
                }
            })
        }
    }

    fun isOptionEnabled(): Boolean = false

    override fun initData() {

    }

    fun loadData() {

    }

    override fun initListener() {
        findViewById<View>(R.id.tv_apply).clickDelay {
            ARouter.getInstance().build("/prescription/PerfectUserDataActivity").navigation()
            // Finishing after navigation takes this screen off the back stack, so leaving the next
            // screen does not come back here.
            finish()
        }
    }

}
