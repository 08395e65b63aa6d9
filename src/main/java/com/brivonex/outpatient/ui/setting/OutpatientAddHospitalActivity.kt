/*
 * Lets the user enter a hospital name and address, checks them through the view model and, on
 * success, opens the outpatient add screen carrying both values. Two text watchers cache the typed
 * text in the fields and toggle the submit button's colour and enabled state. Submit first runs
 * the empty-field check, then shows a loading dialog and observes the LiveData returned by the
 * check. Cancel just closes the screen.
 */
package com.brivonex.outpatient.ui.setting

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.enabled
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.unEnabled
import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.R
import com.brivonex.outpatient.databinding.OutpatientAddHospitalActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.utils.AndroidBug5497Workaround

@Route(path = "/outpatientNew/OutpatientAddHospitalActivity")
class OutpatientAddHospitalActivity :
    BaseBindingTitleActivity<OutpatientAddHospitalActivityBinding>() {

    lateinit var mViewModel :OutpatientViewModel
    /**
     * Hold text cached by the watchers, and submit is enabled only when both are non-empty.
     * Emptying a box does not reset them.
     */
    var mHospitalName = ""
    var mHospitalAddress = ""


    /**
     * Hides the title bar and applies AndroidBug5497Workaround to the window's content view.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        AndroidBug5497Workaround.assistActivity(this.findViewById(android.R.id.content))
    }

    override fun supportNetLayout() = false

    override fun initViewModel() {
        // The submit handler calls into mViewModel, so this must run before any click; reading the
        // lateinit before this assignment throws UninitializedPropertyAccessException.
        mViewModel = ViewModelProvider(this)[OutpatientViewModel::class.java]
    }

    override fun initData() {
    }



    override fun initListener() {
        mBinding.tvCancel.clickDelay {
            finish()
        }

        mBinding.tvSubmit.clickDelay {
            // A true result means a field is empty and already carries an error, so nothing is
            // sent.
            if(determineWhetherTheInputMeetsTheConditions()){
                return@clickDelay
            }
            // Read once here and captured by the callbacks below, so edits made while the request
            // runs don't change what is passed on.
            var privateHospitalName = mBinding.etHospitalName.text.toString()
            var privateHospitalAddress = mBinding.etHospitalAddress.text.toString()
            showLoadingDialog()
            var result = mViewModel.checkVisitHospital(privateHospitalName,privateHospitalAddress)
            // The observer is tied to this activity's lifecycle, and a null response throws at the
            // !! operator.
            result.observe(this, Observer {
                it!!.handleResponse({
                    dismissLoadingDialog()
                }, {
                    // Passes the submitted name and address to the add screen under these extra
                    // keys, then finishes this screen so that back does not return to it.
                    ARouter.getInstance().build("/outpatientNew/OutpatientAddActivity")
                        .withString("OUT_PATIENT_HOSPITAL_KEY", privateHospitalName)
                        .withString("OUT_PATIENT_HOSPITAL_ADDRESS_KEY", privateHospitalAddress)
                        .navigation()
                    finish()
                }, {
                    // Only this exact status shows the tvHospitalExist hint, and any other status
                    // leaves the screen unchanged.
                    if (it.status == 59121002) {
                        mBinding.tvHospitalExist.visible()
                    }
                })
            })
        }

        mBinding.etHospitalName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, and an empty box leaves the cached value as it was.
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                if(input.length > 0){
                    mHospitalAddress = input
                }

                // Uses the active colour and enabled state only when both cached values are
                // non-empty, and otherwise uses grey and disabled.
                if(mHospitalName.length > 0 && mHospitalAddress.length > 0){
                    mBinding.tvSubmit.setTextColor(getColors(R.color.C_423BB8))
                    mBinding.tvSubmit.enabled()
                }else{
                    mBinding.tvSubmit.setTextColor(getColors(R.color.C_666666))
                    mBinding.tvSubmit.unEnabled()
                }
            }
        })

        mBinding.etHospitalAddress.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                if(input.length > 0){
                    mHospitalName = input
                }

                // Same enable rule as the other watcher, so editing either box can complete the
                // pair.
                if(mHospitalName.length > 0 && mHospitalAddress.length > 0){
                    mBinding.tvSubmit.setTextColor(getColors(R.color.C_423BB8))
                    mBinding.tvSubmit.enabled()
                }else{
                    mBinding.tvSubmit.setTextColor(getColors(R.color.C_666666))
                    mBinding.tvSubmit.unEnabled()
                }
            }
        })
    }

    /**
     * Returns true when a field is empty, after setting an error on that box. The name is checked
     * first, so with both boxes empty only the name shows an error.
     */
    fun determineWhetherTheInputMeetsTheConditions() :Boolean{
        val privateHospitalName = mBinding.etHospitalName.text.toString()
        val privateHospitalAddress = mBinding.etHospitalAddress.text.toString()

        if(privateHospitalName.isEmpty()){
            mBinding.etHospitalName.setError("请输入医院名称")
            return true
        }
        else if(privateHospitalAddress.isEmpty()){
            mBinding.etHospitalAddress.setError("请输入医院地址")
            return true
        }
        return false
    }

}
