/*
 * Data holder pairing a nullable list of ShareInfo entries with business metadata and a callback
 * string.
 */
package com.brivonex.share.data

data class WebShareData(
    val shareInfo: List<ShareInfo>?,
    val shareBusinessTypeTitle: String?,
    val shareBusinessType: String?,
    val shareBusinessId: String?,
    val reportInfo: Any?,
    val spread: Boolean? = false,
    val callback: String?
)
