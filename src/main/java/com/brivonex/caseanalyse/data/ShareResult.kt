/*
 * Holds one share result with its texts, cover and card type; loadProperties is its only
 * non-nullable field.
 */
package com.brivonex.caseanalyse.data

data class ShareResult(
    val articleId: String?,
    val content: String?,
    val cover: String?,
    val coverUrl: String?,
    val loadProperties: List<LoadProperty>,
    val nickName: String?,
    val shareCardType: String?,
    val title: String?,
    val type: String?
)
