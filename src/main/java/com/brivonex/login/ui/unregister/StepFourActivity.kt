/*
 * Runs the screen shown after an unregister request, where the user can either withdraw that
 * request or log out. Withdrawing goes through a confirmation dialog. Confirming calls
 * withdrawCancelApply, which observes the view model's response. Only its success branch shows a
 * toast and calls updateUserInfo, which reloads the user's base info through LoginService and
 * opens the home page once that info arrives. The title bar's left view is hidden.
 */
package com.brivonex.login.ui.unregister

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.jump.JumpUtil
import com.brivonex.login.R
import com.brivonex.login.databinding.UnregisterStepFourBinding
import com.brivonex.login.net.LoginViewModel
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.UserInfoLoadListener

@Route(path = "/login/StepFourActivity", extras = 100)
class StepFourActivity :
    BaseBindingTitleActivity<UnregisterStepFourBinding>() {
    /**
     * Set in initViewModel; using it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: LoginViewModel

    override fun supportNetLayout(): Boolean = false

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun initView() {
        baseRootDelegate.getTitleBar()?.apply {
            // Hides the title bar's left view, so the bar offers no way back from this screen.
            leftView.gone()
            setTitle(getStrings(R.string.login_unregister_title))
        }
    }

    override fun initListener() {
        mBinding.tvWithdraw.clickDelay {
            CommDialog.Builder(this@StepFourActivity)
                .setTitle(getStrings(R.string.login_unregister_tip_content))
                .setContent(getStrings(R.string.login_unregister_success_withdraw_tip_content))
                .setNegativeButton(getStrings(R.string.login_unregister_cancel_button_title)) {
                    it.dismiss()
                }
                .setPositiveButton(getStrings(R.string.login_unregister_sure_button_title)) {
                    it.dismiss()
                    // Runs after the dialog is dismissed; the cancel button only dismisses, so no
                    // request is sent.
                    withdrawCancelApply()
                }
                .show()
        }
        mBinding.logoutTv.clickDelay {
            // navigation returns a nullable service, and the !! throws NullPointerException if no
            // LoginService is found.
            ARouter.getInstance().navigation(LoginService::class.java)!!
                .loginOut()
        }
    }

    fun withdrawCancelApply() {
        showLoadingDialog()
        mViewModel.withdrawCancelApply().observe(this) { baseResponse ->
            baseResponse.handleResponse({ dismissLoadingDialog() }, {
                showToast(getStrings(R.string.login_unregister_withdraw_tip))
                updateUserInfo()
            })
        }
    }

    fun updateUserInfo() {
        // A second loading dialog, opened after the withdraw request's success branch; the
        // listener's onStart closes it.
        showLoadingDialog()
        ARouter.getInstance().navigation(LoginService::class.java)
            .getUserBaseInfo(object : UserInfoLoadListener {
                override fun onStart() {
                    // Dismisses as loading begins rather than when a result comes back.
                    dismissLoadingDialog()
                }

                override fun onSuccess(info: UserInfo?) {
                    JumpUtil.get().jumpToHomePage()
                }

                // Errors are dropped, so on failure the user stays on this screen with no message.
                override fun onError(code: Int?, error: String?) {}
            })
    }

    override fun initData() {}
}
