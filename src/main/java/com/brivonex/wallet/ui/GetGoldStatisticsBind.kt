/*
 * Callback that, when the statistics response carries data, caches it on the activity and fills
 * the gold amount views and the bank card tip.
 */
package com.brivonex.wallet.ui

import com.brivonex.basenet.data.Response
import com.brivonex.wallet.data.CoinStatisticsData

internal class GetGoldStatisticsBind(val response: Response<CoinStatisticsData>, val activity: MyWalletActivity) : () -> Unit {
    override fun invoke() {
        response.data?.let {
                    val activity = activity
                    activity.mCoinStatisticsData = it
                    val binding = activity.mBinding
                    // stripTrailingZeros then toPlainString turns 12.500 into 12.5 and 100.00 into
                    // 100 instead of 1E+2; a null amount sets null text.
                    binding.tvTodayGold.text = it.todayIncome?.stripTrailingZeros()?.toPlainString()
                    binding.tvFreezeGoldCount.text = it.freezingGold?.stripTrailingZeros()?.toPlainString()
                    binding.tvTotalGold.text = it.amountIncome?.stripTrailingZeros()?.toPlainString()
                    binding.tvGoldCoinsRemaining.text = it.remainGold?.stripTrailingZeros()?.toPlainString()

                    // Read back from the activity field just assigned, with null becoming 0; a
                    // count of 3 shows 3张, while 0 or below shows 去绑卡.
                    val bankCards = activity.mCoinStatisticsData?.bankCard ?: 0
                    val tip = if (bankCards > 0) "${bankCards}张" else "去绑卡"
                    binding.tvBindBankTip.text = tip
                }
    }
}
