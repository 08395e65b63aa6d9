/*
 * Switches the activity's root delegate to its error state.
 */
package com.brivonex.wallet.ui.bank

internal class GetBankCardShowError(private val activity: BankDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.baseRootDelegate.showError()
    }
}
