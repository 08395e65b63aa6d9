/*
 * Holds a wallet notice's title, introduction and details text, each mutable and nullable.
 */
package com.brivonex.wallet.data

data class WalletNotifyData(
    var detailsText: String?,
    var introduce: String?,
    var title: String?,
)
