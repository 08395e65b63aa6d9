/*
 * Shows a screen where the user sets a new password by typing it twice. Both fields' watchers call
 * updateTvNextUi, which enables Next only when each trimmed length lies between 6 and 16. On
 * click, the two entries are compared and the password is sent through firstInSetPassword. On
 * success, passwordIsInit is marked in the LoginService data and the screen closes. This screen
 * builds its own LoginViewModel in initViewModel and resolves LoginService only when the request
 * succeeds.
 */
package com.brivonex.login.ui.password

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.login.databinding.LoginSetNewPwdBinding
import com.brivonex.login.net.LoginViewModel
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.login_export.service.LoginService

@Route(path = "/login/SetNewPwd", extras = 100)
class SetNewPwd : BaseLoginActivity<LoginSetNewPwdBinding>() {

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

    }

    override fun initView() {

        baseRootDelegate.titleBar?.apply {
            setTitle("设置密码")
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

        // This second watcher makes edits to the confirmation field alone recheck the button too.
        mBinding.etPasswordSure.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                updateTvNextUi()
            }

        })


        mBinding.tvNext.clickDelay {
            setPassword()
        }
    }

    private fun setPassword() {

        val password: String = getTrimText(mBinding.etPassword)

        val passwordSure: String = getTrimText(mBinding.etPasswordSure)

        // Contents are compared only on click, because the length gate ignores them. For example,
        // "abcdef" and "abcdeg" both enable Next but stop here with a toast.
        if (password != passwordSure) {
            showToast("两次输入的密码不一致")
            return
        }


        showLoadingDialog()
        // Unlike FirstInSettingPwd, Next is not disabled here while the request runs. The first
        // callback only dismisses the loading dialog.
        mViewModel.firstInSetPassword(password).observe(this) {

            it.handleResponse(
                {
                    dismissLoadingDialog()
                },
                {
                    showToast("修改成功")
                    // 刷新loginData
                    val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                    val loginData = loginSer.getLoginData()
                    loginData.passwordIsInit = true
                    loginSer.updateLoginData(loginData)

                    // Success only closes this screen and does not call loginSuccess.
                    finish()
                }
            )
        }


    }

    private fun updateTvNextUi() {
        mBinding.tvNext.apply {
            this.isEnabled = updateTvNextEnable()
        }
    }

    fun updateTvNextEnable(): Boolean {
        val inputLen = getTrimText(mBinding.etPassword).length
        val inputLenSure = getTrimText(mBinding.etPasswordSure).length

        // Both lengths must lie in 6 to 16. For example, lengths 8 and 5 give false, while 8 and 8
        // give true.
        return (inputLen in 6 until 17) && (inputLenSure in 6 until 17)

    }

    override fun supportNetLayout(): Boolean {
        return false
    }


}
