/*
 * Shows the current state of one outpatient appointment and, for rated visits, the patient's
 * rating and review. initView reads the appointment id from the arguments and hides both panels,
 * and initViewModel creates the view model. lazyInit then calls getData, which observes the
 * appointment request and maps appointmentStatus to a title and message. The loaded
 * AppointmentData is cached so the review button can pass its appraise data to EvaluateDialog.
 * getData is public so other code can re-run the request, for example after a refusal.
 */
package com.brivonex.outpatient.ui.details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.outpatient.databinding.OutpatientStatusFragmentBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.dialog.EvaluateDialog

class OutpatientStatusFragment : BaseBindingTitleFragment<OutpatientStatusFragmentBinding>() {
    /**
     * Starts empty; initView replaces it with the "OUT_PATIENT_ID" argument, defaulting to "" when
     * the key is missing and becoming null only when there are no arguments.
     */
    var outpatientId: String? = ""
    lateinit var mViewModel: OutpatientViewModel
    /**
     * Holds the last non-null response payload; until one arrives, the review dialog receives a
     * null appraise.
     */
    var mAppointmentData: AppointmentData? = null
    var mEvaluateDialog: EvaluateDialog? = null

    @SuppressLint("SetTextI18n")
    override fun lazyInit() {
        getData()
    }

    @SuppressLint("SetTextI18n")
    fun getData() {
        // An empty id is not filtered here and is still sent to findAppointmentInfo.
        if (outpatientId == null) return
        // The observer is tied to this fragment's lifecycle, and each getData call registers
        // another one.
        mViewModel.findAppointmentInfo(outpatientId!!).observe(this) { data ->
            data.handleResponse({
                baseRootDelegate.showContent()
                dismissLoadingDialog()
            }, {
                data.data.let {
                    // A null payload leaves the views unchanged, so after the first load the
                    // status panel stays hidden.
                    if (it == null) return@let
                    mAppointmentData = it
                    // The panel is shown before the status is checked, and the else branch hides
                    // it again.
                    mBinding.llStatus.visible()
                    when (it.appointmentStatus) {
                        "PATIENT_DIAGNOSIS_NOT_APPRAISE" -> {
                            mBinding.tvStatusTitle.text = "患者已到诊"
                            mBinding.tvStatusContent.text = "患者将在72小时内对您的本次服务进行评价~"
                        }
                        "CLOSED_PATIENT_CANCEL" -> {
                            mBinding.tvStatusTitle.text = "已关闭"
                            mBinding.tvStatusContent.text = "非常抱歉，患者已取消本次预约~"
                        }
                        "CLOSED_DOCTOR_REFUSED_TO_SEE" -> {
                            mBinding.tvStatusTitle.text = "已关闭"
                            mBinding.tvStatusContent.text = "您已拒绝本次预约，平台已通知患者~"
                        }
                        "CLOSED_DOCTOR_CANCEL" -> {
                            mBinding.tvStatusTitle.text = "已关闭"
                            mBinding.tvStatusContent.text = "您已取消本次预约，平台已通知患者~"
                        }
                        "PATIENT_DIAGNOSIS_APPRAISE" -> {
                            // This is the only place the review panel is made visible.
                            mBinding.clEvaluate.visible()
                            mBinding.tvStatusTitle.text = "患者已到诊"
                            mBinding.tvEvaluateContent.text = it.appraise?.contentStr //评价
                            mBinding.tvStatusDes.text = it.appraise?.appealAuditStatusStr
                            val grade = it.appraise?.grade
                            if (grade != null) {
                                // For example, a grade of 4 gives score 4, which is above 3, so
                                // the praise message is shown and the bar shows 4.0; a grade of 3
                                // gives the dissatisfied message.
                                val score = grade.toInt()
                                if (score > 3) {
                                    mBinding.tvStatusContent.text = "您的本次服务已获得患者好评，再接再厉哟~"
                                } else {
                                    mBinding.tvStatusContent.text = "患者对您的本次服务不满意，请查看详情~"
                                }
                                mBinding.ratingBar.rating = score.toFloat()
                            }
                            // This runs after the grade check, so any appeal status replaces the
                            // grade-based text, even for high scores.
                            if (it.appraise?.appealAuditStatus != null) {
                                mBinding.tvStatusContent.text = "患者对您的本次服务不满意，请查看详情~"
                            }
                        }
                        "CLOSED_DOCTOR_TIMEOUT_NOT_CONFIRMED" -> {
                            mBinding.tvStatusTitle.text = "已关闭"
                            mBinding.tvStatusContent.text = "由于您超过24小时未确认患者的预约，本次预约已关闭"
                        }
                        "PATIENT_NOT_DIAGNOSIS_PATIENT_REASON" -> {
                            mBinding.tvStatusTitle.text = "未到诊"
                            mBinding.tvStatusContent.text = "非常抱歉，患者因个人原因未能按时到诊，如患者已支付保证金，将结算至您的账户~"
                        }
                        "PATIENT_NOT_DIAGNOSIS_DOCTOR_REASON" -> {
                            mBinding.tvStatusTitle.text = "未到诊"
                            mBinding.tvStatusContent.text = "由于您的个人原因，患者未能按时到诊，如患者已支付保证金，将全额退还给患者~"
                        }
                        else -> {
                            // Unrecognised statuses hide the whole panel and leave the title and
                            // content text as they were.
                            mBinding.llStatus.gone()
                        }
                    }
                }
            })
        }
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, not to the hosting activity.
        mViewModel = ViewModelProvider(this).get(OutpatientViewModel::class.java)
    }

    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        outpatientId = arguments?.getString("OUT_PATIENT_ID", "")
        mBinding.llStatus.gone()
        mBinding.clEvaluate.gone()
    }

    override fun initListener() {
        mBinding.tvCheck.clickDelay {
            // Each click builds a new dialog; a null id is passed as the text "null" by the string
            // template.
            mEvaluateDialog = EvaluateDialog()
            val bundle = Bundle()
            bundle.putString("OUT_PATIENT_ID", "$outpatientId")
            bundle.putSerializable("OUT_PATIENT_APPRAISE_DATA", mAppointmentData?.appraise)
            mEvaluateDialog!!.arguments = bundle
            mEvaluateDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
            mEvaluateDialog!!.show(childFragmentManager, "EvaluateDialog")
        }
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

}
