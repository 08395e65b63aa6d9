/*
 * Holds a serializable prescription summary and turns its raw status code into a Chinese display
 * label through makeStatus.
 */
package com.garlelin.consult.data

import java.io.Serializable

data class PrescriptionCard(
    val createTime :String?="",
    val diagnosticResults :String?="",
    val prescriptionId :String?="",
    val prescriptionNewStatus :String?=""
): Serializable {

    /**
     * Status codes are matched by exact, case-sensitive string equality, so a lowercase "invalid"
     * gets the default label.
     */
    fun makeStatus(): String {
        // 未列出的状态（包括 EFFECTIVE 和 null）都视为审方通过
        return when (prescriptionNewStatus) {
            "INVALID" -> "已失效"
            "WAITING_AUDIT" -> "审方中"
            "AUDIT_REFUSED" -> "审方不通过"
            else -> "审方通过"
        }

    }
}
