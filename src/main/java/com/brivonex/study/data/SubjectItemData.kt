/*
 * Holds a subscribable subject whose equality and hash use only id, so items differing just in
 * name or hasSelected match in sets and list lookups.
 */
package com.brivonex.study.data

/**
 * 订阅item
 */
data class SubjectItemData(
    var id:Int = 0,
    var name:String = "",
    var hasSelected: Boolean =false,
) {
    // 仅按id判断是否为同一主题
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SubjectItemData
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
