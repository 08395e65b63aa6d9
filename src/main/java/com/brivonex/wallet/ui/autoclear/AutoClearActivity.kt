/*
 * Lets the user switch automatic settlement on or off, with the server status as the source of
 * truth. initData loads the signed status into the toggle and tip text, and mAutoClearHasOpen
 * keeps the last confirmed state. A toggle click flips that stored state. Turning off asks for
 * confirmation and then calls autoClear(false). Turning on re-reads the status, shows the
 * agreement dialog, and on accept re-reads it again to either call autoClear(true) or route to the
 * checking table screen. Any cancel or failure calls updateToggleBt so the toggle matches
 * mAutoClearHasOpen again.
 */
package com.brivonex.wallet.ui.autoclear

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.utils.toast.BigToast
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.wallet.R
import com.brivonex.wallet.databinding.WalletAutoClearBinding
import com.brivonex.wallet.net.WalletViewModel

/**
 * 自动结算界面
 */
@Route(path = "/wallet/AutoClearActivity", extras = 100)
class AutoClearActivity : BaseBindingTitleActivity<WalletAutoClearBinding>() {

    lateinit var mViewModel: WalletViewModel
    /**
     * Last state confirmed by the server; it changes only in initData or after a successful
     * autoClear call.
     */
    var mAutoClearHasOpen: Boolean = false

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("自动结算")
        // The retry action reloads the status through the same initData path.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[WalletViewModel::class.java]
    }

    override fun initData() {
        mViewModel.getSignedResponse().observe(this) {
            it.handleResponse({
                baseRootDelegate.showContent()
            }, {
                // The toggle is cleared first, so a null automatic or hasAutomaticOpen leaves it
                // unchecked while mAutoClearHasOpen keeps its earlier value.
                mBinding.tbAutoClear.setChecked(false)
                it.data?.apply {
                    mBinding.tvTopTip.text = automatic?.explains
                    automatic?.hasAutomaticOpen?.let {
                        mAutoClearHasOpen = it
                        mBinding.tbAutoClear.setChecked(it)
                    }
                }
            }, {
                baseRootDelegate.showError()
            })
        }
    }

    override fun initListener() {
        mBinding.tbAutoClear.setOnClickListener {
            // The requested state comes from the stored flag, not from the toggle's own checked
            // state.
            openAutoClearClick(!mAutoClearHasOpen)
        }
    }

    fun openAutoClearClick(toOpen: Boolean, needShowDialog: Boolean = true) {
        // Only a request to turn off with needShowDialog asks for confirmation; every other
        // combination re-reads the status rather than calling autoClear directly.
        if (!toOpen && needShowDialog) {
            CommDialog.Builder(this)
                .setContent("确定取消自动结算服务吗？")
                .setNegativeButton { dialog ->
                    dialog.dismiss()
                    // Declining puts the toggle back to the confirmed state.
                    updateToggleBt()
                }
                .setPositiveButton { dialog ->
                    dialog.dismiss()
                    openOrCloseAutomaticClear(false, null)
                }.show()
        } else {
            getNewStatusOfSigned()
        }
    }

    fun getNewStatusOfSigned() {
        showLoadingDialog()
        mViewModel.getSignedResponse().observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                it.data?.apply {
                    // The agreement dialog opens only when the server says the service is off; an
                    // already open service shows nothing.
                    if (automatic?.hasAutomaticOpen == false) {
                        showAutoClearDialog(automatic?.explains)
                    }
                }
            })
        }
    }

    fun updateToggleBt() {
        // Restores the toggle to mAutoClearHasOpen after a cancel or failure.
        mBinding.tbAutoClear.setChecked(mAutoClearHasOpen)
    }

    fun showAutoClearDialog(explains: String?) {
        CommDialog.Builder(this)
            .setDialogView(R.layout.wallet_auto_clear_dialog)
            .setScreenWidthP(0.9f)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, view, position ->
                val tvDialogTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
                val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)
                val ivCheck = view.findViewById<ImageView>(R.id.iv_protocol)
                val tvProtocol = view.findViewById<TextView>(R.id.tv_protocol)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                val tvConfirm = view.findViewById<TextView>(R.id.tv_sure)

                updateAutoClearProtocol(tvProtocol)
                tvDialogTitle.setText("温馨提示")
                tvContent.setText(explains)

                ivCheck.setOnClickListener {
                    // The ImageView's selected flag serves as the agreement checkbox state, and
                    // the confirm button reads it.
                    ivCheck.isSelected = !ivCheck.isSelected
                }
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                    // Dismissing without accepting leaves mAutoClearHasOpen unchanged and restores
                    // the toggle.
                    updateToggleBt()
                }
                tvConfirm.setOnClickListener {
                    if (ivCheck.isSelected) {
                        acceptAgreement(dialog)
                    } else {
                        showToast("请先勾选协议")
                    }
                }
            }.show()
    }

    /**
     * 更新弹窗协议文字
     */
    private fun updateAutoClearProtocol(tvProtocol: TextView) {
        // The agreement title follows the prefix exactly: prefix length 3 plus title length 14
        // gives a 17-character string.
        val simpleText = "我同意《示例应用自动结算服务协议》"
        val pretext = "我同意"
        val highLightText = "《示例应用自动结算服务协议》"

        val ss = SpannableStringBuilder()

        ss.append(simpleText)

        // 协议部分可点击
        ss.setSpan(ProtocolClickSpan(highLightText), pretext.length, pretext.length + highLightText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Grey covers only the prefix range 0 to 3.
        ss.setSpan(ForegroundColorSpan(getColors(R.color.C_999999)), 0, pretext.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // indexOf returns 3 here, so the blue span covers the same range of 3 to 17 as the click
        // span.
        val indexOf = simpleText.indexOf(highLightText)
        ss.setSpan(ForegroundColorSpan(getColors(R.color.C_423BB8)), indexOf, indexOf + highLightText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not send taps to the clickable span.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = ss
    }

    /**
     * 接受协议为自动结算
     */
    private fun acceptAgreement(dialog: IDialog) {
        showLoadingDialog()
        mViewModel.getSignedResponse().observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                it.data?.let { data ->
                    //1.判断有没有绑定银行卡 2.有没有绑定实名制认证
                    if (data.hasBankCard == true
                        && data.hasCertification == true
                        && data.automatic?.hasSatisfy == true
                    ) {
                        //符合自动结算，直接开启
                        openOrCloseAutomaticClear(true, dialog)
                    } else {
                        // If any requirement is missing, the dialog closes and the toggle resets,
                        // then the user is sent to the checking table screen with NEED_BACK set.
                        dialog.dismiss()
                        updateToggleBt()
                        val bundle = Bundle()
                        bundle.putBoolean("NEED_BACK", true)
                        ARouter.getInstance().build("/wallet/CheckingTableActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation()
                    }
                }
            },{
                // A failed status read shows its message and leaves the dialog open.
                showToast(it.message)
            })
        }
    }

    fun openOrCloseAutomaticClear(toOpen: Boolean, dialog: IDialog?) {
        showLoadingDialog()
        mViewModel.autoClear(toOpen).observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            },{
                // The dialog is null when this comes from the turn-off confirmation, so the safe
                // call skips it.
                dialog?.dismiss()
                // The stored state is updated only on success, so the toggle and flag stay in
                // step.
                mAutoClearHasOpen = toOpen
                updateToggleBt()
                if (mAutoClearHasOpen) {
                    BigToast.showSuccess("自动结算设置成功！")
                } else {
                    BigToast.showSuccess("自动结算设置取消！")
                }
            },{
                it.message?.let {
                    showToast(it)
                }
                // On failure the toggle returns to the unchanged confirmed state.
                updateToggleBt()
            })
        }
    }

    companion object{
        /**
         * Request code that makes onActivityResult reload the status.
         */
        const val REQUEST_CODE_AUTO = 400
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_AUTO) {
            initData()
            // After initData refreshes the toggle, the status is read again so the agreement
            // dialog reopens if the service is still off.
            getNewStatusOfSigned()
        }
    }

    override fun supportNetLayout() = false

}
