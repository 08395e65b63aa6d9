/*
 * Holds the IM user id and token returned by the signature request.
 */
package com.brivonex.tencentim.data

data class TencentSigData(
    val imUserId: String?,
    val token: String?
)
