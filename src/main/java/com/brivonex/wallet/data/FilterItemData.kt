/*
 * Holds one filter option's label, value and a selection flag that starts false.
 */
package com.brivonex.wallet.data

data class FilterItemData(
    var title: String?,
    var value: String?,
    var hasSelected: Boolean = false
)
