/*
 * Holds a video upload's progress percent, state and file id, with the state meant to be one of
 * the companion's string constants.
 */
package com.brivonex.image.data

data class VideoUploadEvent(
    var percent: Int = 0,
    var uploadState: String? = null,
    var fileId: String? = null
) {
    /**
     * Nothing here checks uploadState against these values, so any string, or null, can be stored.
     */
    companion object {
        const val UP_LOADING = "UP_LOADING"
        const val UP_LOAD_SUC = "UP_LOAD_SUC"
        const val UP_LOAD_FAILED = "UP_LOAD_FAILED"
        const val UP_LOAD_ROLLBACK = "UP_LOAD_ROLLBACK"
    }
}
