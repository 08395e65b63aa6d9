/*
 * Mutable request data for saving a video's details, with its relation held as a nested Relation.
 */
package com.brivonex.video.data

/**
 * Every field defaults to null, so an instance can be built with only the values that are known.
 */
data class SaveVideoDataRequest(
        var articleId: String? = null,
        var description: String? = null,
        var fileId: String? = null,
        var relation: Relation? = null,
        var resourceId: String? = null,
        var seriesId: String? = null,
        var title: String? = null,
        var updateFrom: String? = null,
        var contentLevel: Long? = null,
        var deviceId: String? = null,
        var cover: String? = null
)
