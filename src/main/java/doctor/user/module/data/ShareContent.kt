/*
 * Immutable value mixing nullable strings, integer counts that default to zero, and List<Any>
 * fields that default to empty.
 */
package doctor.user.module.data

data class ShareContent(
        val QRCodeUrl: String? = "",
        val applauseRate: String? = "",
        val areasExpertise: String? = "",
        val consultCount: Int? = 0,
        val illnessTagNames: List<Any>? = listOf(),
        val joinDays: Int? = 0,
        val lovePoint: Int? = 0,
        val medalNames: List<Any>? = listOf(),
        val officialAccountsNickName: String? = ""
)
