/*
 * Callback that closes the wallet activity's loading dialog when invoked.
 */
package com.brivonex.wallet.ui

internal class AcceptAgreementDismissLoading(val activity: MyWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
