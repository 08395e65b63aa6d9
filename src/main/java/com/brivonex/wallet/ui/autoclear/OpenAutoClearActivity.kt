/*
 * Shows the three prerequisites for automatic settlement (real-name certification, electronic
 * signing and a bound bank card) from WalletViewModel's signed-status response, then enables the
 * feature once all three are met. signData keeps the latest status and is read by the row click
 * handlers, so taps made before the first successful load do nothing. Each row routes through
 * ARouter to the screen for that step, and any RESULT_OK return reloads the status through
 * initData. When the status shows every step done, gotoAutoClear calls autoClear(true) and
 * finishes the activity on a non-null reply. The lifecycle overrides wrap their super calls in
 * tracing instrumentation.
 */
package com.brivonex.wallet.ui.autoclear

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.ext.singleClick
import com.brivonex.wallet.data.SignData
import com.brivonex.wallet.databinding.ActivityOpenAutoClearBinding
import com.brivonex.wallet.net.WalletViewModel

@NBSInstrumented
@Route(path = "/wallet/OpenAutoClearActivity", extras = 299)
class OpenAutoClearActivity : BaseBindingTitleActivity<ActivityOpenAutoClearBinding>() {
    lateinit var traceUnit: NBSTraceUnit
    /**
     * Each step gets its own request code when navigating, but onActivityResult only checks
     * resultCode, so a RESULT_OK from any of them triggers the same reload.
     */
    companion object {
        const val REQUEST_CODE_ID_CARD = 100
        const val REQUEST_CODE_SIGN = 200
        const val REQUEST_CODE_BANK_CARD = 300
    }

    /**
     * Stays null until a response carries non-null data, and each later reload replaces it.
     */
    private var signData: SignData? = null
    private lateinit var mViewModel: WalletViewModel

    fun isTitleBarEnabled(): Boolean {
        return false
    }

    // Loading shows as a dialog over the rows, not through the net-state layout.
    override fun supportNetLayout(): Boolean = false

    /**
     * Runs at setup and again after every RESULT_OK result. Each run shows the loading dialog,
     * observes a new signed-status LiveData and passes the response to handleResponse, whose first
     * callback dismisses the dialog.
     */
    override fun initData() {
        showLoadingDialog()
        mViewModel.getSignedResponse().observe(this) { response ->
            handleResponse(response,
                {
                    dismissLoadingDialog()
                },
                {
                    // A response with null data leaves signData and all three rows as they were.
                    val data = response.data
                    if (data != null) {
                        signData = data
                        // The comparison with true makes a null flag count as not done, so the row
                        // shows its pending text and arrow.
                        if (data.hasCertification == true) {
                            mBinding.tvRealName.text = "已完成"
                            mBinding.ivRealName.visibility = View.INVISIBLE
                        } else {
                            mBinding.tvRealName.text = "去完成"
                            mBinding.ivRealName.visibility = View.VISIBLE
                        }

                        // The signing flag is inverted: the step counts as done only when
                        // needHighlightSigned is exactly false, and null counts as still pending.
                        if (data.needHighlightSigned == false) {
                            mBinding.tvElectricSign.text = "已电签"
                            mBinding.ivElectricSign.visibility = View.INVISIBLE
                        } else {
                            mBinding.tvElectricSign.text = "去电签"
                            mBinding.ivElectricSign.visibility = View.VISIBLE
                        }
                        if (data.hasBankCard == true) {
                            mBinding.tvBankCard.text = "已绑卡"
                            mBinding.ivBankCard.visibility = View.INVISIBLE
                        } else {
                            mBinding.tvBankCard.text = "去绑卡"
                            mBinding.ivBankCard.visibility = View.VISIBLE
                        }
                        // Example: hasCertification = true, needHighlightSigned = false and
                        // hasBankCard = true starts enabling. If needHighlightSigned is null, the
                        // row shows pending and nothing is enabled.
                        if (data.hasCertification == true && data.needHighlightSigned == false && data.hasBankCard == true) {
                            gotoAutoClear()
                        }
                    }
                }
            )
        }
    }

    override fun initListener() {
        mBinding.llRealName.singleClick {
            //实名认证
            signData?.apply {
                // Only an explicit false opens certification. A null flag still shows the pending
                // arrow, but tapping it does nothing.
                if (hasCertification == false) {
                    ARouter.getInstance().build("/user/IdCardAuthActivity")
                        .navigation(this@OpenAutoClearActivity, REQUEST_CODE_ID_CARD)
                }
            }
        }
        mBinding.llElectricSign.singleClick {
            //电子签约
            signData?.apply {
                // This row checks only for a sign URL, not needHighlightSigned, so it opens the
                // sign page whenever a URL is present.
                if (highlightSignUrl.isNullOrEmpty()) {
                    return@apply
                }
                val bundle = Bundle()
                bundle.putString("h5_url", highlightSignUrl)
                ARouter.getInstance().build("/web/WalletSignWebActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation(this@OpenAutoClearActivity, REQUEST_CODE_SIGN)
            }
        }
        mBinding.llBankCard.singleClick {
            //绑银行卡
            signData?.apply {
                // Unlike the certification row, null counts as not bound here, so null also opens
                // the bind screen.
                if (hasBankCard != true) {
                    val bundle = Bundle()
                    bundle.putString("BANK_DETAIL_TYPE", "BANK_DETAIL_TYPE_BIND")
                    ARouter.getInstance().build("/wallet/BankDetailActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation(this@OpenAutoClearActivity, REQUEST_CODE_BANK_CARD)

                }
            }
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun initView() {
        baseRootDelegate.titleBar?.apply { setTitle("开通自动结算") }
    }

    /**
     * A cancelled or failed step leaves the rows unchanged; only RESULT_OK refreshes them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(OpenAutoClearActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, OpenAutoClearActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(OpenAutoClearActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(OpenAutoClearActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(OpenAutoClearActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(OpenAutoClearActivity::class.java.name)
        super.onStop()
    }

    /**
     * The loading dialog stays up until handleResponse runs its first callback.
     */
    private fun gotoAutoClear() {
        showLoadingDialog()
        mViewModel.autoClear(true).observe(this) { response ->
            handleResponse(response,
                { dismissLoadingDialog() }, {
                    // A reply with null data shows no toast and leaves the screen open.
                    if (response.data != null) {
                        showToast("开通成功")
                        finish()
                    }
                })
        }
    }
}
