/*
 * Handles confirmation of the price dialog by writing the range into the template data, showing it
 * on screen and rechecking preview status; cancel does nothing.
 */
package com.brivonex.caseanalyse.ui.oral

import android.annotation.SuppressLint
import android.view.View
import com.brivonex.caseanalyse.widgets.dialog.InputPriceDialog

/**
 * CaseWriteOralCavityTemplateActivity  编辑建议价格
 */
class CaseWriteOralCavityTemplateActivityPriceDialogCallback(
    private val activity: CaseWriteOralCavityTemplateActivity
) : InputPriceDialog.IDialogCallback {
    @SuppressLint("SetTextI18n")
    override fun onConfirm(position: Int, data: Any?) {
        // Expects "low~high", e.g. "100~200" gives 100 and 200; with no "~", reading price[1]
        // throws.
        val price = data.toString().split("~")
        activity.mTemplateData.price1 = price[0]
        activity.mTemplateData.price2 = price[1]
        activity.mBinding.tvProposedPrice.visibility = View.VISIBLE
        activity.mBinding.tvEmptyProposedPrice.visibility = View.GONE
        activity.mBinding.tvProposedPrice.text = price[0] + "元" + "~" + price[1] + "元"
        activity.checkPreViewStatus()
    }

    override fun onCancel(position: Int) {
    }
}
