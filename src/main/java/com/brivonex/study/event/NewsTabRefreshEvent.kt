/*
 * Data holder with one nullable, mutable tag id and value-based equality.
 */
package com.brivonex.study.event

data class NewsTabRefreshEvent(var tagId: Int?)
