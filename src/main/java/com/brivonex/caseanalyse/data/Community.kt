package com.brivonex.caseanalyse.data

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class Community(
        var communityId: String?="",//社区ID,
        var communityName: String?="", //社区名称,
        var logoUrl: String = "",
        var isDefaultFirstPublishCommunity: Int? = 0//是否默认发帖社区 0 否 1 是
)
