/*
 * Groups nullable counts and flags as read-only properties, so every reader must handle null.
 */
package com.garlelin.consult.data

data class ConsultBordData(
    val bindingWeiBo: Boolean?,
    val consultingCount: Int?,
    val doctorId: String?,
    val enabled: Boolean?,
    val historyConsultCount: Int?,
    val patientCount: Int?,
    val todayRemainingCapacity: Int?
)
