package com.garlelin.consult.data

/**
 * @profile 门诊服务单 item
 * id 服务单id
 * time 时间
 * shift 班次
 * practiceName 出诊科室
 */
data class OutPatientItemData(val id: String?,
                                val practiceName: String?,
                                val shift: Int?,
                                val time: Long?) {
}
