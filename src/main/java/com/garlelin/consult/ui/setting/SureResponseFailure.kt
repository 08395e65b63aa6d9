package com.garlelin.consult.ui.setting

import com.garlelin.consult.data.ShowPriceData
import com.brivonex.basenet.data.Response

/**
 * No patient-side price for the entered price: nothing is saved and the saved price shows again.
 */
class SureResponseFailure(
    val observer: SureResponseObserver,
    val response: Response<ShowPriceData>,
) : () -> Unit {
    override fun invoke() {
        val activity = observer.sure.outer.activity
        activity.mBinding.tvMoneySetting.text = "${activity.mSetting.price}元/次"
        activity.refreshPrice()
    }
}
