/*
 * Immutable record; every field defaults to an empty string, zero or false, so it can be built
 * without arguments.
 */
package com.brivonex.outpatient.data

data class TemporaryCloseData(
    val closeDate: String? = "",
    val createTime: String? = "",
    val doctorId: String? = "",
    val id: Int? = 0,
    val status: Boolean? = false,
    val stoppingTimePeriod: String? = "",
    val updateTime: String? = "",
    val weekday: String? = ""
)
