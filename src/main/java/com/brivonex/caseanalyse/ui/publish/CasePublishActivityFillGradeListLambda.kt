/*
 * Replaces the activity's grade list with the grades from a response, copying them one by one.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.GradeData

 class CasePublishActivityFillGradeListLambda(
    private val activity: CasePublishActivity,
    private val response: Response<ArrayList<GradeData>>
) : () -> Unit {
    override fun invoke() {
        // The list is cleared first, so a null payload leaves it empty and no earlier grades
        // remain.
        activity.mGradeList.clear()
        response.data?.let {
            for (grade in it) {
                activity.mGradeList.add(grade)
            }
        }
    }

}
