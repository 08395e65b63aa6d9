/*
 * Serializable record of a close date, stopping time period and weekday, all nullable.
 */
package com.brivonex.outpatient.data

import java.io.Serializable

data class CloseSettingData(
    val closeDate: String?,
    val stoppingTimePeriod: String?,
    val weekday: String?
) : Serializable
