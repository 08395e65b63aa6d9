/*
 * Wraps any payload with header flag, section and position indices, selection state and type, as a
 * Serializable JSectionEntity.
 */
package com.brivonex.patient.data

import com.chad.library.adapter.base.entity.JSectionEntity
import java.io.Serializable

data class MultiItemData(
    var itemData: Any? = null,
    override var isHeader: Boolean,
    var section: Int = 0,
    var position: Int = 0,
    var hasSelect: Boolean = false,
    var itemTypes: String? = ""
) :
    JSectionEntity(), Serializable
