/*
 * Serializable holder pairing a nullable processing-entry list with nullable statistics.
 */
package com.brivonex.home.data

import java.io.Serializable
import java.util.ArrayList

data class StatisticData(
    val processingData: ArrayList<ProcessingData>?,
    val statisticsData: StatisticsData?,
)  : Serializable
