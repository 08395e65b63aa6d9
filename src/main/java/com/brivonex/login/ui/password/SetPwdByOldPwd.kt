/*
 * Lets a user change their password by entering the old password and then the new one twice. Each
 * of the three fields has a text watcher that recomputes whether the submit button is enabled,
 * which needs every trimmed entry to be 6 to 16 characters long. A tap on the button checks that
 * the two new entries match, then asks the view model to make the change and observes the LiveData
 * it returns. On success it shows a toast and finishes both this activity and the SetPwdBySmsCode
 * activity.
 */
package com.brivonex.login.ui.password

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.login.databinding.LoginSetPwdByOldPwdBinding
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.service.app.AppManager

@Route(path = "/login/SetPwdByOldPwd", extras = 100)
class SetPwdByOldPwd : BaseLoginActivity<LoginSetPwdByOldPwdBinding>() {
    override fun initView() {
        getBaseRootDelegate().getTitleBar()?.let {
            it.setTitle("修改密码")
        }
    }

    override fun initListener() {
        with(mBinding) {
            // The three watchers act only in afterTextChanged, so an edit in any field recomputes
            // the button state from all three fields.
            etOldPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateTvNextChangeUi()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            etChangePassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateTvNextChangeUi()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            etChangePasswordSure.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateTvNextChangeUi()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            // Because the button is disabled until all lengths are valid, changePassword can rely
            // on that check instead of repeating it.
            tvNextChange.clickDelay {
                changePassword()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Only equality of the two new entries is tested here. For example, "abc123" against "abc1234"
     * shows the mismatch toast and returns before the loading dialog or any request.
     */
    fun changePassword() {
        val oldPwd = getTrimText(mBinding.etOldPassword)
        val pwd = getTrimText(mBinding.etChangePassword)
        val pwdTwo = getTrimText(mBinding.etChangePasswordSure)
        if (pwd != pwdTwo) {
            showToast("两次输入的密码不一致")
            return
        }
        showLoadingDialog()
        // Each tap creates and observes a new LiveData, with this activity as lifecycle owner, so
        // the observer ends when the activity is destroyed.
        val liveData = mViewModel.modifyPassword(oldPwd, pwd)
        liveData.observe(this, Observer {
            // The !! throws if the LiveData emits null. Of the two lambdas given to
            // handleResponse, only the first dismisses the loading dialog; the second runs the
            // success steps.
            it!!.handleResponse({
                dismissLoadingDialog()
            }, {
                showToast("修改成功")
                // AppManager is asked to finish the SetPwdBySmsCode activity before this one
                // finishes.
                AppManager.getInstance().finishActivity(SetPwdBySmsCode::class.java)
                finish()
            })
        })
    }

    fun updateTvNextChangeUi() {
        val enable = updateTvNextChangeEnable()
        mBinding.tvNextChange.isEnabled = enable
    }

    /**
     * The fields are checked in order, and the method returns false at the first out-of-range
     * length. An old password of "12345" (5 characters) returns false without reading the other
     * two fields; 6 to 16 characters in all three returns true. Whether the new entries match is
     * not tested here.
     */
    fun updateTvNextChangeEnable(): Boolean {
        val oldPwd = getTrimText(mBinding.etOldPassword)
        if (oldPwd.length < 6 || oldPwd.length > 16) {
            return false
        }
        val pwd = getTrimText(mBinding.etChangePassword)
        if (pwd.length < 6 || pwd.length > 16) {
            return false
        }
        val pwdTwo = getTrimText(mBinding.etChangePasswordSure)
        if (pwdTwo.length < 6 || pwdTwo.length > 16) {
            return false
        }
        return true
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
