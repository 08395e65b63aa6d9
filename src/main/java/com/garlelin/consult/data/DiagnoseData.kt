/*
 * Holds the detail fields for a consultation dialog and derives one display line of patient info.
 */
package com.garlelin.consult.data

/**
 * 弹框详情
 */
data class DiagnoseData(
    val businessId: String?,
    val diagnosticResults: String?,//诊断结果
    val id: Int?,
    val organizationName: String?,//机构名称
    val patientId: String?,
    val pictureUrls: ArrayList<String>?,//原始图片地址
    val prescriptionId: String?,//初诊卡id
    val source: String?,
    val userId: String?,
    val visitTime: String?,//问诊时间


    val patientTrueName: String?,//患者名
    val patientSex: String?,//患者性别
    val patientAge: Int?,//患者年龄
    val patientNewAge: String?//患者年龄


) {

    /**
     * Rebuilt on each read: name, then sex and patientNewAge each after two spaces; patientAge is
     * unused, e.g. name "Li", sex null, age "30" gives "Li  30".
     */
    val patientInfo: String get() {
        var resutlt = ""
        if (!patientTrueName.isNullOrEmpty()) {
            resutlt += patientTrueName
        }
        if (!patientSex.isNullOrEmpty()) {
            resutlt += "  ${patientSex}"
        }
        // Only null is skipped here, so an empty string still adds two spaces.
        if (patientNewAge != null) {
            resutlt += "  $patientNewAge"
        }
        return resutlt
    }
}
