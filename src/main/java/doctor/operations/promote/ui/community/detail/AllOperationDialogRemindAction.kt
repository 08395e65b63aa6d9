/*
 * Closes the dialog, then opens the reminder with the given list unless the activity reports a
 * message already sent today.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.dialog.comm.IDialog

class AllOperationDialogRemindAction constructor(
    private val dialog: IDialog,
    private val activity: CommunityDetailsActivity,
    private val list: java.util.ArrayList<String>
) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // mSentToday is set by CheckSmsSendRecordCallback; until it turns true, the reminder still
        // opens.
        if (!activity.mSentToday) {
            activity.gotoReminder(list)
        }
    }

}
