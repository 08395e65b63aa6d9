/*
 * Callback that stores the returned sign data and, when data is present, routes to gold exchange
 * or to the checking table.
 */
package com.brivonex.wallet.ui

import com.brivonex.basenet.data.Response
import com.brivonex.wallet.data.SignData

internal class SignJudgmentRoute(val activity: MyWalletActivity, val response: Response<SignData>) : () -> Unit {
    override fun invoke() {
        activity.mSignData = response.data
        if (response.data != null) {
                // Exchange needs bank card and certification true and needSigned exactly false; a
                // null needSigned goes to the checking table.
                if ((response.data?.hasBankCard == true) && (response.data?.checkCertification == true) && (response.data?.needSigned == false)) {
                    activity.gotoExchangeGoldActivity()
                } else {
                    activity.gotoCheckingTableActivity()
                }
        }
    }

}
