/*
 * Weibo share texts default to empty strings, and the LoadPropertys list defaults to null.
 */
package com.brivonex.caseanalyse.data

data class WeiboShareInfoData(
        val loadProperties: List<LoadPropertys>? = null,
        val weiboContent: String? = "",
    val content: String? = ""
)
