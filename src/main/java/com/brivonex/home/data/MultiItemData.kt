/*
 * Wraps any payload as a header or content row for a sectioned list adapter, with its section
 * index and status.
 */
package com.brivonex.home.data

import com.chad.library.adapter.base.entity.JSectionEntity

import java.io.Serializable

/**
 * isHeader has no default, so every construction must supply it.
 */
data class MultiItemData(
    var itemData: Any? = null,
    override var isHeader: Boolean,
    var section: Int = 0, //当前section的位置
    var status: StatusEnum? = null
) : JSectionEntity(), Serializable {

}
