package doctor.electronic.prescription.data

/**
 * 开具处方信息
 *
 * @property status        处方状态
 * @property diseasesType   疾病类型
 */
data class PrescriptionRecordData(val createTime: Long, val diseaseNames: ArrayList<String>, val diseasesType: String?, val id: String?, val medicalAdvice: String?, val status: String? )
