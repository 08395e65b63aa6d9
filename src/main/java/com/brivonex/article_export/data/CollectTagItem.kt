/*
 * Serializable holder of a tag's id, name and type, all nullable.
 */
package com.brivonex.article_export.data

import java.io.Serializable

data class CollectTagItem(
    var id: String? = null,
    var name: String? = null,
    var tagType: Int? = null,
):Serializable
