/*
 * Groups three nullable AppointmentSchedulingData values, one each for afternoon, evening and
 * morning.
 */
package com.brivonex.outpatient.data

data class Scheduling(
    val afternoon: AppointmentSchedulingData?,
    val evening: AppointmentSchedulingData?,
    val morning: AppointmentSchedulingData?
)
