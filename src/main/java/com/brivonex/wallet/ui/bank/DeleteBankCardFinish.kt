/*
 * After a card is deleted, returns RESULT_OK to the caller and closes the detail screen.
 */
package com.brivonex.wallet.ui.bank

import android.app.Activity

internal class DeleteBankCardFinish(private val activity: BankDetailActivity) : Function0<Unit> {
    override fun invoke() { activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
