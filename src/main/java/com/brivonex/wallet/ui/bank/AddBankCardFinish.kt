/*
 * After a card is added, posts a WebEvent on the default EventBus, then returns RESULT_OK and
 * closes the detail screen.
 */
package com.brivonex.wallet.ui.bank

import android.app.Activity

import com.brivonex.web_export.event.WebEvent

import org.greenrobot.eventbus.EventBus

internal class AddBankCardFinish(private val activity: BankDetailActivity) : Function0<Unit> {
    override fun invoke() {
        EventBus.getDefault().post(WebEvent())
        // Set before finish so the result is delivered to the caller.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
