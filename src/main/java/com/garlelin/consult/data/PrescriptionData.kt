/*
 * Holds nullable prescription fields such as status and invalid reason, with no behavior.
 */
package com.garlelin.consult.data

data class PrescriptionData(
        val auditTime: Int?,
        val createTime: String?,
        val effectMilliseconds: Int?,
        val id: String?,
        val invalidReason: String?,
        val status: String?

) {
}
