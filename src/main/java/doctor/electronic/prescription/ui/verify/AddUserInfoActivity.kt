/*
 * Runs a two-step filing form in which one step fragment at a time is shown in fl_container, and
 * the title bar and step indicator change with it. initData issues three requests through the
 * PrescriptionViewModel: verify info, the prescription right setting and the protocol list. The
 * hospital name and enum from the setting are merged into the view model's mVerifyInfoData. The
 * protocol list and the hospital enum are handed to the step-two fragment when it is created. Back
 * navigation from step two returns to step one instead of closing the screen.
 */
package doctor.electronic.prescription.ui.verify

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.extand.gone
import com.brivonex.login_export.service.LoginService
import com.brivonex.titlebar.OnTitleBarListener

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.PrescriptionOpenStatus
import doctor.electronic.prescription.data.ProtocolsListData
import doctor.electronic.prescription.data.VerifyInfoEntity
import doctor.electronic.prescription.databinding.PrescriptionAddUserInfoBinding
import doctor.electronic.prescription.net.PrescriptionViewModel

@Route(path = "/prescription/PerfectUserDataActivity")
class AddUserInfoActivity : BaseBindingTitleActivity<PrescriptionAddUserInfoBinding>() {
    /**
     * Assigned in initViewModel, and it must be set before initData observes its calls.
     */
    lateinit var mViewModel : PrescriptionViewModel
    /**
     * Starts empty so that the first gotoStep(STEP_ONE) is not skipped by the same-step check.
     */
    var mCurrentStep = ""
    companion object {
        const val STEP_ONE = "STEP_ONE"
        const val STEP_TWO = "STEP_TWO"
    }

    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.apply {
                setTitle("互联网医院备案申请")
                setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(v: View) {
                        goBack()
                    }
                    override fun onRightClick(v: View) {
                    }
                })
            }
            // Retrying after a network error shows loading and reissues all three requests in
            // initData.
            setNetRetryClick {
                showLoading()
                initData()
            }
        }

        // Moves mCurrentStep from empty to STEP_ONE and shows the first fragment.
        gotoStep(STEP_ONE)
    }

    override fun initListener() {

    }

    override fun supportNetLayout() = true

    /**
     * Only step two intercepts system back; every other state uses the default handling.
     */
    override fun onBackPressed() {
        if (mCurrentStep == STEP_TWO) {
            goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * STEP_TWO returns to step one, and any other value, including empty, finishes the activity.
     */
    private fun goBack() {
        when(mCurrentStep) {
            STEP_ONE -> {
                this.finish()
            }
            STEP_TWO -> {
                gotoStep(STEP_ONE)
            }
            else -> {
                this.finish()
            }
        }
    }

    /**
     * Null until the right-setting response arrives, so step two gets a null enum if it opens
     * earlier.
     */
    var mPrescriptionOpenStatus: PrescriptionOpenStatus? = null

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initData() {
        // In handleResponse, the first callback shows content, the second handles the data and the
        // third shows the error layout with its code.
        mViewModel.getVerifyInfoData().observe(this) {
            it.handleResponse({
                baseRootDelegate.showContent()
            }, {
                val data = it.data
                if (data != null) {
                    // The two responses can arrive in either order, so both callbacks merge the
                    // hospital fields into mVerifyInfoData.
                    data.internetHospital = mPrescriptionOpenStatus?.internetHospitalName
                    data.internetHospitalNameEnum = mPrescriptionOpenStatus?.internetHospitalNameEnum
                    mViewModel.mVerifyInfoData.postValue(data)
                }
            }, {
                baseRootDelegate.showError(it.errorCode)
            })
        }
        mViewModel.findDoctorPrescriptionRightSetting().observe(this) {
            it.handleResponse(suc = {
                val data = it.data
                if (data != null) {
                    mPrescriptionOpenStatus = data
                    // A non-empty phone is written into the login data as prescriptionPhone and
                    // saved through LoginService.
                    if (!data.phone.isNullOrEmpty()) {
                        val mLoginService = ARouter.getInstance().navigation(LoginService::class.java)
                        val mLoginData = mLoginService.getLoginData()
                        mLoginData.prescriptionPhone = data.phone
                        mLoginService.updateLoginData(mLoginData)
                    }
                    // Reuses the current verify info when present, otherwise starts a new entity,
                    // so the hospital fields are kept whichever response comes first.
                    var info = mViewModel.mVerifyInfoData.value
                    if (info == null) {
                        info = VerifyInfoEntity()
                    }
                    info.internetHospital = data.internetHospitalName
                    info.internetHospitalNameEnum = data.internetHospitalNameEnum
                    mViewModel.mVerifyInfoData.postValue(info)
                }
            })
        }
        mViewModel.getPrescriptionProtocols().observe(this) {
            it.handleResponse(suc = {
                val data = it.data
                if (data != null) {
                    // Clearing first keeps a retry from appending duplicate entries.
                    mProtocolList.clear()
                    // Each item is read as a map, and name and url come from toString, so a
                    // missing key becomes the text "null".
                    data as List<Map<*, *>>
                    for (item in data) {
                        val protocolsListData = ProtocolsListData()
                        protocolsListData.name = item["name"].toString()
                        protocolsListData.url = item["url"].toString()
                        mProtocolList.add(protocolsListData)
                    }
                    XLog.d(data)
                }
            })
        }
    }

    /**
     * Filled by the protocol callback and passed to each new step-two fragment.
     */
    val mProtocolList = ArrayList<ProtocolsListData>()

    fun gotoStep(step: String) {
        // Asking for the current step does nothing, so the shown fragment is not replaced.
        if (mCurrentStep == step) {
            return
        }
        mCurrentStep = step
        updateStepTipUI(step)
        if (step == STEP_ONE) {
            baseRootDelegate.titleBar?.apply {
                setTitle("互联网医院备案申请")
                rightView?.gone()
            }
            // A new fragment is created on each switch and replaces whatever the container held.
            val mStepOneFragment = StepOneFragment()
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.fl_container, mStepOneFragment)
            beginTransaction.commit()
        } else if (step == STEP_TWO) {
            baseRootDelegate.titleBar?.apply {
                setTitle("上传证书")
                rightView?.gone()
            }
            val mStepTwoFragment = StepTwoFragment()
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.fl_container, mStepTwoFragment)
            // Supplied before commit, from whatever the protocol and setting responses have
            // delivered so far.
            mStepTwoFragment.setProtocolUrl(mProtocolList, mPrescriptionOpenStatus?.internetHospitalNameEnum)
            beginTransaction.commit()
        }
    }

    /**
     * Resets the indicator first: circle and line one enabled, the rest grey. It then highlights
     * by step, and STEP_TWO turns line two and circle two on. Step three is never enabled here.
     */
    fun updateStepTipUI(step: String) {
        mBinding.ivOne.setImageResource(R.mipmap.prescription_one_enable)
        mBinding.tvOne.setTextColor(getColors(R.color.C_2D2D2D))

        mBinding.ivLineOne.setImageResource(R.mipmap.prescription_line_enable)

        mBinding.ivTwo.setImageResource(R.mipmap.prescription_two_unable)
        mBinding.tvTwo.setTextColor(getColors(R.color.C_999999))

        mBinding.ivLineTwo.setImageResource(R.mipmap.prescription_line_unable)

        mBinding.ivThree.setImageResource(R.mipmap.prescription_three_unable)
        mBinding.tvThree.setTextColor(getColors(R.color.C_999999))
        if (step == STEP_ONE) {
            mBinding.ivOne.setImageResource(R.mipmap.prescription_one_enable)
            mBinding.tvOne.setTextColor(getColors(R.color.C_2D2D2D))
        }else if (step == STEP_TWO) {
            mBinding.ivLineTwo.setImageResource(R.mipmap.prescription_line_enable)
            mBinding.ivTwo.setImageResource(R.mipmap.prescription_two_enable)
            mBinding.tvTwo.setTextColor(getColors(R.color.C_2D2D2D))
        }
    }

    /**
     * Forwards results to every fragment held by the fragment manager, so the hosted step fragment
     * receives them too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

}
