/*
 * Shows the end state of a consultation. lazyInit fetches the consult through the activity-scoped
 * ConsultViewModel, republishes the response to commConsultData, and uses the DR_ADVICE status,
 * finishType and refundAuditStatus to pick a panel: closed notice, finished, or finished plus
 * evaluation. initView must read the arguments and initViewModel must set the lateinit mViewModel
 * before lazyInit runs, or the request gets null ids or the access throws. The finished panel's
 * analysis button checks the case binding and hands the result to UpdateFinishDismissAction and
 * UpdateFinishDiseaseAction, which call back into dismissLoadingDialog and goToCaseDetails.
 */
package com.garlelin.consult.ui.consult.detail.consultstatus

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.garlelin.consult.R
import com.garlelin.consult.data.DoctorAdviceData
import com.garlelin.consult.databinding.ConsultStatusFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.login_export.service.LoginService

class StatusFragment : BaseBindingTitleFragment<ConsultStatusFragmentBinding>() {
    /**
     * Built on the first tap of tvCheck and reused afterwards, so later taps show the same dialog
     * with the arguments it was first given.
     */
    var mEvaluateDialog: EvaluateDialog? = null
    lateinit var mViewModel: ConsultViewModel
    /**
     * Read from the fragment arguments in initView; null when no arguments were passed, and sent
     * as-is to both ViewModel requests.
     */
    var mConsultId: String? = null
    /**
     * Only the exact value "DR_ADVICE" makes updateFinish send the case type CONSULT; any other
     * value, including null, sends QUESTION.
     */
    var mConsultType: String? = null//问诊：DR_ADVICE

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initListener() {
    }

    override fun initView() {
        // All three panels start hidden; they stay hidden until a successful response matches one
        // of the handled status combinations.
        baseRootDelegate.titleBar?.gone()
        mBinding.llConsultClose.gone()
        mBinding.clConsultFinish.gone()
        mBinding.clConsultEvaluate.gone()
        mConsultId = arguments?.getString("CONSULT_ID")
        mConsultType = arguments?.getString("CONSULT_TYPE")
    }

    override fun initViewModel() {
        // Scoped to the activity rather than the fragment, so other fragments in the same activity
        // share this instance and see the data posted to commConsultData.
        mViewModel = ViewModelProvider(requireActivity()).get(ConsultViewModel::class.java)
    }

    override fun lazyInit() {
        mViewModel.getCommConsult(mConsultId, mConsultType).observe(this) {
            // Posted before handleResponse, so failed responses are republished as well.
            mViewModel.commConsultData.postValue(it)
            // Only the success callback is given, so on failure, or when data, businessData or
            // DR_ADVICE is null, nothing changes. An unmatched status also leaves every panel
            // hidden.
            it.handleResponse(suc = {
                it.data?.businessData?.DR_ADVICE?.let { bean ->
                    when (bean.status) {
                        "FINISH" -> {
                            //删除编辑信息
                            removeEditMsgContent()
                            // For example, finishType "DOCTOR_ANSWER_TIMEOUT" goes to
                            // updateClose(true), which shows the timeout title and text.
                            when (bean.finishType) {
                                "NONE" -> {
                                    //正常结束
                                    updateFinish(bean)
                                }
                                //患者付款后取消
                                "PATIENT_PAY_AFTER_CANCEL" -> {
                                    updatePatientCancelOrder()
                                }
                                //首答超时未回复
                                "DOCTOR_ANSWER_TIMEOUT" -> {
                                    updateClose(true)
                                }
                                //患者申诉退款
                                "PATIENT_REFUND_APPEAL" -> {
                                    // AUDITING and REFUSE both show the normal finished panel.
                                    // Only PASS shows the refund notice, and any other value
                                    // leaves the panels hidden.
                                    when (bean.refundAuditStatus) {
                                        "AUDITING" -> {
                                            //审核中
                                            updateFinish(bean)
                                        }
                                        "PASS" -> {
                                            updateCancelOrder()
                                        }
                                        "REFUSE" -> {
                                            //审核拒绝
                                            updateFinish(bean)
                                        }
                                    }
                                }
                                //医生主动退款
                                "DOCTOR_NON_PROFESSIONAL" -> {
                                    updateClose(false)
                                }
                            }
                        }
                        "APPRAISE" -> {
                            // The saved draft is removed for every APPRAISE result, but a panel is
                            // shown only when finishType is NONE.
                            removeEditMsgContent()
                            if (bean.finishType == "NONE") {
                                updateFinish(bean)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 删除病历编辑信息
     */
    fun removeEditMsgContent() {
        // The service lookup result is nullable. If it is null, the string template renders the
        // user id as the text null.
        val service = ARouter.getInstance().navigation(LoginService::class.java)
        // The key joins the consult id, the text ConsultMsg and the user id; for example, id 12
        // and user u7 give 12ConsultMsgu7.
        DataUtil.removeValueByKey("${mConsultId}ConsultMsg${service?.getUserId()}")
        XLog.d("删除编辑信息")
    }

    /**
     * 患者申诉退款
     */
    fun updateCancelOrder() {
        // Every close-type update shows llConsultClose and hides both finish panels, so only one
        // message is visible at a time.
        mBinding.llConsultClose.visible()
        mBinding.clConsultFinish.gone()
        mBinding.clConsultEvaluate.gone()
        mBinding.tvCloseTitle.text = "申诉退款"
        mBinding.tvCloseContent.text = "该咨询患者申诉退款，平台已审核通过，咨询费用已退还至患者账户。"
    }

    /**
     * 首答超时或医生主动退款
     */
    fun updateClose(timeOut: Boolean) {
        mBinding.llConsultClose.visible()
        mBinding.clConsultFinish.gone()
        mBinding.clConsultEvaluate.gone()
        // The caller passes true for DOCTOR_ANSWER_TIMEOUT and false for DOCTOR_NON_PROFESSIONAL.
        if (timeOut) {
            mBinding.tvCloseTitle.text = "首答超时"
            mBinding.tvCloseContent.text = "您未及时回复患者问题，咨询已自动关闭，如为付费咨询，费用将在3个工作日内退还到患者账户。"
        } else {
            mBinding.tvCloseTitle.text = "主动退款"
            mBinding.tvCloseContent.text = "您已主动退款给患者，咨询已自动关闭，咨询费用将在3个工作日内退还到患者账户。"
        }
    }

    /**
     * 患者付款后取消
     */
    fun updatePatientCancelOrder() {
        mBinding.llConsultClose.visible()
        mBinding.clConsultFinish.gone()
        mBinding.clConsultEvaluate.gone()
        mBinding.tvCloseTitle.text = "患者支付后取消"
        mBinding.tvCloseContent.text = "您未首答，患者放弃等待，取消了订单，如为付费咨询，费用将在3个工作日内返还到患者账户。"
    }

    /**
     * 正常结束
     */
    fun updateFinish(bean: DoctorAdviceData) {
        mBinding.clConsultFinish.visible()
        mBinding.llConsultClose.gone()
        mBinding.clConsultEvaluate.gone()
        mBinding.tvFinishTitle.text = "咨询已结束"
        mBinding.tvFinishContent.text = "您可以生成病历分析发表出去哦"
        mBinding.tvAnalyse.clickDelay {
            val relbCaseType = if (mConsultType == "DR_ADVICE") {
                "CONSULT"
            } else {
                "QUESTION"
            }
            // The loading dialog stays up until UpdateFinishDismissAction, passed to
            // handleResponse below, calls dismissLoadingDialog.
            showLoadingDialog()
            mViewModel.checkDiseaseBind(mConsultId, relbCaseType).observe(this) {
                // UpdateFinishDiseaseAction keeps this response and decides whether to confirm
                // before opening the case details.
                it.handleResponse(UpdateFinishDismissAction(this), UpdateFinishDiseaseAction(it, this))
            }
        }
        // The evaluation panel appears only when the consult has an appraisal; otherwise it stays
        // hidden from the earlier gone call.
        bean.appraise?.let { appraise ->
            mBinding.clConsultEvaluate.visible()
            appraise.grade?.let {
                // Grades outside 0..5 leave the rating bar unchanged; for example, 4 sets 4.0
                // stars and 7 is ignored.
                if (it in 0..5) {
                    mBinding.ratingBar.setRating(it.toFloat())
                }

            }
            // When appealAuditStatus is PASS, the appraisal text is replaced by a fixed notice.
            // Every other branch shows appraise.content, and any value besides the three listed
            // clears the status label.
            when (appraise.appealAuditStatus) {
                "AUDITING" -> {
                    mBinding.tvStatusDes.text = "差评申诉中"
                    mBinding.tvEvaluateContent.text = appraise.content
                }
                "PASS" -> {
                    mBinding.tvStatusDes.text = "差评申诉成功"
                    mBinding.tvEvaluateContent.text = "您的差评申诉已通过，评价已删除"
                }
                "REFUSE" -> {
                    mBinding.tvStatusDes.text = "差评申诉不通过"
                    mBinding.tvEvaluateContent.maxLines = 1
                    mBinding.tvEvaluateContent.text = appraise.content
                }
                else -> {
                    mBinding.tvStatusDes.text = ""
                    mBinding.tvEvaluateContent.text = appraise.content
                }
            }
            mBinding.tvCheck.clickDelay {
                if (mEvaluateDialog == null) {
                    // The dialog receives the consult id and the appraisal held by this bean when
                    // it is first built.
                    mEvaluateDialog = EvaluateDialog().apply {
                        arguments = Bundle().apply {
                            putString("CONSULT_ID", this@StatusFragment.mConsultId)
                            putSerializable("APPRAISE_DATA", bean.appraise)
                        }
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
                    }
                }
                // Uses the child fragment manager, so the dialog is tied to this fragment's
                // lifecycle.
                mEvaluateDialog?.show(childFragmentManager, "EvaluateDialog")
            }
        }
    }

    /**
     * @param articleId 病历文章id
     */
    fun goToCaseDetails(articleId: String?) {
        // The bundle is wrapped under router_bundle. caseDetailsType is always CONSULT whatever
        // mConsultType holds, and articleId may be null.
        ARouter.getInstance().build("/case/CaseDetailsActivity").withBundle("router_bundle",
            Bundle().apply {
                putString("article_case_id", mConsultId)
                putString("caseDetailsType", "CONSULT")
                putString("article_id", articleId)
            }).navigation()
    }
}
