/*
 * Holds one tag's name and id plus a checked flag, false by default.
 */
package com.brivonex.case_export.data

import java.io.Serializable

data class DiseaseItemData(
    var tagName: String? = null,
    var tagId: String? = null,
    var checked: Boolean = false
) : Serializable
