/*
 * Bundles error, tip, share switch, Weibo nickname and share list fields; each is nullable and has
 * no default.
 */
package com.brivonex.article.data

data class DoctorConfigeData(
    val errorCode: Int?,
    val errorMessage: String?,
    val hasErrorTips: Boolean?,
    val hasTips: Boolean?,
    val shareContents: MutableList<ShareContent>?,
    val shareSwitch: Boolean?,
    val tipsText: String?,
    val weiboNickName: String?
)
