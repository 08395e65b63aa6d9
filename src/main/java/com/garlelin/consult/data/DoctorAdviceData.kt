/*
 * Holds a consultation's status, appraisal, price and round counts; round and roundLimitation
 * default to 0, and the rest are nullable.
 */
package com.garlelin.consult.data

import java.io.Serializable

data class DoctorAdviceData(
    val appraise: AppraiseData?,
    val finishType: String?,
    val price: String?,
    val lastConsultTime: Long?,
    val lastConsultId: String?,
    val questionRequirement: String?,
    val refundAuditStatus: Any?,
    val round: Int = 0,
    val roundLimitation: Int = 0,
    val showOutpatient: Boolean?,
    val showRefundTip: Boolean?,
    val status: String?
) : Serializable {

    fun needShowChatUi(): Boolean {
        // True only for ANSWER, REQUEST or QUESTION; null or any other status gives false.
        return when(status) {
            "ANSWER", "REQUEST", "QUESTION" -> true
            else -> false
        }
    }

}
