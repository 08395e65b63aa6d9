/*
 * Routes native URIs with host wallet to wallet screens. The path with its slashes removed names
 * the destination, and most paths simply open a router route. editBankCard also builds a bundle
 * from query parameters, so the card detail screen opens in bind or edit mode. Unknown paths and a
 * null path do nothing.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpWallet {

    companion object : BaseSingleton<JumpWallet>() {
        override fun creator(): JumpWallet {
            return JumpWallet()
        }
    }

    fun goToSomePage(uri: Uri) {
        // For example /bankCardList becomes bankCardList and opens BankListActivity.
        when (uri.path?.replace("/", "")) {
            "furtherInfoManager" -> {
                ARouter.getInstance().build("/wallet/CheckingTableActivity").navigation()
            }
            "taxationSignatureManagement" -> {
                ARouter.getInstance().build("/wallet/ElectricSigningManager").navigation()
            }
            "myWallet" -> {
                ARouter.getInstance().build("/wallet/MyWalletActivity").navigation()
            }
            "bankCardList" -> {
                ARouter.getInstance().build("/wallet/BankListActivity").navigation()
            }
            "goldCash" -> {
                ARouter.getInstance().build("/wallet/ExchangeGoldActivity").navigation()
            }
            "transactionRecord" -> {
                ARouter.getInstance().build("/wallet/WalletRecordActivity").navigation()
            }
            "editBankCard" -> {
                // A missing or empty cardNumber selects BANK_DETAIL_TYPE_BIND and any other value
                // selects BANK_DETAIL_TYPE_EDIT, while the raw value, possibly null, is still
                // stored under BANK_ACCOUNT.
                val bankAccount = uri.getQueryParameter("cardNumber")
                val firstBank = uri.getQueryParameter("isFisrtCard")
                val bundle = Bundle().apply {
                    putString("BANK_DETAIL_TYPE", if (bankAccount.isNullOrEmpty()) "BANK_DETAIL_TYPE_BIND" else "BANK_DETAIL_TYPE_EDIT")
                    putString("BANK_ACCOUNT", bankAccount)
                    // Only the exact lowercase text true sets the flag; TRUE, 1 or a missing
                    // parameter all give false.
                    putBoolean("NOT_BIND_ANY_BANK_CARD", firstBank == "true")
                }
                ARouter.getInstance().build("/wallet/BankDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }

        }
    }
}
