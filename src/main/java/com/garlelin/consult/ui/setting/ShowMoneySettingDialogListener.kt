/*
 * Builds the price-input dialog for the settings activity: it focuses a digits-only field and
 * wires the cancel and confirm buttons to listeners that receive this builder and the dialog, plus
 * the field for confirm.
 */
package com.garlelin.consult.ui.setting

import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.garlelin.consult.R

import com.brivonex.dialog.comm.IDialog

class ShowMoneySettingDialogListener(
    val activity: ConsultSettingActivity
) :
    IDialog.OnBuildListener {

    override fun onBuildChildView(dialog: IDialog, v: View, position: Int) {
        val etInput = v.findViewById<EditText>(R.id.et_input)
        etInput.requestFocus()
        // Limits typed characters to the ten ASCII digits, so no sign or decimal point can be
        // entered.
        val digitsKeyListener = DigitsKeyListener.getInstance("0123456789")
        etInput.keyListener = digitsKeyListener
        val tvCancel: TextView = v.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener(CancelClickListener(this, dialog))
        val tvSure: TextView = v.findViewById<TextView>(R.id.tv_sure)
        tvSure.setOnClickListener(SureClickListener(this, dialog, etInput))
    }
}
