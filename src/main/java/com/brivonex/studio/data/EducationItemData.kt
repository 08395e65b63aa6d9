/*
 * Plain key and value string pair, both defaulting to empty text.
 */
package com.brivonex.studio.data

data class EducationItemData(
        var key: String = "",
        var value: String = ""
)
