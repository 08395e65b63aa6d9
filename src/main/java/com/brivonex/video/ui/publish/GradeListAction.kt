/*
 * Replaces the activity's grade list with the response data, then shows the grade layout only when
 * at least one grade is present.
 */
package com.brivonex.video.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.video.data.ActivityGradeData

import java.util.ArrayList

/**
 * 活动等级数据
 */
class GradeListAction(private val activity: VideoPublishAndSetActivity, val response: Response<ArrayList<ActivityGradeData>>) :
    () -> Unit {
    override fun invoke() {
        // Clearing first means a repeated response never keeps stale grades, and a response with
        // null data leaves the list empty and hides the layout.
        activity.mGradeList.clear()
        response.data?.let {
            for (data in it) {
                activity.mGradeList.add(data)
            }
        }
        if (activity.mGradeList.size > 0) {
            activity.mBinding.clGradeLayout.visible()
        } else {
            activity.mBinding.clGradeLayout.gone()
        }
    }
}
