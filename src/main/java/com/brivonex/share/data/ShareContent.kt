/*
 * Serializable share-card data: counts, rates, tag and medal lists and a QR code URL, each
 * nullable with an empty or zero default.
 */
package com.brivonex.share.data

import java.io.Serializable

data class ShareContent(
    val QRCodeUrl: String? = "",
    val applauseRate: String? = "",
    val areasExpertise: String? = "",
    val consultCount: Int? = 0,
    val illnessTagNames: List<Any>? = listOf(),
    val joinDays: Int? = 0,
    val lovePoint: Int? = 0,
    val medalNames: List<Any>? = listOf(),
    val officialAccountsNickName: String? = ""
) : Serializable
