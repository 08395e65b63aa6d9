/*
 * Event data naming a prefecture and a topic, along with the topic's type.
 */
package com.brivonex.course_export.event

data class SharePrefectureEvent(var prefectureId:Int?,var topicId:Int?,var topicIdType:String?)
