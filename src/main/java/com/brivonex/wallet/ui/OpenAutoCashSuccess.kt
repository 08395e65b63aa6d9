/*
 * Callback that dismisses the given dialog and toasts the open-success string only when the
 * response carries data; a null body changes nothing.
 */
package com.brivonex.wallet.ui

import com.brivonex.basenet.data.Response
import com.brivonex.dialog.comm.IDialog
import com.brivonex.wallet.R

internal class OpenAutoCashSuccess(val response: Response<Any>, val dialog: IDialog, val activity: MyWalletActivity) : () -> Unit {
    override fun invoke() {
        if (response.data != null) {
            dialog.dismiss()
            activity.showToast(activity.getString(R.string.wallet_open_success_tip))
        }
    }
}
