/*
 * Holds one drug selected on a prescription and builds the Chinese display strings for its usage,
 * remark and name from its nullable fields. gotBusinessUsageDosage prefers the preformatted
 * businessUsageDosage and falls back to getUseStr, which assembles the text piece by piece.
 */
package doctor.electronic.prescription_export.data

import java.io.Serializable

/**
 * 处方单中选中的单个药品的数据
 */
data class DrugDetailData(
    var justShow: Boolean = false,//只是显示
    var efficiency: String? = null,
    var usingType: String? = null,
    var approvalNumber: String? = null,
    var code: String? = null,
    var createTime: String? = null,
    var manufacturer: String? = null,
    var prescriptionId: String? = null,
    var retailPrice: Number? = null,
    var updateTime: String? = null,
    var dosePerTime: String? = null,
    var doseUnit: String? = null,
    var frequency: String? = null,
    var medicationMethod: String? = null,
    var medicationMethodTime: String? = null,
    var businessUsageDosage: String? = null,
    var method: String? = null,
    var name: String? = null,
    var alias: String? = null,
    var platformGoodsName: String? = null,
    var specification: String? = null,
    var shelfLife: String? = null,
    var intendedFor: String? = null,
    var taboo: String? = null,
    var note: String? = null,
    var url: String? = null,
    var image: String? = null,
    var comment: String? = null,
    var drugId: Long = 0,
    var id: Long = 0,
    var quantity: Int = 1,
    var useTime: String? = null,

    var storeCode: String? = null,//自定义的 补充字段
    var drugLabel: String? = null,//自定义的 补充字段
    var supplier: String? = null,//自定义的 补充字段
    var supplierName: String? = null,//自定义的 补充字段
    var available: Boolean? = true,//自定义的 补充字段

    var templateDiagnosisId: String? = null, // 模板诊断id
    var templateId: String? = null // 模板id
) : Serializable {
    /**
     * Each non-empty field adds its piece in a fixed order, and empty ones are skipped. For
     * example, frequency "每日3次", dosePerTime "2" and doseUnit "片", with the rest empty, give
     * "用法用量: 每日3次, 每次2片,".
     */
    fun getUseStr(): String {
        var str = "用法用量:"
        if (!frequency.isNullOrEmpty()) {
            // Overwrites the bare prefix, which is safe only because this is the first step.
            str = "用法用量: $frequency,"
        }
        if (!dosePerTime.isNullOrEmpty()) {
            str = "$str 每次$dosePerTime$doseUnit,"
        }
        if (!medicationMethodTime.isNullOrEmpty()) {
            str = "$str $medicationMethodTime"
        }
        // There is no space before the method, so it directly follows medicationMethodTime when
        // both are set.
        if (!medicationMethod.isNullOrEmpty()) {
            str = "$str$medicationMethod,"
        }
        if (!useTime.isNullOrEmpty()) {
            str = "$str $useTime"
        }
        return str
    }

    /**
     * A non-empty businessUsageDosage wins outright, and the separate dose fields are then
     * ignored.
     */
    fun gotBusinessUsageDosage(): String {
        if (!businessUsageDosage.isNullOrEmpty()) {
            return "用法用量:$businessUsageDosage"
        }
        return getUseStr()
    }

    /**
     * 药品备注
     */
    fun getRemarkStr(): String {
        // Returns an empty string rather than null when there is no comment.
        if (comment.isNullOrEmpty().not()) {
            return "医生备注：$comment"
        }
        return ""
    }
    /**
     * 药品名称
     */
    fun remakeName():String{
        // For example, name "阿莫西林" with alias "胶囊" gives "[阿莫西林]胶囊". A null name drops the
        // brackets, and a null alias adds nothing.
        return  (name?.let { "[$it]" }?:"") + (alias?:"")
    }
}
