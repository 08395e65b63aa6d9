/*
 * Acts as a dialog-chain step that asks the server for the shop's audit-expiry notice and either
 * shows itself with that text or hands control straight to the next step. The call order is
 * intercept, then the network callback, then showDialog, then onViewCreated. intercept stores the
 * chain and the callback stores the fetched data before anything reads them. Once shown, the
 * dialog cannot be cancelled. Either button advances the chain and then dismisses the dialog.
 */
package com.brivonex.home.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.RxObserver
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.CustomDialogFragment
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.dialog.chain.DialogInterceptor
import com.brivonex.home.R
import com.brivonex.home.data.AuditExpData
import com.brivonex.home.net.HomeApi
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import okhttp3.Interceptor

/**
 * 店铺资质失效提醒
 */
class QualificationInvalidDialog : CustomDialogFragment(), DialogInterceptor {
    /**
     * Built lazily on first use: 20-second connect, read and write timeouts, no HTTP logging,
     * retry on connection failure, and a single NewClientInterceptor.
     */
    private val mApi: HomeApi by lazy {
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(HomeApi::class.java)
    }

    /**
     * Assigned in onSucceed before showDialog runs, so onViewCreated can read the fetched text; if
     * it is null the content view shows nothing.
     */
    var mAuditExpData: AuditExpData? = null
    var mLoadingDialog: LoadingDialog? = null
    /**
     * Assigned only in intercept; the button handlers and showDialog read it, so they must never
     * run before intercept or the lateinit access throws.
     */
    private lateinit var mChain: DialogChain

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.commres_default_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvNegative = view.findViewById<TextView>(R.id.tv_negative)
        val tvPositive = view.findViewById<TextView>(R.id.tv_positive)

        tvTitle.text = getString(R.string.comm_audit_warm_prompt)
        tvContent.text = mAuditExpData?.auditExpireText
        tvNegative.text = getString(R.string.comm_audit_review_failure_close)
        tvPositive.text = getString(R.string.comm_audit_EXPIRED)

        mLoadingDialog =
            LoadingDialog(requireContext(), R.style.commlib_loading_dialog).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setTvTextTip("加载中...")
            }
        // Back presses and outside touches are blocked so the dialog can only close through a
        // button, which guarantees the chain is advanced exactly from there.
        val dialog = dialog
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // Both buttons behave the same: continue the chain first, then dismiss this dialog.
        tvNegative.clickDelay() {
            mChain.process()
            this@QualificationInvalidDialog.dialog?.dismiss()
        }

        tvPositive.clickDelay() {
            mChain.process()
            this@QualificationInvalidDialog.dialog?.dismiss()
        }
    }

    private fun gotoCommWebView(url: String) {
        val commWebViewBundle = Bundle().apply {
            putString("h5_url", url)
        }
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", commWebViewBundle)
            .navigation()
    }

    /**
     * The window is sized before super.onStart: full width, height wrapping the content, centred,
     * with the background dimmed to 0.7.
     */
    override fun onStart() {
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dimAmount = 0.7f
        }?.also { dialog?.window?.attributes = it }
        setStyle(STYLE_NORMAL, R.style.comm_dialog)
        super.onStart()
    }

    /**
     * Shows the dialog on the chain's activity if it is alive, otherwise on the chain fragment's
     * host activity; each branch returns after showing.
     */
    private fun showDialog() {
        mChain.activity?.let { a ->
            if (!a.isDestroyed && !a.isFinishing) {
                showAllowingStateLoss(a.supportFragmentManager, "QualificationInvalidDialog")
                return
            }
        }
        mChain.fragment?.let { a ->
            a.activity?.let {
                if (!it.isDestroyed && !it.isFinishing) {
                    showAllowingStateLoss(it.supportFragmentManager, "QualificationInvalidDialog")
                    return
                }
            }
        }
        // If no host is usable, the chain advances here so later dialogs are not left waiting.
        mChain.process()
    }

    /**
     * The chain is stored before the request starts so that every callback path can advance it.
     */
    override fun intercept(chain: DialogChain) {
        this.mChain = chain
        NetHelper.toSubscribe(mApi.getAuditExpire(), object : RxObserver<AuditExpData>() {
            override fun onCompleted() {
            }

            // On any request failure this dialog is skipped and the chain continues.
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                mChain.process()
            }

            override fun onSucceed(data: AuditExpData?) {
                mAuditExpData = data
                // A null response or null/empty text skips the dialog; for example, an
                // auditExpireText of "" calls process, while any non-empty text shows the dialog.
                if (data?.auditExpireText.isNullOrEmpty()) {
                    chain.process()
                } else {
                    showDialog()
                }
            }
        })
    }
}
