/*
 * Holds an activity URL and a continue flag that defaults to false.
 */
package com.brivonex.study.data

data class CommentActivity(
	val activityUrl: String?,
	val continueStatus: Boolean = false
)
