/*
 * One module's descriptive fields and sort number; only hasShow and displayButton can be
 * reassigned after construction.
 */
package com.brivonex.studio.data

data class ModelItemData(
        val hasDraft: Boolean = false,
        var hasShow: Boolean = false,
        var displayButton: Boolean = false,
        val id: String? = null,
        val moduleDesc: String? = null,
        val moduleId: String? = null,
        val moduleName: String? = null,
        val moduleType: String? = null,
        val sortNo: Int? = null
)
