/*
 * Holds a single nullable, reassignable BankData, which is null when constructed without
 * arguments.
 */
package com.brivonex.wallet.ui.bank

import com.brivonex.wallet.data.BankData

data class ChangeBankEvent (
    var bankData: BankData? = null
)
