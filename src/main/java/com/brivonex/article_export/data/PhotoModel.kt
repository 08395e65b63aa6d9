/*
 * Holds an identifier, a local path, a tag, a status code and several URL fields as one mutable,
 * Serializable record.
 */
package com.brivonex.article_export.data

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all nine properties; the defaults are status 0,
 * URLTYPE 3 and url empty, and the rest are null.
 */
data class PhotoModel(
        var pic_Id: String? = null,
        var sd_path: String? = null,
        var photo_tag: String? = null,
        var status: Int? = 0,
        var URLTYPE: Int? = 3,
        var url: String? = "",
        var url_small: String? = null,
        var url_medium: String? = null,
        var url_large: String? = null
) : Serializable
