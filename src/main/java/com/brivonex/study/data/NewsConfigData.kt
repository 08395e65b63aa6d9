/*
 * Holds one configured entry; only id, skip and url cannot be null.
 */
package com.brivonex.study.data

data class NewsConfigData(
        val id:Int,
        val image: String?,
        val name: String?,
        val skip: Boolean,
        val sort: Int?,
        val time: Int?,
        val type: String?,
        val url: String = ""
)
