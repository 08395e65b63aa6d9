/*
 * Groups a nullable close date and weekday with a mutable list of timeslot strings.
 */
package com.brivonex.outpatient.data

data class CloseDateAndWeekday(
    val closeDate: String?,
    val weekday: String?,
    val timeslots: MutableList<String>?)
