/*
 * Password step of the security check: the user types a password, and the Next button is enabled
 * only when the trimmed text is 6 to 16 characters long. Pressing Next sends the password through
 * MineViewModel. The phone link instead posts a CODE_VERIFICATION event on the default EventBus,
 * which the hosting activity turns into a switch to its first page.
 */
package com.brivonex.mine.ui.changePhone

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.mine.databinding.MinePasswordVerificationFragmentBinding
import com.brivonex.mine.net.MineViewModel
import org.greenrobot.eventbus.EventBus

class PwdVerificationFragment:
    BaseBindingTitleFragment<MinePasswordVerificationFragmentBinding>() {

    companion object {
        fun newInstance(): PwdVerificationFragment {
            return PwdVerificationFragment()
        }
    }

    lateinit var mViewModel: MineViewModel
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
    }

    override fun lazyInit() {

    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun initListener() {
        mBinding.tvPhone.clickDelay {
            EventBus.getDefault().post(SecurityVerificationType("CODE_VERIFICATION"))
        }

        mBinding.etPwdEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Rechecked after every edit, so the button state always matches the current text;
                // for example "abc12" (5 characters) disables it and "abc123" (6) enables it.
                mBinding.tvNext.isEnabled = tvNextEnable()
            }
        })

        mBinding.tvNext.clickDelay {
            checkByPwd()
        }
    }

    fun checkByPwd() {
        showLoadingDialog()
        // The result is observed with this fragment as lifecycle owner; the first callback
        // dismisses the loading dialog and the second opens the change-phone route.
        mViewModel.checkByPwd(mBinding.etPwdEdit.text.toString().trim()).observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            },{
                ARouter.getInstance().build("/mine/CHANGE_PHONE_ACTIVITY")
                    .navigation()
            })
        }
    }

    private fun tvNextEnable(): Boolean {
        val pwd = mBinding.etPwdEdit.text.toString().trim()
        return pwd.length in 6..16
    }
}
