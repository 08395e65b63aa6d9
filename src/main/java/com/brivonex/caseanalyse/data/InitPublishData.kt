/*
 * Holds the initial publish settings: authorizations, Weibo and Weixin binding flags, department
 * details, the available communities and the initial publish community.
 */
package com.brivonex.caseanalyse.data

import java.util.ArrayList

/**
 * Every field is mutable and has a default, so it can be built without arguments.
 */
data class InitPublishData(
        var authorizes: List<Authorize>? = null,
        var bindWeibo: Boolean? = false,
        var bindWeixin: Boolean? = false,
        var communityList: ArrayList<Community>?=null,
        var departmentName: String = "",
        var deptId: Int? = 0,
        var initialPublishCommunityId: String? = "",
        var initialPublishCommunityName: String? = ""
)
