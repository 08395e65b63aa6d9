/*
 * Immutable value holding the fields of one income record detail, including a BigDecimal amount
 * and a numeric status.
 */
package com.brivonex.wallet.data

import java.math.BigDecimal

/**
 * Every property defaults to null, so any subset may be supplied.
 */
data class IncomeRecordDetailData constructor(
    val account: String? = null,
    val bankType: String? = null,
    val bizName: String? = null,
    val cashGoldNumber: BigDecimal? = null,
    val orderId: String? = null,
    val orderType: String? = null,
    val settlementTime: String? = null,
    val signedName: String? = null,
    val status: Int? = null,
    val statusName: String? = null,
    val tradeId: String? = null,
    val withdrawTypeName: String? = null
)
