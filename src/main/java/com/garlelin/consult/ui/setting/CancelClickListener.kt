/*
 * Closes the price-setting dialog on cancel and hides the soft keyboard shortly afterwards.
 */
package com.garlelin.consult.ui.setting

import android.view.View

import com.brivonex.dialog.comm.IDialog

/**
 * Description: 取消点击
 */
class CancelClickListener(
    val outer: ShowMoneySettingDialogListener,
    val dialog: IDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Queued first but runs 200 ms later, after the dismiss below.
        outer.activity.decorView().postDelayed(
            HideKeyboardDelayRunnable(this),
            200L
        )
        dialog.dismiss()
    }
}
