/*
 * Routes video URIs. "videoDetail" passes the videoId parameter as VIDEO_ID, and "myVideo" opens
 * the list. "publishVideo" hands the URI to toUploadVideoActivity, which turns query parameters
 * into upload-page extras under "router_bundle". Unmatched or null paths do nothing.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpMyVideo {

    companion object : BaseSingleton<JumpMyVideo>() {
        override fun creator() = JumpMyVideo()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {

            "videoDetail" -> {
                val videoId = uri.getQueryParameter("videoId")
                val bundle = Bundle().apply {
                    putString("VIDEO_ID", videoId)
                }
                ARouter.getInstance().build("/video1/ui/VideoDetailActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }

            "myVideo" -> {
                ARouter.getInstance().build("/video1/ui/VideoListActivity").navigation()
            }

            "publishVideo" -> toUploadVideoActivity(uri)
        }
    }

    /**
     * Some keys are guarded and left out when their parameter is missing, while the relation keys
     * below are always put. A present articleId reuses the VIDEO_ID key that the detail screen
     * uses.
     */
    fun toUploadVideoActivity(uri: Uri) {

        val articleId = uri.getQueryParameter("articleId")
        val contributeTo = uri.getQueryParameter("contributeTo")
        val selectGroupId = uri.getQueryParameter("selectGradeId")
        val selectGroupName = uri.getQueryParameter("selectGradeName")

        val gradeId = uri.getQueryParameter("gradeId")
        val actId = uri.getQueryParameter("activityId")
        val actTaskId = uri.getQueryParameter("activityTaskId")
        val communityId = uri.getQueryParameter("communityId")
        val actType = uri.getQueryParameter("actType")

        val bundle = Bundle().apply {
            if (articleId != null) {
                putString("VIDEO_ID", articleId)
            }

            // Any non-empty value, even "false" or "0", sets the flag to true. An absent or empty
            // value leaves the key out.
            if (!contributeTo.isNullOrEmpty()) {
                putBoolean("VIDEO_CONTRIBUTE_TO", true)
            }

            if (!selectGroupId.isNullOrEmpty()) {
                // A non-numeric id such as "abc" makes toLong throw NumberFormatException. The
                // group name is put only together with an id.
                putLong("SELECT_VIDEO_GRADE_GROUP_ID", selectGroupId.toLong())
                if (selectGroupName != null) {
                    putString("SELECT_VIDEO_GRADE_GROUP_NAME", selectGroupName)
                }
            }
            putString("VIDEO_RELATION_TYPE", "COMMUNITY_ACTIVITY")
            // The relation id is the activityId parameter and may be null. The grade group comes
            // from "gradeId", not "selectGradeId".
            putString("VIDEO_RELATION_ID", actId)
            putString("VIDEO_ACTIVITY_TASK_ID", actTaskId.toString())
            putString("VIDEO_GRADE_GROUP_ID", gradeId)
            putString("VIDEO_COMMUNITY_LEVEL_ID", communityId)
            putString("POSTING_ACTIVITY_KEY", actType.toString())
        }
        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

}
