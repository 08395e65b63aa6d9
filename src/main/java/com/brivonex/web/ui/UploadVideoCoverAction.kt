/*
 * Deletes the local file, then, if the upload returned data, sends the page's
 * onVideoCoverImageMethod handler a map holding the uploaded url as path and the given duration in
 * milliseconds.
 */
package com.brivonex.web.ui

import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData
import com.brivonex.utils.file.FileUtils
import com.brivonex.utils.json.getHashMap
import java.io.File

internal class UploadVideoCoverAction(
    private val file: File,
    private val response: Response<UploadData>,
    private val durationInMillis: Long,
    private val activity: CommWebViewActivity
) : () -> Unit {

    override fun invoke() {
        // Deletion runs first, so the file is removed even when no data comes back.
        FileUtils.deleteFile(file.path)
        response.data?.let {
            val map = getHashMap()
            map.apply {
                put("path", it.url)
                put("videoDuration", durationInMillis)
            }
            activity.mBinding.webView.callHandler("onVideoCoverImageMethod", arrayOf(map)) { _: Int? -> }
        }
    }
}
