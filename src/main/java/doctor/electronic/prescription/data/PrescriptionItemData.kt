/*
 * Holds one prescription with patient fields, drugs and a raw status string, and derives display
 * strings from them; it is Serializable, and isExpand is its only mutable field.
 */
package doctor.electronic.prescription.data

import doctor.electronic.prescription_export.data.DrugDetailData
import java.io.Serializable

data class PrescriptionItemData(
    val createTime: Long?,
    val diseaseNames: ArrayList<String>?,
    val prescriptionDrugs: ArrayList<DrugDetailData>?,
    var isExpand: Boolean = false,
    val id: String?,
    val patientNewAge: String?,
    val patientId: String?,
    val patientSex: String?,
    val patientTrueName: String?,
    val prescriptionNewStatus: String?,
): Serializable {

    fun makeStatus(): String {
        // Matches against the enum names, since an enum's default toString returns its name; INIT,
        // null or unknown values give an empty string.
        return when (prescriptionNewStatus) {
            PrescriptionStatusEnum.WAITING_AUDIT.toString() -> "审方中"
            PrescriptionStatusEnum.AUDIT_REFUSED.toString() -> "审方不通过"
            PrescriptionStatusEnum.EFFECTIVE.toString() -> "已生效"
            PrescriptionStatusEnum.INVALID.toString() -> "已失效"
            else -> ""
        }
    }

    /**
     * Null parts print as the text null, so all-null fields give null/null/null.
     */
    val title: String
        get() = "${patientTrueName}/${patientSex}/${patientNewAge}"

    val diseaseStr: String
        get() {
            var result = ""
            // Puts 、 only between items, so [a, b] gives a、b; a null or empty list gives an empty
            // string.
            if (!diseaseNames.isNullOrEmpty()) {
                diseaseNames.forEachIndexed { index, item ->
                    if (index == diseaseNames.size - 1) {
                        result += item
                    } else {
                        result += "$item、"
                    }
                }
            }
            return result
        }
}
