package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpMeeting {

    companion object : BaseSingleton<JumpMeeting>() {
        override fun creator() = JumpMeeting()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {
            "meetingList" -> {
                val tagId = uri.getQueryParameter("subjectId")
                val tagName = uri.getQueryParameter("subjectLabel")

                val bundle = Bundle().apply {
                    if (tagId != null) {
                        // A present subjectId is put when it is an integer: "12" becomes 12. An
                        // empty or non-numeric one, like an absent one, leaves tag_id out.
                        tagId.toIntOrNull()?.let { putInt("tag_id", it) }
                    }
                    // Put even when subjectLabel is absent, as a null string.
                    putString("subject_name", tagName)
                }
                ARouter.getInstance().build("/meeting/MeetingListActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
        }
    }


}
