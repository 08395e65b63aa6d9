package com.brivonex.wallet.data

/**
 * 已签约渠道信息
 */
data class SignedChannel constructor(
    val signFailReason: String? = null,
    val signSuccessTime: String? = null,
    val signedCode: String? = null,
    val signedName: String? = null,
    val signedStatus: Boolean? = null,
    val signedIcon : String? = null
)
