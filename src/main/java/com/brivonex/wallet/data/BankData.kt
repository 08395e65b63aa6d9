/*
 * Serializable bank card record with display helpers; getBankAndBranch joins bank and branch and
 * treats a null part as empty.
 */
package com.brivonex.wallet.data

import com.brivonex.utils.string.StringUtil
import java.io.Serializable

data class BankData(
    var account: String? = null, //银行卡号
    var accountId: String? = null,
    var bank: String? = null, //银行名字
    var bankDistrict: String? = null,
    var bankName: String? = null,//银行支行信息
    var defaultCard: Boolean = false,
    var id: Int? = null,
    var name: String? = null//用户名
) : Serializable {

    fun getBankAndBranch(): String {
        return (this.bank ?: "") + (this.bankName ?: "")
    }

    /**
     * Side effect: a null or empty bank or account is rewritten to "" on this object before
     * building the bank name, two spaces, then StringUtil's text for the account.
     */
    fun remakeBankNameAndCard(): String {
        if (bank.isNullOrEmpty()) {
            bank = ""
        }
        if (account.isNullOrEmpty()) {
            account = ""
        }
        return "$bank  ${StringUtil.bankCardTakeLastFourText(account)}"
    }
}
