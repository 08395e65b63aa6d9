/*
 * Holds one video collection's cover, text, counts and a selection flag.
 */
package com.brivonex.video.data

import java.io.Serializable

/**
 * Implements Serializable; the counts default to zero and isSelected to false.
 */
data class VideoCollectorDetailData(
        var coverUrl: String? = null,
        var description: String? = null,
        var fileCount: Int = 0,
        var seriesName: String? = null,
        var seriesId: String? = null,
        var totalReadNum: Long = 0,
        var coverId: String? = null,
        var isSelected: Boolean = false
) : Serializable
