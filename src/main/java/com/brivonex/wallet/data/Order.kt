/*
 * Serializable order summary that can render its amount as plain text.
 */
package com.brivonex.wallet.data

import java.io.Serializable
import java.math.BigDecimal

data class Order(
    val bizName: String?, val cashGoldNumber: BigDecimal?,
    val orderType: String?, val settlementTime: String?,
    val source: String?, val tradeId: String?
) : Serializable {
    fun remakeCashGoldNumber(): String {
        // 12.500 gives "12.5"; a null amount gives an empty string.
        return cashGoldNumber?.stripTrailingZeros()?.toPlainString() ?: ""
    }
}
