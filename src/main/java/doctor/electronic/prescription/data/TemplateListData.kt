/*
 * Holds a serializable prescription template: creator and source metadata, diagnostic labels,
 * template drugs and mutable expand/select flags. labelTypeEnum maps the raw labelType string to
 * TemplateTypeEnum, returning DEF for null or unrecognized values. remakeDisease builds one
 * display string from the diagnostic labels.
 */
package doctor.electronic.prescription.data

import doctor.electronic.prescription_export.data.DrugDetailData
import java.io.Serializable

data class TemplateListData(
    val comment: String? = "",
    val createUserId: String? = "",
    val sourceId: String? = "",
    val sourceType: String? = "",
    var diagnosticLabelList: ArrayList<DiagnosticLabel>? = arrayListOf(),
    val templateStatus: String? = "",
    var templateType: String? = null,
    val createName: String? = "",
    val createTime: String? = "",
    var id: String? = "",
    val labelType: String? = null,
    var templateDrugs: ArrayList<DrugDetailData>? = arrayListOf(),
    var templateName: String? = "",
    var hasExpand: Boolean? = false,
    var hasSelect: Boolean? = false
) : Serializable {

    /*
    * 枚举后类型
    * */
    fun labelTypeEnum() = when (labelType) {
        "RECOMMEND" -> TemplateTypeEnum.RECOMMEND
        "COPY" -> TemplateTypeEnum.COPY
        "CUSTOMIZE" -> TemplateTypeEnum.CUSTOMIZE
        else -> TemplateTypeEnum.DEF
    }
    /*
    * 拼接非空诊断标签，以“、”分隔
    * */
    fun remakeDisease(): String {
        var s = ""
        // A null list or all-empty labels yield an empty string, and empty labels add no
        // separator; labels "A", "", "B" give "A、B".
        diagnosticLabelList?.forEachIndexed { index, diagnosticLabel ->
            if (!diagnosticLabel?.diagnosticLabel.isNullOrEmpty()) {
                // The separator precedes every non-empty label except the first one joined.
                if (s.isNotEmpty()){
                    s += ("、")
                }
                s += diagnosticLabel?.diagnosticLabel
            }
        }
        return s
    }
}
