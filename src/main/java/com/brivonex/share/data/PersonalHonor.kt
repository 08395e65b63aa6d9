/*
 * Serializable honor record that splits its comma-separated image string into a list and flags
 * deletion by comparing status with a fixed value.
 */
package com.brivonex.share.data

import java.io.Serializable
import java.util.ArrayList

data class PersonalHonor(
    var id: Long? = null,
    var status: String? = "10001",
    var image: String? = null,
    var summary: String? = null,
) : Serializable {

    fun getImgList(): ArrayList<String> {
        val list = ArrayList<String>()
        if (image.isNullOrEmpty()) {
            return list
        }

        // Example: "a,,b," yields [a, b], because empty pieces from doubled or trailing commas are
        // skipped.
        val arr = image?.split(",")
        if (arr.isNullOrEmpty()) {
            return list
        }

        for (str in arr) {
            if (str.isNotEmpty()) {
                list.add(str)
            }
        }
        return list
    }

    //是否删除
    fun isDeleteState() : Boolean {
        return status == getDeleteState()
    }

    //删除状态
    fun getDeleteState() = "90001"
}
