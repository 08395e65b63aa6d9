package com.brivonex.mine.data

import java.math.BigDecimal

/**
 * 我的钱包金币统计（d/app/v1/wallet/goldStatistics），"我的"页用它刷新金币数据。
 */
data class CoinStatisticsData(
    val amountIncome: BigDecimal? = null,
    val freezingGold: BigDecimal? = null,
    val bankCard: Int? = null,
    val remainGold: BigDecimal? = null,
    val todayIncome: BigDecimal? = null,
)
