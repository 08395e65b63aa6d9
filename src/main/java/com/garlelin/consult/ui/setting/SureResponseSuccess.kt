package com.garlelin.consult.ui.setting

/**
 * The patient-side price for the entered price came back: the new price is saved together with it.
 */
class SureResponseSuccess(
    val observer: SureResponseObserver
) : () -> Unit {
    override fun invoke() {
        val activity = observer.sure.outer.activity
        val price = observer.price.element.toInt()
        val response = observer.lastResponse ?: return
        val shownPrice = response.data?.showPrice ?: price
        activity.saveSetting(activity.mSetting.copy(price = price, shownPrice = shownPrice))
    }
}
