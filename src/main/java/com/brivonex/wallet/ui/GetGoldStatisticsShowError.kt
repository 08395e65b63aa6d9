/*
 * Callback that switches the activity's root delegate to its error state.
 */
package com.brivonex.wallet.ui

internal class GetGoldStatisticsShowError(val activity: MyWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError()
    }
}
