/*
 * Holds withdrawal configuration amounts and gives Float and plain-string views of canCashNumber
 * and minGoldNumber, treating a null amount as zero.
 */
package com.brivonex.wallet.data

import java.math.BigDecimal

data class CashConfigData(
        val canCashNumber: BigDecimal? = null,
        val tipsMessage: String? = null,
        val monthTotalNumber: String? = null,
        val surplusCashNumber: BigDecimal? = null,
        val useNumber: String? = null,
        val minGoldNumber: BigDecimal? = null
) {

        fun reCanCashNumber(): Float {
                // A null amount yields 0f instead of failing.
                if (this.canCashNumber == null) return BigDecimal(0).toFloat()
                return this.canCashNumber.toFloat()
        }

        fun remakeCanCashNumber(): String {
                // For example, 12.50 becomes "12.5" and 100 becomes "100", because toPlainString
                // undoes the 1E+2 form that stripTrailingZeros produces.
                return (this.canCashNumber ?: BigDecimal(0)).stripTrailingZeros().toPlainString()
        }

        fun reMinGoldNumber(): Float {
                if (this.minGoldNumber == null) return BigDecimal(0).toFloat()
                return this.minGoldNumber.toFloat()
        }

        /**
         * Uses the same zero fallback and formatting as remakeCanCashNumber.
         */
        fun remakeMinGoldNumber(): String {
                return (this.minGoldNumber ?: BigDecimal(0)).stripTrailingZeros().toPlainString()
        }
}
