/*
 * Callback that shows the response's errorMessage field as a toast on the wallet activity.
 */
package com.brivonex.wallet.ui

import com.brivonex.basenet.data.Response

internal class OpenAutoCashError(val activity: MyWalletActivity, val response: Response<Any>) : () -> Unit {
    override fun invoke() {
        activity.showToast(response.errorMessage)
    }
}
