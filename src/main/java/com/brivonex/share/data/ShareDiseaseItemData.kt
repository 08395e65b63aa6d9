/*
 * Serializable disease tag with a mutable checked flag, false by default.
 */
package com.brivonex.share.data

import java.io.Serializable

data class ShareDiseaseItemData(
    var tagName: String? = null,
    var tagId: String? = null,
    var checked: Boolean = false
) : Serializable
