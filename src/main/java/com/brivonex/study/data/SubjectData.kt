package com.brivonex.study.data

/**
 * 订阅主题数据列表
 */
data class SubjectData(
    var userTagSubscribedList: ArrayList<SubjectItemData>? = null,
    var userUnTagSubscriptionList: ArrayList<SubjectItemData>? =null
)
