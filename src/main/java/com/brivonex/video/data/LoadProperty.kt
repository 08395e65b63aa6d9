/*
 * Immutable record of one link's settings; every field is nullable, with numeric fields defaulting
 * to zero and text fields to null.
 */
package com.brivonex.video.data

data class LoadProperty(
        val linkCanSelect: Int? = 0,
        val linkDescribe: String? = null,
        val linkName: String? = null,
        val linkSelected: Int? = 0,
        val linkShow: Int? = 0,
        val linkType: String? = null,
        val linkUrl: String? = null,
        val linksSort: Int? = 0
)
