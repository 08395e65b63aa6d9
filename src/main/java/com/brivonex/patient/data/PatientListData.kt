/*
 * Holds one patient list entry as a serializable data class whose nullable fields default to empty
 * strings, an empty list or false, and turns its sex and service type codes into Chinese display
 * labels.
 */
package com.brivonex.patient.data

import java.io.Serializable

/**
 *desc: 病人列表数据
 */
data class PatientListData(
    val age: String? = "",// 年龄
    val createTime: String? = "",
    val labels: ArrayList<String>? = arrayListOf(),// 拥有的标签
    val mid: String? = "",
    val patientName: String? = "",
    val patientNewAge: String? = "",
    val photoPicUrl: String? = "",
    val remark: String? = "",
    val serverType: String? = "",// 服务类型码
    val serverTypeDesc: String? = "",// 服务名称
    val sex: String? = "",// 性别 F：女 M.男
    val showRedPoint: Boolean? = false,// 是否显示点
    val time: String? = "",
    val userId: String? = "" // 病人ID
): Serializable {

    // 处理性别输出
    fun remakeSex():String{
        // Only an exact, case-sensitive "F" or "M" maps to a label, so null, empty, "f" or any
        // other value shows 未知.
        return if (sex=="F"){
            "女"
        }else if (sex=="M"){
            "男"
        }else{
            "未知"
        }
    }

    // 根据服务类型码处理显示
    fun remakeServerType():String{
        // A null, empty or unlisted code gets no error and falls to the else branch, showing 公益咨询.
        return when(serverType){
            "CONTINUE_PRESCRIPTION"-> "申请续方"
            "ELECTRONIC_PRESCRIPTION"-> "电子处方"
            "PHONE_CONSULT"-> "电话咨询"
            "OUTPATIENT_APPOINTMENT"-> "门诊预约"
            "PRESCRIBE_CONSULT"-> "快速开药"
            "FOLLOW_UP_PLAN"->"患者随访"
            "PATIENT_ARRIVE"->"患者报到"
            "CONSULT"-> "图文咨询"
            "QUICK_PRESCRIPTION_CONSULT"-> "快捷处方"
            else -> "公益咨询"// 没有匹配的服务码就显示公益咨询
        }
    }
}
