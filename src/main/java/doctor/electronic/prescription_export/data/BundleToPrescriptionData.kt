package doctor.electronic.prescription_export.data

import java.io.Serializable

//从诊室或者随访跳转到处方单需要带的参数(包含处方单上的姓名等个人信息)
data class BundleToPrescriptionData(
    val businessId: String?,
    val patientId: String?,
    var name: String?,
    var sex: String?,
    var age: String?,
    var description: String?,
    val businessType: String
) : Serializable
