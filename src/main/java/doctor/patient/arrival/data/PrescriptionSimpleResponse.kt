/*
 * Holds a prescription's audit and status details, with every field nullable.
 */
package doctor.patient.arrival.data

data class PrescriptionSimpleResponse(
    val auditReason: String?,
    val auditTime: Int?,
    val createTime: String?,
    val effectMilliseconds: Int?,
    val finishType: String?,
    val id: String?,
    val status: String?
)
