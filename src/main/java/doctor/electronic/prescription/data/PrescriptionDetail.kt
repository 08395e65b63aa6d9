/*
 * Holds one prescription's details as a data class of nullable fields and builds the display
 * values from them. The drug and diagnosis list helpers take a justShow flag and pass it to every
 * item they return. The string helpers each add a fixed Chinese label and skip missing parts
 * instead of failing on null. None of the helpers depends on another helper or on call order.
 */
package doctor.electronic.prescription.data

import com.brivonex.utils.date.TimeUtil
import doctor.electronic.prescription_export.data.DrugDetailData
import java.util.Date

/**
 * Most fields are nullable with no default, so callers must pass them explicitly. The age shown to
 * users comes from patientNewAge, not patientAge.
 */
data class PrescriptionDetail(
     val auditTime: Long?,
     val auditUserCode: String?,
     val auditUserName: String?,
     val auditUserSignImageUrl: String?,
     val businessType: String?,
     val continuationId: String?,
     val createTime: Long?,
     val diagnosticResults: String?,
     val diseaseNames: ArrayList<String>?,
     val diseasesType: String?,
     val doctorId: String?,
     val doctorRealName: String?,
     val doctorSignImageUrl: String?,
     val effectMilliseconds: Long?,
     val hasContinuation: Boolean = false,
     val id: String?,
     val medicalAdvice: String?,
     val orderId: String?,
     val organizationName: String?,
     val patientNewAge: String? = "0",
     val patientAge: Int? = 0,
     val patientComplaint: String?,
     val patientId: String?,
     val patientSex: String?,
     val patientTrueName: String?,
     val payOrderId: String?,
     val payUrl: String?,
     val prescriptionDrugs: ArrayList<DrugDetailData>?,
     val prescriptionImageUrl: String?,
     val readStatus: Boolean = false,
     val source: String?,
     val finishType: String?,
     val totalPrice: Number?,
     val type: String?,
     val uniqueId: String?,
     val userId: String?,
     val auditReason: String?,
     val visitTime: String?,
     val prescriptionNewStatus: String?,
     val departmentName:String?,// 科室名称
     val departmentId:String?,// 科室id
     val internetHospitalName:String?,// 互联网医院名称
     val lactation:Boolean?,
     val prescriptionLabel:String?// 处方状态标签
) {
    /**
     * @param justShow 判断是否处于详情展示状态
     * @return ArrayList<DrugDetailData>
     */
    fun getDrugList(justShow: Boolean = false): ArrayList<DrugDetailData> {
        if (prescriptionDrugs.isNullOrEmpty()) {
            return arrayListOf()
        } else {
            val result = arrayListOf<DrugDetailData>()
            // Sets justShow on the elements of prescriptionDrugs themselves, and the returned list
            // holds those same elements, so a later call with another flag also changes lists
            // returned earlier.
            prescriptionDrugs.forEach {
                it.justShow = justShow
                result.add(it)
            }
            return result
        }
    }


    /**
     * @param justShow 判断是否处于详情展示状态
     *@return 病症诊断列表
     */
    fun getDiseaseNameList(justShow: Boolean = false): ArrayList<SicknessListItemData> {
        if (diseaseNames.isNullOrEmpty()) {
            return arrayListOf()
        } else {
            val result = arrayListOf<SicknessListItemData>()
            // Each name becomes a new SicknessListItemData, so, unlike getDrugList, nothing in
            // diseaseNames is changed.
            diseaseNames.forEach {
                result.add(
                    SicknessListItemData(
                        name = it,
                        justShow = justShow
                    )
                )
            }
            return result
        }
    }

    /**
     *@return 病症诊断名称，以"、"分隔
     */
    fun getDiseaseNameStr(): String {
        var diseaseNameStr = ""
        if (diseaseNames.isNullOrEmpty()) {
            return diseaseNameStr
        } else {
            // The last name gets no trailing separator: ["A","B","C"] gives "A、B、C", and a single
            // name gives just "A".
            for (index in 0 until diseaseNames.size) {
                if (index == diseaseNames.size - 1) {
                    diseaseNameStr = diseaseNameStr + diseaseNames[index]
                } else {
                    diseaseNameStr = diseaseNameStr + diseaseNames[index] + "、"

                }
            }
            return diseaseNameStr
        }
    }


    // The sex and age parts each start with a space, so if the name is missing the result begins
    // with a space. With all three parts set, the result reads "患者：name sex age".
    fun getPatientInfo(): String {
        var info = ""
        if (!patientTrueName.isNullOrEmpty()) {
            info += "患者：$patientTrueName"
        }

        if (!patientSex.isNullOrEmpty()) {
            info += " $patientSex"
        }

        if (!patientNewAge.isNullOrEmpty()) {
            info += " $patientNewAge"
        }

        return info
    }

    fun getTimeStr(): String {
        val sdf = TimeUtil.chinaYMDDot
        val date = when {
            // Audit time wins only when it is positive. Otherwise create time is used, even if it
            // is 0, and if both are missing the result is just "日期：".
            auditTime != null && auditTime > 0L -> sdf.format(Date(auditTime))
            createTime != null -> sdf.format(Date(createTime))
            else -> ""
        }
        return "日期：$date"
    }


    fun getPeriodValidityTimeStr(): String {
        // Integer division truncates: 5400000 ms gives 5400 s, then 90 min, then 1 hour. A null
        // value leaves the number empty, so the result is "处方有效期：小时".
        val hour = effectMilliseconds?.div(1000)?.div(60)?.div(60)?.toString() ?: ""
        return "处方有效期：${hour}小时"
    }
}
