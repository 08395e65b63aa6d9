/*
 * Carries one appraise record as a data class whose every field is nullable, so callers must
 * handle any missing value; only appraiseAppealStatus is var and can be reassigned in place, while
 * other fields change only through copy().
 */
package com.garlelin.consult.data

import java.util.ArrayList

data class AppraisePageData(
    val appealContent: String?,
    val appealTime: String?,
    var appraiseAppealStatus: String?,
    val appraiseContent: String?,
    val appraiseStatus: String?,
    val appraiseTag: ArrayList<String>?,
    val appraiseTime: String?,
    val appraiseType: String?,
    val appriseLevel: Int?,
    val auditAppRaiserTime: String?,
    val businessId: String?,
    val businessType: String?,
    val content: String?,
    val departmentName: String?,
    val doctorId: String?,
    val doctorRealName: String?,
    val id: String?,
    val jumpUrl: String?,
    val patientRealName: String?,
    val patientUrl: String?,
    val userId: String?,
    val businessContent: String?,
    val businessDescribe: String?
)
