/*
 * Event carrying a subject list and the selected tag id; equality compares both, and the list
 * comparison falls back to SubjectItemData equality, so lists match by ids alone.
 */
package com.brivonex.community.event

import com.brivonex.community.data.SubjectItemData

import java.util.ArrayList

data class CommunityTabEvent(
        var subjectList :ArrayList<SubjectItemData>?,
        var selectedTagId :Int
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityTabEvent) return false

        if (subjectList != other.subjectList) return false
        if (selectedTagId != other.selectedTagId) return false

        return true
    }
}
