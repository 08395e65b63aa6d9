/*
 * Callback that switches the activity's root delegate to its content state.
 */
package com.brivonex.wallet.ui

internal class GetGoldStatisticsShowContent(val activity: MyWalletActivity) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
