package com.garlelin.consult_export.data

import java.io.Serializable

/**
 * 处方信息（左上角提示区域）
 */
data class PrescriptionTopTip (
        var auditReason: String? = null, //不通过原因
        var auditTime: Long? = null,  //审批时间
        var createTime: String? = null, //创建时间
        var effectMilliseconds: Long? = null, //有效倒计时(毫秒)
        var finishType: String? = null, //终止类型
        var id: String? = null, //处方id
        var status: String? = null, //处方状态
        var patientPrescription: Boolean? = null,//前端逻辑字段--是否第一次处方
        var patientPrescriptionAfterInitial: Boolean? = null,//前端逻辑字段--是否第一次处方之后的再次处方
        var afterAddData: Boolean? = null//真实二次处方，第一次处方后续追加
):Serializable
