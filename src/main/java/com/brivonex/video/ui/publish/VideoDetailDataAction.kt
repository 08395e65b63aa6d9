/*
 * Merges freshly fetched video detail into the activity's detail state and refreshes the UI.
 */
package com.brivonex.video.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoDetailData

/**
 * 数据展示
 */
class VideoDetailDataAction(val response: Response<VideoDetailData>, val activity: VideoPublishAndSetActivity) :
    () -> Unit {
    override fun invoke() {
        response.data?.let {
            // Values already chosen on the screen are copied onto the response before it replaces
            // mDetailData, so a reload keeps grade, relation, resource, level and community, while
            // shareCardType and publishTime are reset to fixed values.
            it.gradeId = activity.mDetailData.gradeId
            it.relationType = activity.mDetailData.relationType
            it.relationId = activity.mDetailData.relationId
            it.resourceId = activity.mDetailData.resourceId
            it.contentLevel = activity.mDetailData.contentLevel
            it.comtyId = activity.mDetailData.comtyId
            it.shareCardType = "CARD"
            it.publishTime = ""
            activity.mDetailData = it
            activity.refreshUIView()
        }

    }
}
