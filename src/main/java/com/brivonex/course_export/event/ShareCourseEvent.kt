/*
 * Event data naming a shared course by its id, type, title and share position.
 */
package com.brivonex.course_export.event

data class ShareCourseEvent(var courseId:Int?,var courseType:Int?,var courseTitle:String?,var sharePosition:String?)
