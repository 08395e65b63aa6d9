/*
 * Refills the activity's grade list from the response and shows the grade layout only when at
 * least one grade arrived, hiding it otherwise.
 */
package com.brivonex.video.ui.upload

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.video.data.ActivityGradeData

internal class InitDataGradeLambda(private val activity: VideoUploadPageActivity, private val response: Response<ArrayList<ActivityGradeData>>) : Function0<Unit> {
    override fun invoke() {
        // Clearing first means a null or empty response leaves the list empty and the layout
        // hidden.
        activity.mGradeList.clear()
        val it = response.data
        if (it != null) {
            for (item in it) activity.mGradeList.add(item)
        }
        if (activity.mGradeList.size > 0)
            activity.mBinding.clGradeLayout.visible()
        else
            activity.mBinding.clGradeLayout.gone()
    }
}
