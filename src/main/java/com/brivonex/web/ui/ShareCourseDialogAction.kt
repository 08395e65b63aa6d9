/*
 * Opens the share dialog for a course once its share data has arrived, and does nothing when
 * response.data is null. The dialog takes the full list of share entries. Its arguments Bundle
 * carries course id, type, title, share position and the source COURSE. A non-empty list also adds
 * the first entry's community name and id as content source.
 */
package com.brivonex.web.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.brivonex.basenet.data.Response
import com.brivonex.course_export.event.ShareCourseEvent
import com.brivonex.web.R
import com.brivonex.web.share.ShareStudyDialog
import com.brivonex.wechat_export.data.ShareDialogData

internal class ShareCourseDialogAction(
    private val response: Response<ArrayList<ShareDialogData>>,
    private val coursesId: Int?,
    private val coursesType: Int?,
    private val event: ShareCourseEvent,
    private val activity: CommWebViewActivity
) :
    Function0<Unit> {
    override fun invoke() {
        val data = response.data
        if (data != null) {
            val altDialog = ShareStudyDialog(data)

            val bundle = Bundle()
            // Both ids are unwrapped with !!, so a null coursesId or coursesType throws before the
            // dialog is shown.
            bundle.putInt("course_id", coursesId!!)
            bundle.putInt("course_type", coursesType!!)
            bundle.putString("course_title", event.courseTitle)
            bundle.putString("share_position", event.sharePosition)
            bundle.putString(
                "share_come_source",
                "COURSE"
            )
            // Only index 0 goes into the arguments; an empty list still opens the dialog, just
            // without community info.
            if (data.size > 0) {
                //有社群时，自动将第一个社群的信息传进去
                val shareDialogData: ShareDialogData = data[0]
                bundle.putString("CONTENT_SOURCE", shareDialogData.communityName)
                bundle.putString("CONTENT_SOURCE_COMTY_ID", shareDialogData.communityId)
            }
            altDialog.arguments = bundle
            altDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog);
            // Shown through the activity's supportFragmentManager under the tag ShareStudyDialog,
            // the same tag the prefecture share uses.
            altDialog.show(activity.supportFragmentManager, "ShareStudyDialog")
        }
    }
}
