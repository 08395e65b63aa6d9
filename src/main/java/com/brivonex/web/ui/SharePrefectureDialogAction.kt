/*
 * Opens the share dialog for a prefecture or topic from response.data, and does nothing when that
 * list is null. A positive prefectureId sets the source to PREFECTURE. A null, zero or negative id
 * sets it to TOPIC and adds topicIdType. Unlike the course share, no ids or community info go into
 * the arguments.
 */
package com.brivonex.web.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.brivonex.basenet.data.Response
import com.brivonex.web.R
import com.brivonex.web.share.ShareStudyDialog
import com.brivonex.wechat_export.data.ShareDialogData

internal class SharePrefectureDialogAction(
    private val response: Response<ArrayList<ShareDialogData>>,
    private val prefectureId: Int?,
    private val topicIdType: String?,
    private val activity: CommWebViewActivity
) : Function0<Unit> {
    override fun invoke() {
        val data = response.data
        if (data != null) {
            val altDialog = ShareStudyDialog(data)
            val bundle = Bundle()
            // E.g. prefectureId 5 gives PREFECTURE, while 0, -1 or null all fall through to the
            // topic branch.
            if (prefectureId != null && prefectureId > 0) {
                bundle.putString(
                    "share_come_source",
                    "PREFECTURE"
                )
            } else {//专题课流程特殊处理
                bundle.putString("share_come_source", "TOPIC")
                bundle.putString("share_topic_type", topicIdType)
            }
            //可以在对应的dialog调用setArguments
            altDialog.arguments = bundle
            //设置共用style
            altDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog);
            altDialog.show(activity.supportFragmentManager, "ShareStudyDialog")
        }
    }
}
