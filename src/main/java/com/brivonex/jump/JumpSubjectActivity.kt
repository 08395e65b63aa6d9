/*
 * Routes subject-activity deep links: two paths forward the activityId query value as a plain
 * string extra rather than a bundle, and the index path chooses between a guide page and the free
 * index using the logged-in user's data from LoginService.
 */
package com.brivonex.jump

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.singleton.BaseSingleton

class JumpSubjectActivity {
    companion object : BaseSingleton<JumpSubjectActivity>() {
        override fun creator() = JumpSubjectActivity()
    }

    fun goToSomePage(uri: Uri) {
        val path = uri.path?.replace("/","")
        when(path){
            "freeSubjectActivity" -> {
                val activityId = uri.getQueryParameter("activityId")
                // A missing activityId is passed along as a null string extra.
                ARouter.getInstance()
                    .build("/scene/FreeSubjectDetailActivity")
                    .withString("intent_key_scene_subject_id", activityId)
                    .navigation()
            }
            "subjectActivity" -> {
                val subjectData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
                // When the login data says a free subject was already joined, the guide page opens
                // in its scene_subject_guide mode with the guide button shown; otherwise the free
                // index opens.
                if (subjectData.hasJoinFreeSubject) {
                    ARouter.getInstance().build("/scene/GuidePageActivity")
                        .withString("guide_page_type", "scene_subject_guide")
                        .withBoolean("isShow_guideButton", true)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/scene/FreeIndexActivity").navigation()
                }
            }
            "subjectActivityDetail" -> {
                val activityId = uri.getQueryParameter("activityId")
                ARouter.getInstance()
                    .build("/scene/SubjectDetailsActivity")
                    .withString("trading_id", activityId)
                    .navigation()
            }
        }
    }
}
