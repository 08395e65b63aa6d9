package com.brivonex.outpatient.data

import java.io.Serializable

/** The appeal recorded for an appointment's evaluation (AppointmentData.appealInfo): its audit state. */
data class AppealInfo(
    val appealAuditStatus: String?
) : Serializable
