/*
 * Carries one diagnosis record as nullable fields, the trailing ones defaulting to null, and
 * builds a one-line patient summary from name, sex and age.
 */
package doctor.electronic.prescription.data

/**
 * 诊断单
 */
data class DiagnoseData(
    val businessId: String?,
    val diagnosticResults: String?,
    val id: Int?,
    val organizationName: String?,
    val patientComplaint: String?, // 患者主诉
    val patientId: String?,
    val pictureUrls: ArrayList<String>?,
    val prescriptionId: String?,
    val source: String?,
    val userId: String?,
    val visitTime: String?,
    val patientTrueName: String?, // 患者真名
    val patientSex: String?, // 患者性别
    val patientAge: Int?, // 患者年龄
    val patientNewAge: String?, // 患者年龄
    val internetHospitalName: String?, // 互联网医院名称
    val prescriptionLabel: String?, // 处方标签
    val businessType: String? = null, // 业务类型
    val patient: DiagnosePatientData? = null, // 就诊人（初诊信息）
    val menstrualStatus: String? = null, // 月经状态
    val pregnantStatus: String? = null, // 是否妊娠
    val suspectedPregnant: String? = null, // 疑似妊娠
    val lactatingStatus: String? = null // 是否哺乳
) {
    /**
     * 获取患者信息 组装
     */
    fun getPatientInfo(): String {
        var patientInfo = ""
        // The label prefix appears only with a name; with sex "女" and age "30" but no name, the
        // result is " 女 30" with a leading space.
        if (!patientTrueName.isNullOrEmpty()) {
            patientInfo += "患者：$patientTrueName"
        }
        if (!patientSex.isNullOrEmpty()) {
            patientInfo += " $patientSex"
        }
        // Unlike name and sex, age is checked only for null, so an empty age still appends a lone
        // space.
        if (patientNewAge != null) {
            patientInfo += " $patientNewAge"
        }
        return patientInfo
    }
}
