/*
 * Slot record whose id, number, status and timeslot are fixed at construction, while visit times
 * and hospital details stay writable and default to empty strings.
 */
package com.brivonex.outpatient.data

data class Evening(
    val id: Int?,
    val sourceNumber: Int?,
    val sourceStatus: String?,
    val timeslot: String?,
    var visitEndTime: String? = "",
    var visitHospitalName: String? = "",
    var visitStartTime: String? = "",
    var hospitalAddress: String? = "",
    var hospitalSpecificLocation: String? = ""
)
