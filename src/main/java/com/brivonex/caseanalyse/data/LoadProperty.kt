/*
 * Holds one link entry immutably; every field is nullable, so missing values stay null.
 */
package com.brivonex.caseanalyse.data

data class LoadProperty(
    val linkCanSelect: Int?,
    val linkDescribe: String?,
    val linkName: String?,
    val linkSelected: Int?,
    val linkShow: Int?,
    val linkUrl: String?,
    val linksSort: Int?
)
