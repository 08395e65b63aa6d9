package com.old.adapter.entity

/** A row of a BaseMultiItemQuickAdapter: its type picks the row's layout. */
interface MultiItemEntity {
    val itemType: Int
}
