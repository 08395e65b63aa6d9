/*
 * Routes the statistics response to two places. Processing data refreshes the red dots of the
 * fragment's list fragment, if one exists. Statistics data updates the fragment's statistic UI.
 * Each part is skipped when null.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.data.Response
import com.brivonex.home.data.StatisticData

/**
 * Func: 处理统计数据
 */
class GetStatisticApply(val response: Response<StatisticData>,
                        val fragment: HomeFragment) : ()->Unit {
    override fun invoke() {
        response.data?.let {
            it.processingData?.let {
                fragment.mHomeListFragment?.refreshRedDotUi(it)
            }
            it.statisticsData?.let {
                fragment.updateStatisticUi(it)
            }
        }
    }

}
