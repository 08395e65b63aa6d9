package doctor.electronic.prescription.data

/**
 * 初诊信息中的就诊人：性别、年龄、身高体重、末次月经与过敏药物，开处方页按这些字段拼出患者信息。
 */
data class DiagnosePatientData(
    val patientId: String? = null,
    val gender: String? = null, // MALE / FEMALE（或 1 / 2）
    val age: String? = null,
    val ageUnit: String? = null, // 岁 / 月 / 天，缺省为岁
    val height: String? = null, // cm
    val weight: String? = null, // kg
    val lastMenstrualPeriodBeginDate: String? = null,
    val sensitivedrug: String? = null // 过敏药物
) {
    /** 性别的中文，未知时为空。 */
    fun getGenderStr(): String? = when (gender?.uppercase()) {
        "MALE", "1", "男" -> "男"
        "FEMALE", "2", "女" -> "女"
        else -> null
    }

    /** 年龄连同单位，例如 "35岁"、"8月"。 */
    fun ageAndUnit(): String = "${age.orEmpty()}${if (ageUnit.isNullOrEmpty()) "岁" else ageUnit}"
}
