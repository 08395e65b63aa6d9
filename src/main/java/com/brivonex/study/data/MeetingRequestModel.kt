/*
 * Query parameters for a paged meeting list; pageSize defaults to 20 and subjectId to 0, and all
 * other filters start unset.
 */
package com.brivonex.study.data

data class MeetingRequestModel(
    var pageNum: Int? = null,
    var pageSize: Int? = 20,
    var subjectId: Int? = 0,
    var subjectLabel: String? = "",
    var areaCode: String? = null,
    var cityCode: String? = null,
    var provinceCode: String? = null,
    var startTimeBegin: String? = null,
    var startTimeEnd: String? = null
)
