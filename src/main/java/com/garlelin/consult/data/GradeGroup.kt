package com.garlelin.consult.data

/**
 * @profile 图文会诊-评分分组
 */
data class GradeGroup(
        // 评分数量
        val gradeCount: Int?,
        // 评分描述
        val gradeDescribe: String?) {
}
