/*
 * Describes one withdrawal record, implements Serializable, and formats its bank and money fields
 * as display text. remakeBank sets null bank fields to empty strings on the object itself, so
 * calling it changes the object's later state. The amount formatters show null or zero as "0元".
 */
package com.brivonex.wallet.data

import com.brivonex.utils.string.StringUtil
import java.io.Serializable
import java.math.BigDecimal

data class CashRecordDetailData(
        /**
         * 银行卡号
         */
        var bankCard: String?,
        /**
         * 银行卡信息
         */
        var bankName: String?,
        /**
         * 总提现金币
         */
        val cashGoldNumber: BigDecimal?,
        /**
         * 第三方支付方式
         */
        val channelAmounts: List<ChannelAmount>?,
        /**
         * 提现时间
         */
        val confirmTime: String?,
        /**
         * 订单号
         */
        val orderNumber: String?,
        /**
         * 关联订单列表
         */
        val orders: List<Order>?,
        /**
         * 订单提现状态
         */
        val status: String?,
        /**
         * 状态名称
         */
        val statusName: String?,
        /**
         * 人民币总金额，单位元
         */
        val totalAmount: BigDecimal?,
        /**
         * 人民币总税，单位元
         */
        val totalTax: BigDecimal?,
        /**
         * 提现方式名称
         */
        val withdrawTypeName: String?
) : Serializable {

    fun remakeBank(): String {
        // This changes bankName on the object, so after the first call a null reads as "" here and
        // in equals and hashCode.
        if (null == this.bankName || this.bankName!!.isEmpty()) this.bankName = ""
        if (null == this.bankCard || this.bankCard!!.isEmpty()) this.bankCard = ""
        // Joins the name and the card text with two spaces, so when both are empty the result is
        // just the two spaces.
        val msg = this.bankName + "  " + StringUtil.bankCardTakeLastFourText(this.bankCard)
        return if (msg.isEmpty()) "" else msg
    }

    /**
     * 税表示
     * 0.0000 可显示为0元
     */
    fun remakeTotalTax(): String {
        var temp = this.totalTax
        // Comparing as a double catches zero at any scale, such as 0.0000. Replacing it with
        // BigDecimal(0) makes the output exactly "0".
        if (temp?.toDouble() == 0.0) temp = BigDecimal(0)
        //保留有效数字
        val tax: String? = temp?.stripTrailingZeros()?.toPlainString()
        // A null totalTax gives "0元", and 1.2300 gives "1.23元".
        return (if (tax.isNullOrEmpty()) "0" else tax) + "元"
    }

    /**
     * 金额显示
     * 0.0000 可显示为0元
     */
    fun remakeTotalAmount(): String {
        var temp = this.totalAmount
        if (temp?.toDouble() == 0.0) temp = BigDecimal(0)
        //保留有效数字
        val amount: String? = temp?.stripTrailingZeros()?.toPlainString()
        // Formats the same way as the tax: 50.00 gives "50元", and a null or zero totalAmount gives
        // "0元".
        return (if (amount.isNullOrEmpty()) "0" else amount) + "元"
    }
}
