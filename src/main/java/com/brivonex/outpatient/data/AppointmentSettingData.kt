/*
 * Carries appointment settings: bond, age limits, disease requirement, enabled flag and scheduling
 * entries; every field is nullable and defaulted.
 */
package com.brivonex.outpatient.data

data class AppointmentSettingData(
    val bond: Boolean? = false,
    val bondAmount: Int? = 0,
    val diseaseRequirement: String? = "",
    val enabled: Boolean? = false,
    val maximumAge: Int? = -1,
    val minimumAge: Int? = -1,
    val schedulingRequestList: ArrayList<AppointmentSchedulingData>? = null
)
