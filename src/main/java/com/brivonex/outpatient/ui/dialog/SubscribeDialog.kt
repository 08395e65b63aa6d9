/*
 * Shows a bottom-anchored panel where a doctor records whether an outpatient arrived for an
 * appointment. Tapping yes hides the panel and opens a confirmation dialog whose confirm button
 * reports the visit; tapping no hides the panel and opens a reason picker that reports a missed
 * appointment. Both requests use the appointment id read from the arguments and go through the
 * fragment-scoped view model. On success, each path closes the child dialog and this fragment,
 * then asks the parent pending list or the details activity to reload. The picker stores its
 * choice in mDoctorReason, which the missed-appointment request then reads.
 */
package com.brivonex.outpatient.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.outpatient.R
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.details.OutpatientDetailsActivity
import com.brivonex.outpatient.ui.list.OutpatientPendingFragment
import com.brivonex.toast.comm.ToastUtils

/**
 * 门诊患者到诊的确定和否
 */
class SubscribeDialog : DialogFragment() {

    /**
     * Assigned in onViewCreated, so the request methods must not run before the view exists.
     */
    lateinit var mViewModel: OutpatientViewModel
    var clAppointment: ConstraintLayout? = null
    /**
     * Stays null when no arguments Bundle was passed; a Bundle without the key gives an empty
     * string instead.
     */
    var mId: String? = null

    /**
     * Null until a reason is tapped, true for the doctor reason and false for the patient reason.
     * It is not cleared when the picker closes, so a later opening starts with the previous value.
     */
    var mDoctorReason: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.outpatient_make_appointment_dialog, container)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this scopes the view model to this fragment, so it lives as long as the dialog
        // does.
        mViewModel = ViewModelProvider(this)[OutpatientViewModel::class.java]
        mId = arguments?.getString("OUT_PATIENT_ID", "")
        val ivClose = view.findViewById<ImageView>(R.id.iv_appointment_close)
        val tvYes = view.findViewById<TextView>(R.id.tv_appointment_yes)
        val tvNo = view.findViewById<TextView>(R.id.tv_appointment_no)
        clAppointment = view.findViewById(R.id.cl_appointment)
        ivClose.clickDelay {
            dismiss()
        }

        tvYes.clickDelay {
            clAppointment?.gone()
            // The close button dismisses both the confirmation and this fragment. The confirm
            // button leaves both open until the request succeeds.
            CommDialog.Builder(requireContext()).setTitle("温馨提示")
                .setContent("确认患者到诊后，您将在72小时内收到患者对您本次服务的评价，请知悉~")
                .setNegativeButton("关闭") {
                    it.dismiss()
                    dismiss()
                }.setPositiveButton("确定") { dialog ->
                    doctorConfirmAppointmentVisit(dialog)
                }.show()
        }

        tvNo.clickDelay {
            clAppointment?.gone()
            patientNotArrival()
        }
    }


    /**
     * 医生确认患者到诊
     */
    fun doctorConfirmAppointmentVisit(dialog: IDialog) {
        // Only a success handler is given, so after a failed request the confirmation stays open
        // and the hidden panel stays gone. Observing with the fragment as owner ties the result to
        // its lifecycle.
        mViewModel.handlerPatientVisited(mId).observe(this) {
            it.handleResponse(suc = {
                ToastUtils.show("操作成功")
                dialog.dismiss()
                dismiss()
                (this.parentFragment as? OutpatientPendingFragment)?.getRefreshData()
                (activity as? OutpatientDetailsActivity)?.refreshData()
            })
        }
    }

    /**
     * 患者爽约
     */
    private fun patientNotArrival() {
        // The picker layout is built here each time no is tapped, so views and listeners are fresh
        // on each opening.
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.outpatient_select_edit_dialog).setScreenWidthP(0.9f)
            .setCancelableOutSide(true)
            // However the reason dialog closes, the panel hidden when "no" was tapped comes back.
            .setOnDismissListener { clAppointment?.visible() }
            .setBuildChildListener { dialog, view, _ ->
                val cancelTv = view.findViewById<TextView>(R.id.tv_cancel)
                val sureTv = view.findViewById<TextView>(R.id.tv_sure)
                val doctorTv = view.findViewById<TextView>(R.id.tv_doctor_reason)
                val patientTv = view.findViewById<TextView>(R.id.tv_patient_reason)
                val etInput = view.findViewById<EditText>(R.id.et_input)

                /**原因 医生*/
                doctorTv.clickDelay {
                    // A doctor reason needs no text, so the input is hidden and its contents are
                    // not sent. The confirm button takes the highlight colour once either reason
                    // is picked.
                    mDoctorReason = true
                    doctorTv.background =
                        getDrawables(R.drawable.outpatient_select_reason_check, view.context)
                    patientTv.background =
                        getDrawables(R.drawable.outpatient_select_reason_uncheck, view.context)
                    getColors(R.color.C_423BB8, view.context)?.let {
                        doctorTv.setTextColor(it)
                        sureTv.setTextColor(it)
                    }
                    getColors(R.color.C_2D2D2D, view.context)?.let {
                        patientTv.setTextColor(it)
                    }
                    etInput.gone()
                }

                /**原因 患者*/
                patientTv.clickDelay {
                    // A patient reason shows the text input, whose contents become the reason sent
                    // with the request.
                    mDoctorReason = false
                    doctorTv.background =
                        getDrawables(R.drawable.outpatient_select_reason_uncheck, view.context)
                    patientTv.background =
                        getDrawables(R.drawable.outpatient_select_reason_check, view.context)
                    getColors(R.color.C_423BB8, view.context)?.let {
                        patientTv.setTextColor(it)
                        sureTv.setTextColor(it)
                    }
                    getColors(R.color.C_2D2D2D, view.context)?.let {
                        doctorTv.setTextColor(it)
                    }
                    etInput.visible()
                }

                // Cancelling dismisses the picker and this whole fragment, not just the picker.
                cancelTv.clickDelay {
                    dialog.dismiss()
                    clAppointment?.visible()
                    dismiss()
                }

                sureTv.clickDelay {
                    // Confirm does nothing until a reason has been picked.
                    mDoctorReason ?: return@clickDelay
                    // For example, with the patient reason and text "late", "late" is sent. With
                    // the doctor reason, an empty string is sent whatever the input holds.
                    val s = if (mDoctorReason == false) {
                        etInput.text.toString()
                    } else ""
                    appointmentOverTimeHandler(s, dialog)
                }

            }.show()
    }


    /**
     * 爽约处理
     */
    fun appointmentOverTimeHandler(reason: String, iDialog: IDialog) {
        // Sends the id, the reason flag and the reason text. As in the visit request, only success
        // closes the dialogs and triggers the refresh.
        mViewModel.appointmentOverTimeHandler(mId, mDoctorReason, reason).observe(this) {
            it.handleResponse(suc = {
                ToastUtils.show("操作成功")
                iDialog.dismiss()
                dismiss()
                (this.parentFragment as? OutpatientPendingFragment)?.getRefreshData()
                (activity as? OutpatientDetailsActivity)?.refreshData()
            })
        }
    }


    override fun onStart() {
        // Runs before super.onStart shows the dialog, so the window is already full width, pinned
        // to the bottom, dimmed at 0.5 and animated when it appears.
        dialog?.window?.run {
            setWindowAnimations(R.style.bottom_anim_dialog)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.dimAmount = 0.5f
            dialog?.window?.attributes = layoutParams
        }
        super.onStart()
    }

    /**
     * Returns null when no Context is given, and the caller then sets a null background.
     */
    fun getDrawables(id: Int, context: Context?): Drawable? {
        return context?.let { ContextCompat.getDrawable(it, id) }
    }

    /**
     * Returns null when no Context is given, and the callers' let blocks then skip the colour
     * change.
     */
    fun getColors(id: Int, context: Context?): Int? {
        return context?.let { ContextCompat.getColor(it, id) }
    }


}
