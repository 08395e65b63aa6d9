/*
 * Wraps an optional article id, which defaults to null when omitted.
 */
package com.brivonex.video.data

data class VideoResultData(val articleId: String? = null)
