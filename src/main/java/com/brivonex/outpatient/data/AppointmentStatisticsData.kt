/*
 * Three nullable counts with no defaults, so each must be passed.
 */
package com.brivonex.outpatient.data

data class AppointmentStatisticsData(
    val cumulativeVisitsCount: Int?,
    val todayAppointmentCount: Int?,
    val todayVisitCount: Int?
)
