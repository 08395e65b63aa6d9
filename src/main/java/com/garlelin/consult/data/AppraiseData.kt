package com.garlelin.consult.data

import java.io.Serializable

/**
 * @profile 图文问诊-患者对本次问诊的评价
 * grade 1~3 is a bad rating (差评), which the doctor may appeal; appealAuditStatus is AUDITING,
 * PASS or REFUSE once an appeal exists.
 */
data class AppraiseData(
    val appealAuditStatus: String?,
    val content: String?,
    val grade: Int?,
    val id: String?,
    val tags: List<String>?,
    val type: String?
) : Serializable {

    /** 评价的文字：没有评分为空，1~3 为差评，其余为好评 */
    val evaluateStr: String
        get() = when (grade) {
            null -> ""
            in 1..3 -> "差评"
            else -> "好评"
        }
}
