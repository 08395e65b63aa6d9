/*
 * Scans the SMS send records in the response and copies the isSend flag of the DOCTOR_CHECK_STEP
 * record onto the activity's mSentToday.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.basenet.data.Response

/**
 *@desc 查看发送短信记录
 */
internal class CheckSmsSendRecordAction(
    private val response: Response<Any>,
    private val activity: CommunityActivityOldDetailsActivity
) : () -> Unit {
    override fun invoke() {
        val list = response.data ?: return
        for (item in list as List<Map<String, Any>>) {
            // If several records match this scene, the last one wins.
            if (item["smsScene"] == "DOCTOR_CHECK_STEP") {
                activity.mSentToday = item["isSend"] as Boolean
            }
        }
    }
}
