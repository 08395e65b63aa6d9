package com.brivonex.home.data

import com.chad.library.adapter.base.entity.JSectionEntity
import java.io.Serializable

/**
 * @Description 首页列表实体
 */
data class HomeMultiItemData(
    var itemData: Any? = null,
    override var isHeader: Boolean,
    var section: Int = 0,
    var position: Int = 0
) : JSectionEntity(), Serializable
