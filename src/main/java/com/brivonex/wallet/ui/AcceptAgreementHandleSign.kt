/*
 * Callback that stores the returned sign data on the activity and, when data is present, either
 * opens auto cash with the dialog or dismisses the dialog and goes to the checking table.
 */
package com.brivonex.wallet.ui

import com.brivonex.basenet.data.Response
import com.brivonex.dialog.comm.IDialog
import com.brivonex.wallet.data.SignData

internal class AcceptAgreementHandleSign(val activity: MyWalletActivity, val response: Response<SignData>, val dialog: IDialog) : () -> Unit {
    override fun invoke() {
        // Stored even when null, so an empty response clears earlier sign data and then does
        // nothing else.
        activity.mSignData = response.data
        if (response.data != null) {
                // Auto cash is chosen only when bank card, certification and automatic.hasSatisfy
                // are all true; any null counts as false, and the dialog is handed to openAutoCash
                // instead of being dismissed here.
                if (response.data?.hasBankCard == true && response.data?.checkCertification == true) {
                    if (response.data?.automatic?.hasSatisfy == true) {
                        activity.openAutoCash(dialog)
                        return
                    }
                }
                dialog.dismiss()
                activity.gotoCheckingTableActivity(true)
        }
    }
}
