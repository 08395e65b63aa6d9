/*
 * Shows a screen where the signed-in user can set a first password or skip that step, reached
 * through the ARouter route /login/FirstInSettingPwd. initView reads the quick-login flag from the
 * injected bundle, resolves LoginService and sets up the title bar. initListener enables Next only
 * for a valid password length, and Next submits the password through the view model. A successful
 * submit marks passwordIsInit in the stored login data, then calls loginSuccess, which gets
 * "NEED_ENTER_AUDIT_CERTIFY" in the doctor app and null otherwise. mLoginSer is set in initView,
 * so the back, title-bar and submit handlers depend on initView having run.
 */
package com.brivonex.login.ui.password

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.enabled
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.unEnabled
import com.brivonex.login.R
import com.brivonex.login.databinding.LoginFirstInSettingPwdBinding
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.service.LoginService
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.phone.PhoneFormatUtil
import kotlin.jvm.JvmField

@Route(path = "/login/FirstInSettingPwd")
class FirstInSettingPwd : BaseLoginActivity<LoginFirstInSettingPwdBinding>() {

    /**
     * ARouter fills this from the key "router_bundle". If it stays null, mFromQuickLogin keeps its
     * false default.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    /**
     * When true, leaving the screen backwards also calls loginOut, so backing out ends the session
     * instead of keeping it.
     */
    var mFromQuickLogin = false

    /**
     * This is lateinit and is only assigned in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoginSer: LoginService


    @SuppressLint("SetTextI18n")
    override fun initView() {

        extras?.let {
            mFromQuickLogin = it.getBoolean("FROM_QUICK_LOGIN", false)
        }

        mLoginSer = ARouter.getInstance().navigation(LoginService::class.java)

        baseRootDelegate.titleBar?.apply {

            setTitle("设置密码")
            titleView.gone()

            rightView?.apply {
                text = "跳过"
                setTextColor(getColors(R.color.C_423BB8))
            }


            // The left click follows the same branch as onBackPressed: after a quick login the
            // user is logged out before the screen closes.
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {

                    if (mFromQuickLogin) {
                        mLoginSer.loginOut()
                        finish()

                    } else {
                        finish()
                    }


                }

                // The right view skips the step: it completes login without a password, going to
                // the same destinations as a successful submit.
                override fun onRightClick(v: View) {

                    if (BaseBuildConfig.isDoctorApp(this@FirstInSettingPwd)) {
                        loginSuccess("NEED_ENTER_AUDIT_CERTIFY")

                    } else {
                        loginSuccess(null)

                    }
                }
            })
        }

        // Shows the stored mobile number with a +86 prefix, formatted by PhoneFormatUtil.
        mBinding.tvPhone.text =
            "+86 " + PhoneFormatUtil.get().getTextChanged344(LoginConst.userMobile)

    }

    override fun onBackPressed() {
        super.onBackPressed()

        if (mFromQuickLogin) {
            mLoginSer.loginOut()
            finish()

        } else {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initListener() {

        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateTvNextUi()
            }

        })

        // The checkbox switches the field between plain and masked text, then moves the cursor to
        // the end of the current text.
        mBinding.cbEye.setOnCheckedChangeListener { buttonView, isChecked ->

            mBinding.etPassword.transformationMethod = if (isChecked)
                HideReturnsTransformationMethod.getInstance()
            else
                PasswordTransformationMethod.getInstance()

            mBinding.etPassword.text.toString().apply {
                mBinding.etPassword.setSelection(this.length)
            }
        }

        mBinding.tvNext.clickDelay {
            setPassword()
        }
    }

    fun updateTvNextUi() {
        mBinding.tvNext.apply {
            (getTrimText(mBinding.etPassword).length in 6 until 17).also {
                this.isEnabled = it
            }
        }
    }

    fun setPassword() {


        val password: String = getTrimText(mBinding.etPassword)

        showLoadingDialog()
        // The button stays disabled while the request runs so a second click cannot send another
        // one. The first handler dismisses the dialog and turns the button back on.
        mBinding.tvNext.unEnabled()
        mViewModel.firstInSetPassword(password).observe(this) {


            it.handleResponse(
                {
                    dismissLoadingDialog()
                    mBinding.tvNext.enabled()
                },
                {

                    showToast("设置成功")

                    // 刷新loginData
                    val loginData = mLoginSer.getLoginData()
                    // Writing the flag back through LoginService keeps the stored login data
                    // consistent with the password that has just been set.
                    loginData.passwordIsInit = true
                    mLoginSer.updateLoginData(loginData)

                    if (BaseBuildConfig.isDoctorApp(this)) {
                        loginSuccess("NEED_ENTER_AUDIT_CERTIFY")

                    } else {
                        loginSuccess(null)
                    }
                },
                {

                    // In the third callback, only status 9014013 still goes on to loginSuccess.
                    // Any other status leaves the user on this screen.
                    if (it.status == 9014013) {

                        if (BaseBuildConfig.isDoctorApp(this)) {
                            loginSuccess("NEED_ENTER_AUDIT_CERTIFY")

                        } else {
                            loginSuccess(null)

                        }

                    }

                }
            )
        }


    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
