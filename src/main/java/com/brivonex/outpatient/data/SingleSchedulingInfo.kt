/*
 * Immutable record of one scheduling entry; every field is nullable and must be passed, since none
 * has a default.
 */
package com.brivonex.outpatient.data

data class SingleSchedulingInfo(
    val doctorId: String?,
    val hospitalAddress: String?,
    val hospitalSpecificLocation: String?,
    val id: Int?,
    val sourceNumber: Int?,
    val visitEndTime: String?,
    val visitHospitalName: String?,
    val visitStartTime: String?,
    val weekdayTime: String?,
)
