/*
 * Pairs two nullable lists of SubjectItemData, both defaulting to null.
 */
package com.brivonex.community.data

data class SubjectData(
        var userTagSubscribedList: ArrayList<SubjectItemData>? = null,
        var userUnTagSubscriptionList: ArrayList<SubjectItemData>? = null
)
