/*
 * Summarizes a prescription whose string fields default to empty, and implements
 * java.io.Serializable.
 */
package doctor.patient.arrival.data

import java.io.Serializable

data class PrescriptionCard(
        val createTime: String? = "",
        val diagnosticResults: String? = "",
        val prescriptionId: String? = "",
        val prescriptionNewStatus: String? = ""
) : Serializable {

    fun makeStatus(): String {
        // Null or unrecognized status codes fall through to else, which returns the same label as
        // EFFECTIVE.
        return when (prescriptionNewStatus) {
            "EFFECTIVE" -> "审方通过"
            "INVALID" -> "已失效"
            "WAITING_AUDIT" -> "审方中"
            "AUDIT_REFUSED" -> "审方不通过"
            else -> "审方通过"
        }
    }
}
