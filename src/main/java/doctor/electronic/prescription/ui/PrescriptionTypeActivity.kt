/*
 * Lets the user pick a prescription type and passes a caller-supplied Serializable along. Routed
 * extras are injected into extras, initData pulls the object out, and a click on cl_western
 * forwards it to OpenWesternPrescriptionActivity, which is started for a result. When that screen
 * returns RESULT_OK, this screen also reports RESULT_OK and closes, so the success signal travels
 * back to its own caller.
 */
package doctor.electronic.prescription.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commres.clickDelay
import com.brivonex.utils.os.DensityUtil
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.commlib.base.BaseTitleActivity

import doctor.electronic.prescription.R

import java.io.Serializable


/**
 * @Description 开处方
 */
@Route(path = "/prescription/PrescriptionTypeActivity", extras = 299)
class PrescriptionTypeActivity : BaseTitleActivity() {

    /**
     * Held between initData and the click handler; it is null when the caller sent no object, and
     * in that case null is forwarded.
     */
    private var mSerializable: Serializable? = null

    /**
     * The name must match the key read in the generated injector and the key callers pass to
     * withBundle.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun getContentLayout(): Int = R.layout.prescription_activity_type

    override fun initViewModel() {
    }

    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("开处方")
            titleView.compoundDrawablePadding = DensityUtil.dp2px(this@PrescriptionTypeActivity, 5)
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
                    ARouter.getInstance().build("/web/CommWebViewActivity")
                            .withBundle("router_bundle", bundle).navigation()
                }
            })
        }
    }

    fun isOptionEnabled(): Boolean = false

    override fun initData() {
        // Null if extras was never injected or lacks the key, because both lookups here return
        // null rather than failing.
        mSerializable = extras?.getSerializable("business_extra_to_prescription")
    }

    fun loadData() {

    }

    override fun initListener() {
        findViewById<View>(R.id.cl_western).clickDelay {
            val bundle = Bundle().apply {
                putSerializable("business_extra_to_prescription", mSerializable)
            }
            ARouter.getInstance()
                    .build("/prescription/OpenWesternPrescriptionActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation(this, 1003)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or any other result code leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1003 -> {
                    // The empty Intent carries no data; the caller gets only the OK status.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }
}
