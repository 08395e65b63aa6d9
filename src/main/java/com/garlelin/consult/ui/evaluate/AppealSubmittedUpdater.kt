/*
 * Callback that confirms a submitted appeal with a toast, marks the row at position as AUDITING,
 * then redraws the list.
 */
package com.garlelin.consult.ui.evaluate

class AppealSubmittedUpdater(
    private val activity: ConsultEvaluateActivity,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        activity.showToast("您的申诉已发送，我们会在三个工作日内将审核结果通知与您！")
        activity.mList[position].appraiseAppealStatus = "AUDITING"
        activity.mConsultEvaluateAdapter.notifyDataSetChanged()
    }
}
