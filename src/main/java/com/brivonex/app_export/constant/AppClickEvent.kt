/*
 * Sends two click-tracking events through StatisticsUtil: each method fills the map from getMap
 * with content_category, plus content_deptid when publishing, and passes it to clickEvent under
 * one of the two event-name constants.
 */
package com.brivonex.app_export.constant

import com.brivonex.statistics.StatisticsUtil

/**
 * @des app  埋点按钮点击
 */
object AppClickEvent {

    /**
     * These values are the event names sent to clickEvent, so editing one changes what is
     * reported.
     */
    const val doc_content_choosetype = "doc_content_choosetype"
    const val doc_content_publish = "doc_content_publish"

    /**
     * 选择课程类型 (doc_content_choosetype)
     * @param contentTypeName 课程分类类型名称
     */

    fun outPutClick(contentTypeName: String) {
        StatisticsUtil.getMap().apply {
            put("content_category", contentTypeName)
        }.let {
            StatisticsUtil.clickEvent(doc_content_choosetype,it)
        }
    }

    /**
     * 课程发布点击 (doc_content_publish)
     * @param contentTypeName 课程分类类型名称
     * @param contentDeptId 选中的学习部门id
     */
    fun publishClick(contentTypeName: String, contentDeptId: String) {
        StatisticsUtil.getMap().apply {
            put("content_category", contentTypeName)
            put("content_deptid", contentDeptId)
        }.let {
            StatisticsUtil.clickEvent(doc_content_publish,it)
        }
    }
}
