/*
 * Shows one appointment and lets the doctor act on it. initView reads the id from the route
 * bundle, mounts the status fragment with that id, and asks for the doctor's certification.
 * initData fetches the appointment and hands the response, with this activity, to the InitData*
 * callback classes. initBottom maps the appointment's status to the visible action buttons. Each
 * button runs a method that, after an optional confirm dialog, shows the loading dialog, calls the
 * view model with the loaded appointment's id, and passes the result to its own callback classes.
 */
package com.brivonex.outpatient.ui.details

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.outpatient.databinding.OutpatientDetailsActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel

/**
 * 预约详情: the patient, the visit and the bond of one appointment, its status panel
 * (OutpatientStatusFragment) and the actions its status allows. Opened with a "router_bundle" holding
 * OUT_PATIENT_ID, from the lists and from JumpOutPatient. The request callbacks are the classes of
 * this package (InitData*, DefineReception*, RefuseReception*, CancelReception*, PatientVisited*,
 * DoctorConfirm*, AppointmentOverTime*, PatientNotArrival*).
 */
@Route(path = "/outpatientNew/OutpatientDetailsActivity")
class OutpatientDetailsActivity : BaseBindingTitleActivity<OutpatientDetailsActivityBinding>() {

    /**
     * The route bundle carrying OUT_PATIENT_ID. When it is null, mOutpatientId stays null and
     * initData shows the empty state.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mViewModel: OutpatientViewModel
    var mOutpatientId: String? = null
    /**
     * The action methods read this appointment's id; while it is null they send a null id to the
     * view model.
     */
    var mAppointmentData: AppointmentData? = null
    var mStatusFragment: OutpatientStatusFragment? = null
    var mDoctorAuthInfoData: DoctorAuthInfoData? = null

    /** The reason picked in the no-show dialog: true the doctor's, false the patient's, null none yet. */
    var mDoctorReason: Boolean? = null

    /**
     * Lets the base class show loading, empty and error layouts, which the retry handler and
     * initData use.
     */
    override fun supportNetLayout(): Boolean = true

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(OutpatientViewModel::class.java)
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("预约详情")
        // Retry shows the loading layout and reruns only initData; the status fragment is not
        // reloaded here.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        mOutpatientId = extras?.getString("OUT_PATIENT_ID")
        val fragment = OutpatientStatusFragment()
        // The fragment gets the id as an argument before it is attached, with an empty string in
        // place of a missing one.
        fragment.arguments = Bundle().apply { putString("OUT_PATIENT_ID", mOutpatientId ?: "") }
        // commitNow attaches the fragment synchronously, so mStatusFragment refers to an added
        // fragment before refreshData can call getData on it.
        supportFragmentManager.beginTransaction().replace(R.id.fl_bottom_container, fragment).commitNow()
        mStatusFragment = fragment
        getDoctorAuth()
    }

    override fun initData() {
        val id = mOutpatientId
        // Both null and empty ids stop here with the empty layout, and no request is sent.
        if (id.isNullOrEmpty()) {
            baseRootDelegate.showEmpty("订单不存在")
            return
        }
        mViewModel.findAppointmentInfo(id).observe(this) {
            handleResponse(it, InitDataShowContent(this), InitDataBindData(it, this), InitDataError(it, this))
        }
    }

    /** Reloads the details and the status panel, e.g. after a dialog changed the appointment. */
    fun refreshData() {
        initData()
        // The status panel loads its own data, so it must be asked separately to reload along with
        // the details.
        mStatusFragment?.getData()
    }

    override fun initListener() {
        // The actions are bound per status in initBottom.
    }

    /** Shows the actions the appointment's status allows, and hides the others. */
    fun initBottom(data: AppointmentData) {
        val cancelTv = mBinding.tvCancel
        val submitTv = mBinding.tvSubmit
        val notArrivalTv = mBinding.tvNotArrival
        val tipTv = mBinding.tvTipArrival
        // Every action view is hidden first. A status not listed below therefore shows none of
        // them, and buttons from an earlier status do not linger after a refresh.
        cancelTv.gone()
        submitTv.gone()
        notArrivalTv.gone()
        tipTv.gone()
        when (data.appointmentStatus) {
            // 医生待确认: refuse or accept
            "DOCTOR_TO_CONFIRM" -> {
                cancelTv.visible()
                submitTv.visible()
                cancelTv.text = "暂不接诊"
                submitTv.text = "确定接诊"
                cancelTv.clickDelay { refuseReception() }
                submitTv.clickDelay { defineReception() }
            }
            // 患者待到诊: confirm the visit; cancel only while more than 2 hours remain
            "WAITING_FOR_TREATMENT" -> {
                submitTv.visible()
                submitTv.text = "确认到诊"
                submitTv.clickDelay { patientVisited() }
                // timeout is nullable, and only a positive value offers cancelling. For example, a
                // timeout of 0 or null shows just the confirm button and the second tip.
                val timeout = data.timeout
                if (timeout != null && timeout > 0) {
                    cancelTv.visible()
                    cancelTv.text = "取消预约"
                    cancelTv.clickDelay { cancelReception() }
                    tipTv.visible()
                    tipTv.text = "预约时间2小时前，您可以取消本次预约"
                } else {
                    tipTv.visible()
                    tipTv.text = "如患者已到诊，请及时确认~"
                }
            }
            // 预约超时: record whether the patient came
            "APPOINTMENT_PENDING" -> {
                submitTv.visible()
                notArrivalTv.visible()
                tipTv.visible()
                submitTv.text = "患者已到诊"
                notArrivalTv.text = "患者未到诊"
                tipTv.text = "本次预约已超时，请记录患者的到诊情况"
                // Both buttons of an overtime appointment lead to dialogs; neither sends a request
                // directly.
                submitTv.clickDelay { doctorConfirm() }
                notArrivalTv.clickDelay { patientNotArrival() }
            }
        }
    }

    /** Loads the doctor's certification data; it is kept for the actions of this screen. */
    fun getDoctorAuth() {
        // navigation returns null when no LoginService is registered, and the safe call then skips
        // the request. Errors are ignored, so mDoctorAuthInfoData stays null in both cases.
        ARouter.getInstance().navigation(LoginService::class.java)
            ?.getDoctorAudiInfo(object : DoctorAudiInfoListener {
                override fun onStart() {}
                override fun onSuccess(data: DoctorAuthInfoData?) {
                    mDoctorAuthInfoData = data
                }

                override fun onError(code: Int?, message: String?) {}
            })
    }

    /** 确定接诊 */
    fun defineReception() {
        showLoadingDialog()
        mViewModel.doctorConfirmAppointment(mAppointmentData?.id).observe(this) {
            // Unlike refusing or cancelling, accepting sends the request at once without a confirm
            // dialog.
            handleResponse(it, DefineReceptionDismissLoading(this), DefineReceptionRefresh(this), DefineReceptionNoOp)
        }
    }

    /** 暂不接诊 */
    fun refuseReception() {
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("确定暂不接诊本次预约吗？")
            .setNegativeButton("取消") { it.dismiss() }
            .setPositiveButton("确定") { dialog ->
                dialog.dismiss()
                // The confirm dialog is closed before the loading dialog appears.
                showLoadingDialog()
                mViewModel.refuseAppointment(mAppointmentData?.id).observe(this) {
                    handleResponse(it, RefuseReceptionDismissLoading(this), RefuseReceptionCallback(this))
                }
            }.show()
    }

    /** 取消预约 */
    fun cancelReception() {
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("确定取消本次预约吗？取消后平台将通知患者~")
            .setNegativeButton("关闭") { it.dismiss() }
            .setPositiveButton("确定") { dialog ->
                dialog.dismiss()
                showLoadingDialog()
                mViewModel.doctorCancelAppointment(mAppointmentData?.id).observe(this) {
                    handleResponse(it, CancelReceptionDismissLoading(this), CancelReceptionRefresh(this))
                }
            }.show()
    }

    /** 确认到诊 (patient waiting for treatment) */
    fun patientVisited() {
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("确认患者到诊后，您将在72小时内收到患者对您本次服务的评价，请知悉~")
            .setNegativeButton("关闭") { it.dismiss() }
            .setPositiveButton("确定") { dialog ->
                showLoadingDialog()
                // Unlike refuse and cancel, the confirm dialog is not dismissed here. It is handed
                // to PatientVisitedSuccess with the activity, so it stays open while the request
                // runs.
                mViewModel.handlerPatientVisited(mAppointmentData?.id).observe(this) {
                    handleResponse(it, PatientVisitedDismissLoading(this), PatientVisitedSuccess(dialog, this))
                }
            }.show()
    }

    /** 患者已到诊 (overtime appointment) */
    fun doctorConfirm() {
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("确认患者到诊后，您将在72小时内收到患者对您本次服务的评价，请知悉~")
            .setNegativeButton("关闭") { it.dismiss() }
            .setPositiveButton("确定") { dialog ->
                showLoadingDialog()
                // Same flow as patientVisited, but through the overtime visit request, with the
                // open dialog passed to DoctorConfirmSuccess.
                mViewModel.doctorConfirmAppointmentVisit(mAppointmentData?.id).observe(this) {
                    handleResponse(it, DoctorConfirmDismissLoading(this), DoctorConfirmSuccess(dialog, this))
                }
            }.show()
    }

    /** 患者未到诊: pick whose reason it was, then send it */
    fun patientNotArrival() {
        // Cleared on every open, so a reason picked in an earlier dialog is not sent with this
        // one.
        mDoctorReason = null
        CommDialog.Builder(this)
            .setDialogView(R.layout.outpatient_select_edit_dialog).setScreenWidthP(0.9f)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, view, _ ->
                val cancelTv = view.findViewById<TextView>(R.id.tv_cancel)
                val sureTv = view.findViewById<TextView>(R.id.tv_sure)
                val doctorTv = view.findViewById<TextView>(R.id.tv_doctor_reason)
                val patientTv = view.findViewById<TextView>(R.id.tv_patient_reason)
                val etInput = view.findViewById<EditText>(R.id.et_input)
                // Both reason handlers receive the same four views and this activity, which holds
                // mDoctorReason.
                doctorTv.clickDelay(PatientNotArrivalSelectDoctorReason(this, doctorTv, patientTv, etInput, sureTv))
                patientTv.clickDelay(PatientNotArrivalSelectPatientReason(this, doctorTv, patientTv, etInput, sureTv))
                cancelTv.clickDelay(PatientNotArrivalDismiss(dialog))
                // The confirm handler receives the input field and the dialog itself rather than
                // looking them up later.
                sureTv.clickDelay(PatientNotArrivalConfirm(this, etInput, dialog))
            }.show()
    }

    /** 爽约处理: sends the picked reason (and the patient-side text). */
    fun getAppointmentOverTimeHandler(iDialog: IDialog, patientReason: String) {
        showLoadingDialog()
        // mDoctorReason is sent as it stands, so it is still null if no reason was picked. The
        // dialog goes to the success callback with the activity.
        mViewModel.appointmentOverTimeHandler(mAppointmentData?.id, mDoctorReason, patientReason).observe(this) {
            handleResponse(it, AppointmentOverTimeDismissLoading(this), AppointmentOverTimeSuccess(iDialog, this))
        }
    }
}
