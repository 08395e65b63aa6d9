/*
 * Event naming a tag to refresh; two events are equal when tag ids match, null included.
 */
package com.brivonex.community.event

data class CommunityTabRefreshEvent(
        var tagId :Int?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityTabRefreshEvent) return false
        if (tagId != other.tagId) return false
        return true
    }
}
