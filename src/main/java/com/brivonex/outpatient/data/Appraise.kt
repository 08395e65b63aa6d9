/*
 * Holds one review and derives display text from it: the grade picks a negative or positive label,
 * and the appeal audit status picks an appeal label and can replace the shown content.
 */
package com.brivonex.outpatient.data

import java.io.Serializable

data class Appraise(
    val appealAuditStatus: String?,
    val content: String?,
    val grade: Int?,//1~3 差评，其他好评
    val id: String?,
    val tags: List<Any>?,
    val type: String?
) : Serializable {

    val evaluateStr: String
        get() {
            // Grade 2 gives 差评 and grade 0 or 5 gives 好评, since only 1 through 3 count as
            // negative; null gives an empty string.
            return when (grade) {
                null -> {
                    ""
                }
                in 1..3 -> {
                    "差评"
                }
                else -> {
                    "好评"
                }
            }
        }

    val contentStr: String?
        get() {
            // Only PASS swaps in a notice that the review was deleted; any other status, null
            // included, keeps the content.
            return when (appealAuditStatus) {
                "PASS" -> {
                    "您的差评申诉已通过，评价已删除"
                }
                else -> {
                    content
                }
            }
        }

    val appealAuditStatusStr: String
        get() {
            // Unknown or null statuses give an empty string.
            return when (appealAuditStatus) {
                "REFUSE" -> {
                    "差评申诉不通过"
                }
                "PASS" -> {
                    "差评申诉通过"
                }
                "AUDITING" -> {
                    "差评申诉中"
                }
                else -> {
                    ""
                }
            }
        }
}
