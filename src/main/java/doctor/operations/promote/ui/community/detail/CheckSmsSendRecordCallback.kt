/*
 * Scans the SMS send records for the DOCTOR_CHECK_STEP scene and stores that record's isSend flag
 * in mSentToday, which AllOperationDialogRemindAction checks before opening the reminder.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.data.Response

class CheckSmsSendRecordCallback constructor(
    private val response: Response<Any>,
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        response.data?.let {

            for (data in it as List<MutableMap<String, Any>>) {
                // If several records match, the last one wins; if none match, mSentToday keeps its
                // prior value.
                if (data["smsScene"] == "DOCTOR_CHECK_STEP") {
                    activity.mSentToday = data["isSend"] as Boolean
                }
            }
        }
    }

}
