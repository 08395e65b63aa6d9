/*
 * Case list item with a mutable selected flag and getters that turn age and postDate into display
 * text.
 */
package com.brivonex.studio.data

import com.brivonex.utils.date.TimeUtil
import java.util.Date

data class CaseItemData(
        val age: String? = null,
        val articleId: String? = null,
        val doctorAnswer: String? = null,
        val headPhoto: String? = null,
        val id: String? = null,
        val patientQuestion: String? = null,
        val postDate: Long? = null,
        val realName: String? = null,
        var selected: Boolean = false
) {
    val ageStr: String
        get() {
        // A null or empty age gives an empty string; otherwise a fixed suffix is appended to the
        // raw text.
        return if (age.isNullOrEmpty()) {
            ""
        } else {
            "$age" + "岁"
        }
    }

    val showTime: String
        get() {
        // postDate is read as epoch milliseconds; a null value or a formatting exception gives an
        // empty string.
        return if (postDate != null) {
            try {
                TimeUtil.chinaY_M_D.format(Date(postDate))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else ""
    }
}
