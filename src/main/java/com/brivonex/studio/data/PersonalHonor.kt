/*
 * Serializable honor record; imgList splits the comma-separated image string into a new list, and
 * isDeleteState matches status against deleteState's literal.
 */
package com.brivonex.studio.data

import java.io.Serializable

/**
 * 个人荣誉
 */
data class PersonalHonor(
    var id: Long? = null,
    var status: String? = "10001",
    var image: String? = null,
    var summary: String? = null
) : Serializable {
    val imgList: ArrayList<String>
        get() {
        val list = ArrayList<String>()
        image?.let {
            if (it.isNotEmpty()) {
                // Empty pieces are skipped: "a,,b," yields [a, b].
                it.split(",")?.forEach { s ->
                    if (s.isNotEmpty()){list.add(s)}
                }
            }
        }
        return list
    }
    val isDeleteState: Boolean
        get() = status == "90001"

    val deleteState: String
        get() = "90001"
}
