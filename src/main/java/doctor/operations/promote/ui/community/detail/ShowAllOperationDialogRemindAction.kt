/*
 * Callback that closes the dialog and then sends a reminder for the given list, unless mSentToday,
 * which CheckSmsSendRecordAction fills in, is already true.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.dialog.comm.IDialog

internal class ShowAllOperationDialogRemindAction(
    private val dialog: IDialog?,
    private val activity: CommunityActivityOldDetailsActivity,
    private val list: ArrayList<String>
) : () -> Unit {
    override fun invoke() {
        dialog!!.dismiss()
        if (!activity.mSentToday) {//一天只能发送一次
            activity.gotoReminder(list)
        }
    }

}
