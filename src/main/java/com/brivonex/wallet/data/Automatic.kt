/*
 * Holds nullable flags and one explanation text; every field defaults to null when it is absent.
 */
package com.brivonex.wallet.data

data class Automatic(
    val hasAutomaticShow: Boolean? = null,
    val hasAutomaticOpen: Boolean? = null,
    val explains: String? = null,
    val hasAcceptAgreement: Boolean? = null,
    val hasAutomatic: Boolean? = null,
    val hasSatisfy: Boolean? = null,
    val hasShowExplains: Boolean? = null,
)
