/*
 * Pairs a doctor id with day and weekday strings and a Scheduling; every field may be null.
 */
package com.brivonex.outpatient.data

data class SchedulingData(
        val day: String?,
        val doctorId: String?,
        val scheduling: Scheduling?,
        val weekday: String?,
)
