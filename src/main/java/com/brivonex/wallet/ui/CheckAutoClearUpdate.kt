/*
 * Callback that saves the returned sign data on the activity, shows or hides the title bar's right
 * view by whether automatic clearing exists, and may show the explanation dialog.
 */
package com.brivonex.wallet.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.wallet.data.SignData

internal class CheckAutoClearUpdate(val activity: MyWalletActivity, val response: Response<SignData>) : () -> Unit {
    override fun invoke() {
        activity.mSignData = response.data
        if (response.data != null) {
                // A null data or automatic block counts as false here, so the right view is
                // hidden.
                if (response.data?.automatic?.hasAutomatic == true) {
                    activity.baseRootDelegate.titleBar?.rightView?.visible()
                } else {
                    activity.baseRootDelegate.titleBar?.rightView?.gone()
                }
                // The dialog shows only when hasAutomaticOpen is exactly false and hasShowExplains
                // is true; a null hasAutomaticOpen skips it.
                if (response.data?.automatic?.hasAutomaticOpen == false
                        && response.data?.automatic?.hasShowExplains == true) {
                    activity.showAutoClearDialog(response.data?.automatic?.explains)
                }                
        }
    }
}
