/*
 * Confirm handler for the price dialog: it closes the dialog, shows the entered price on the
 * activity, and sends it to the view model while observing the reply.
 */
package com.garlelin.consult.ui.setting

import android.view.View
import android.widget.EditText

import com.brivonex.dialog.comm.IDialog

import kotlin.jvm.internal.Ref

class SureClickListener(
    val outer: ShowMoneySettingDialogListener,
    val dialog: IDialog,
    val etInput: EditText,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        outer.activity.decorView().postDelayed(HideKeyboardRunnable(this), 200L)
        val price = Ref.ObjectRef<String>()
        price.element = etInput.text.toString().trim()
        // Blank input is treated as a price of 0 and shown as "0元/次".
        if (price.element.isEmpty()) {
            price.element = "0"
        }
        outer.activity.mBinding.tvMoneySetting.text = "${price.element}元/次"
        outer.activity.refreshPrice()
        // Nothing is sent when viewModel is null.
        outer.activity.viewModel?.fetchShowPrice(price.element.toInt())?.observe(
            outer.activity,
            SureResponseObserver(this, price)
        )
    }
}
