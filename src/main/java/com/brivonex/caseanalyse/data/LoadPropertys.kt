/*
 * Holds the same link fields as LoadProperty plus linkType; WeiboShareInfoData keeps a list of
 * these.
 */
package com.brivonex.caseanalyse.data

data class LoadPropertys(
        val linkCanSelect: Int?,
        val linkDescribe: String?,
        val linkName: String?,
        val linkSelected: Int?,
        val linkShow: Int?,
        val linkType: String?,
        val linkUrl: String?,
        val linksSort: Int?
)
