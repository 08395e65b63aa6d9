/*
 * Holds an electric sign's number, check status, URL and a status list, each with a default.
 */
package doctor.operations.promote.ui.community.model

data class ElectricSign(
    val electricSignNum: Long? = 0L,
    val userCheckStatus: String? = "",
    val signUrl: String? = "",
    val userCheckStatusList: ArrayList<String> = arrayListOf()
)
