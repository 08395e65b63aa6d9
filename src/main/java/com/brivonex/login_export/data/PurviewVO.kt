/*
 * Immutable value holder whose nullable fields default to false or empty strings.
 */
package com.brivonex.login_export.data

data class PurviewVO(
    val isPurview: Boolean? = false,
    val purviewCode: String? = "",
    val purviewVal: String? = "",
    val certificationUrl: String? = ""
)
