/*
 * Switches the activity's root delegate to showing its content.
 */
package com.brivonex.wallet.ui.bank

internal class GetBankCardShowContent(private val activity: BankDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
