/*
 * Shows outpatient schedule entries in a fragment and lets the doctor post an outpatient-booking
 * message into the consultation. On lazy init, getDoctorOutpatient refills mDataList from the view
 * model and switches between the list and the empty layout. Tapping tvNext then sends an HTML link
 * through doctorAnswer and passes the same content to mSendMsgListener. mNetError records whether
 * the last load failed, so showRootLayout can load again.
 */
package com.garlelin.consult.ui.consult.detail.outpatient

import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.RealSchedulingData
import com.garlelin.consult.databinding.ConsultOutPatientFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.detail.listener.SendMsgListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.login_export.service.LoginService
import com.brivonex.toast.comm.ToastUtils
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle

class OutPatientFragment() :
    BaseBindingTitleFragment<ConsultOutPatientFragmentBinding>() {

    /** The consult id travels in the arguments, so the fragment the system recreates keeps it. */
    constructor(consultId: String?) : this() {
        arguments = Bundle().apply { putString("CONSULT_ID", consultId) }
    }

    /**
     * Read from the arguments on every access, so it is null when the fragment was built with the
     * no-argument constructor.
     */
    val mConsultId: String?
        get() = arguments?.getString("CONSULT_ID")

    /**
     * The adapter created in initView receives this same list instance, so clearing or filling it
     * here changes what the adapter holds.
     */
    val mDataList = ArrayList<RealSchedulingData>()
    var mOutPatientAdapter: OutPatientAdapter? = null
    var mViewModel: ConsultViewModel? = null
    var mSendMsgListener: SendMsgListener? = null
    /**
     * Set by the failure block of getDoctorOutpatient and cleared on a successful load.
     */
    var mNetError = false

    override fun initView() {
        getBaseRootDelegate().titleBar?.gone()
        mOutPatientAdapter = OutPatientAdapter(R.layout.consult_out_patient_item, mDataList)
        mBinding.rvOutPatient.adapter = mOutPatientAdapter
    }

    fun showRootLayout() {
        mBinding.rootLayout.visible()
        // Loads again only after a failed fetch, so showing the layout does not refetch data that
        // already loaded.
        if (mNetError) {
            lazyInit()
        }
    }


    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initListener() {
        mBinding.tvNext.clickDelay {
            // The list is empty when nothing was loaded or the load has not yet returned; either
            // way only a toast is shown.
            if (mDataList.isEmpty()) {
                ToastUtils.show("暂无可预约的门诊")
            } else {
                mBinding.rootLayout.gone()
                val wechatService = ARouter.getInstance()
                    .navigation(LoginService::class.java)
                val userId = wechatService.getLoginData().userId
                // The current user id from the login service becomes the last path segment of the
                // link.
                val content = "您可<a href=\"https://health.example/outpatient/doctorOutpatientList/$userId\">点击预约我的门诊</a>"
                doctorAnswer(content)
            }
        }
        mBinding.llEmptyLayout.clickDelay {

        }
        mBinding.tvDesc.clickDelay {

        }
    }

    private fun doctorAnswer(content: String) {
        showLoadingDialog()
        mViewModel?.doctorAnswer(mConsultId, content)?.observe(this) {
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                // The content goes to the listener only if setSendMsgListener was called
                // beforehand.
                mSendMsgListener?.sendMsg(204, null, content)
            }, {

            })
        }
    }

    override fun lazyInit() {
        getDoctorOutpatient()
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    fun getDoctorOutpatient() {
        showLoadingDialog()
        mViewModel?.findAppointmentRealSchedulingList()?.observe(this) {
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                mNetError = false
                // Clearing first makes a repeated load replace entries instead of appending
                // duplicates; null data leaves the list empty, which shows the empty layout.
                mDataList.clear()
                it.data?.apply {
                    mDataList.addAll(this)
                }
                if (mDataList.isEmpty()) {
                    mBinding.rvOutPatient.gone()
                    mBinding.llEmptyLayout.visible()
                } else {
                    mBinding.rvOutPatient.visible()
                    mBinding.llEmptyLayout.gone()
                    mOutPatientAdapter?.setNewData(mDataList)
                }
            }, {
                mNetError = true
            })
        }
    }

    fun setSendMsgListener(listener: SendMsgListener) {
        mSendMsgListener = listener
    }
}
