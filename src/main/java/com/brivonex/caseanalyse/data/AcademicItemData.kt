/*
 * Mutable serializable record of an item's id, name, tag type and checked flag.
 */
package com.brivonex.caseanalyse.data

import java.io.Serializable

data class AcademicItemData(
    var id: String? = null,
    var name: String? = null,
    var tagType: String? = null,
    var checked: Boolean = false
): Serializable
