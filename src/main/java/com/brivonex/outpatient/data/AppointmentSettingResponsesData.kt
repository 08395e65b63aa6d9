/*
 * Same settings as AppointmentSettingData, except its scheduling list holds SchedulingData; every
 * field is nullable and defaulted.
 */
package com.brivonex.outpatient.data

data class AppointmentSettingResponsesData(
    val bond: Boolean? = false,
    val bondAmount: Int? = 0,
    val diseaseRequirement: String? = "",
    val enabled: Boolean? = false,
    val maximumAge: Int? = -1,
    val minimumAge: Int? = -1,
    val schedulingResponses: ArrayList<SchedulingData>? = null
)
