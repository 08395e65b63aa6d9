/*
 * After a card is updated, posts a WebEvent on the default EventBus, then returns RESULT_OK and
 * closes the detail screen.
 */
package com.brivonex.wallet.ui.bank

import android.app.Activity

import com.brivonex.web_export.event.WebEvent

import org.greenrobot.eventbus.EventBus

internal class UpdateBankCardFinish(private val activity: BankDetailActivity) : Function0<Unit> {
    override fun invoke() {
        EventBus.getDefault().post(WebEvent())
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
