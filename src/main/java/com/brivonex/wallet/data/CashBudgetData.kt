/*
 * Carries a serializable cash withdrawal record and turns its nullable amounts and bank fields
 * into display strings. The amount formatters strip trailing zeros, print without an exponent and
 * fall back to "0" on null.
 */
package com.brivonex.wallet.data

import com.brivonex.utils.string.StringUtil
import java.io.Serializable
import java.math.BigDecimal

data class CashBudgetData(
    var bankCard: String? = null,
    var bankName: String? = null,
    val cashGoldNumber: BigDecimal? = null,
    val channelAmounts: List<ChannelAmount>? = null,
    val confirmTime: String? = null,
    val orderNumber: String? = null,
    val orders: List<Order>? = null,
    val status: Int? = null,
    val statusName: String? = null,
    val totalAmount: BigDecimal? = null,
    val totalTax: BigDecimal? = null,
    val withdrawTypeName: String? = null,
) : Serializable {

    /**
     * Example: 12.500 gives "12.5", 1E+3 gives "1000" and null gives "0".
     */
    fun remakeCashGoldNumber(): String {
        // Zero is replaced by a new BigDecimal so that a zero of any scale prints as "0".
        val number = (if (cashGoldNumber?.toDouble() == 0.0) BigDecimal(0)
        else cashGoldNumber)?.stripTrailingZeros()?.toPlainString()
        return if (number.isNullOrEmpty()) "0" else number
    }

    /**
     * Writes "" back into bankName and bankCard when they are null or empty, so later reads see ""
     * rather than null.
     */
    fun remakeBank(): String {
        if (bankName.isNullOrEmpty()) {
            bankName = ""
        }
        if (bankCard.isNullOrEmpty()) {
            bankCard = ""
        }
        val string = "$bankName  ${StringUtil.bankCardTakeLastFourText(bankCard)}"
        return if (string.isNotEmpty()) string else ""
    }

    fun remakeTotalTax(): String {
        val number = (if (totalTax?.toDouble() == 0.0) BigDecimal(0)
        else totalTax)?.stripTrailingZeros()?.toPlainString()
        // Same formatting as the gold number, plus a fixed suffix character.
        return (if (number.isNullOrEmpty()) "0" else number) + "\u5143"
    }

    fun remakeTotalAmount(): String {
        val number = (if (totalAmount?.toDouble() == 0.0) BigDecimal(0)
        else totalAmount)?.stripTrailingZeros()?.toPlainString()
        return (if (number.isNullOrEmpty()) "0" else number) + "\u5143"
    }
}
