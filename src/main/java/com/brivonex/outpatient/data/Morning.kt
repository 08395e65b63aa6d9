/*
 * Holds one schedule slot; id and the source fields are fixed, while the visit and hospital fields
 * default to empty strings and stay mutable.
 */
package com.brivonex.outpatient.data

data class Morning(
    val id: Int?,
    val sourceNumber: Int?,
    val sourceStatus: String?,
    val timeslot: String?,
    var visitEndTime: String? = "",
    var visitHospitalName: String? = "",
    var visitStartTime: String? = "",
    var hospitalAddress: String? = "",
    var hospitalSpecificLocation: String? = "",
)
