package com.garlelin.consult.data

/**
 * @profile 图文问诊-评价统计
 * total ratings, score the average, one..five the number of 1- to 5-star ratings (what the
 * evaluation screen's header reads). grade/praiseTotal/gradeGroups are the same summary in the
 * grouped form (five groups, read in order by TopViewDataUpdater).
 */
data class AppraiseCountData(
    val total: Int? = null,
    val score: Double? = null,
    val one: Int? = null,
    val two: Int? = null,
    val three: Int? = null,
    val four: Int? = null,
    val five: Int? = null,
    val grade: Double? = null,
    val praiseTotal: Int? = null,
    val gradeGroups: ArrayList<GradeGroup>? = null
)
