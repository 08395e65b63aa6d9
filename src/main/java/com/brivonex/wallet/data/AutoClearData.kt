/*
 * Holds nullable agreement, withdrawal and display flags plus explanation text; three of the flags
 * default to false.
 */
package com.brivonex.wallet.data

data class AutoClearData(
    val agreement: Boolean?, val autoWithdraw: Boolean? = false, val explains: String?, val hasShow: Boolean? = false, val hasOpen: Boolean? = false
)
