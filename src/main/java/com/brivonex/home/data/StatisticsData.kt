/*
 * Serializable record of nullable integer counters, plus a fitment flag that defaults to false.
 */
package com.brivonex.home.data

import java.io.Serializable

data class StatisticsData(
    val messageNum: Int?,
    val patientNumber: Int?,
    val patientPvYesterday: Int?,
    val processingIask: Int?,
    val processingPromotion: Int?,
    val processingSaas: Int?,
    val fitmentProcessingData: Boolean = false
) : Serializable
