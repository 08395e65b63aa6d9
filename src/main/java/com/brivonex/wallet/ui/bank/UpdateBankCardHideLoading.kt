/*
 * Callback that hides the loading dialog after an update-card request.
 */
package com.brivonex.wallet.ui.bank

internal class UpdateBankCardHideLoading(private val activity: BankDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
