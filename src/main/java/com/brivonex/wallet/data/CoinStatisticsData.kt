package com.brivonex.wallet.data

import java.math.BigDecimal

//钱包统计数据
data class CoinStatisticsData(
    val amountIncome: BigDecimal?,
    val freezingGold: BigDecimal?,
    val bankCard: Int?,
    val remainGold: BigDecimal?,
    val todayIncome: BigDecimal?,
)
