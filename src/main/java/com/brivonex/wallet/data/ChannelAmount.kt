/*
 * Carries one payment channel's share of a withdrawal and formats that share as a yuan string for
 * display.
 */
package com.brivonex.wallet.data

import java.io.Serializable
import java.math.BigDecimal

data class ChannelAmount(
        /**
         * 渠道编码
         */
        val signedCode: String?,
        /**
         * 渠道
         */
        val signedName: String?,
        /**
         * 人民币金额
         */
        val totalAmount: BigDecimal?
) : Serializable {

    /**
     * 渠道金额显示
     * 0.0000 可显示为0元
     */
    fun remakeTotalAmount(): String {
        var temp = this.totalAmount
        if (temp?.toDouble() == 0.0) temp = BigDecimal(0)
        //保留有效数字
        val amount: String? = temp?.stripTrailingZeros()?.toPlainString()
        // A null amount or a zero at any scale gives "0元", and 8.50 gives "8.5元".
        return (if (amount.isNullOrEmpty()) "0" else amount) + "元"
    }

}
