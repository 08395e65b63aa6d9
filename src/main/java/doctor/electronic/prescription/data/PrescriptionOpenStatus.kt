/*
 * Carries a prescription-sheet status record whose fields all have defaults, so it can be built
 * with no arguments.
 */
package doctor.electronic.prescription.data

/**
 * Only hasApply is non-nullable; phone defaults to null, and every other field to empty, zero or
 * false.
 */
data class PrescriptionOpenStatus(
    val hasApply: Boolean = false,
    val phone: String? = null, // phone
    val doctorId: String? = "", // 医生ID
    val id: Int? = 0, // 处方笺ID
    val internetHospitalName: String? = "", // 互联网医院名称
    val internetHospitalNameEnum: String? = "",
    val switchStatus: Boolean? = false, // 处方笺开关状态
    val userOperationStatus: Boolean? = false // 用户操作状态

)
