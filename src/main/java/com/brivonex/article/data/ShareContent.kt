/*
 * Describes one share entry: its name, type, description, count, time and rest switch, all
 * nullable.
 */
package com.brivonex.article.data

data class ShareContent(
    val contentDescribe: String?,
    val contentName: String?,
    val contentType: String?,
    val restSwitch: Boolean?,
    val shareCount: Int?,
    val shareTime: String?
)
