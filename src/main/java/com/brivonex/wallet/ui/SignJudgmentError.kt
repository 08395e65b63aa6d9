/*
 * Callback that shows the response's message field as a toast on the wallet activity.
 */
package com.brivonex.wallet.ui

import com.brivonex.basenet.data.Response
import com.brivonex.wallet.data.SignData

internal class SignJudgmentError(val activity: MyWalletActivity, val response: Response<SignData>) : () -> Unit {
    override fun invoke() {
        activity.showToast(response.message)
    }
}
