/*
 * Holds one subject tag with a selection flag; equality and hashing use only id, ignoring name and
 * hasSelected.
 */
package com.brivonex.community.data

/**
 * Description: 社区
 */
data class SubjectItemData(
    var id :Int = 0,
    var name :String = "",
    var hasSelected :Boolean = false
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as SubjectItemData

        // Items sharing an id are equal even if selection differs.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }
}
