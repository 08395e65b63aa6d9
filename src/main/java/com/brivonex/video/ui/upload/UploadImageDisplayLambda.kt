/*
 * Clears the picker's cache directory, then shows an uploaded image in the cover view and stores
 * its url and id on the activity's detail data and cover id.
 */
package com.brivonex.video.ui.upload

import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData
import com.brivonex.image.loader.displayImage
import com.brivonex.image.picture.PicturePick

internal class UploadImageDisplayLambda(private val activity: VideoUploadPageActivity, private val response: Response<UploadData>) : Function0<Unit> {
    override fun invoke() {
        // The cleanup runs even when no data came back.
        PicturePick.get()
            .deleteCacheDirFile(activity)
        response.data?.let {
            activity.mCoverImageView.displayImage(it.url)
            activity.mDetailData.coverUrl = it.url
            activity.mDetailData.cover = it.id
            activity.mCoverId = it.id
        }
    }

}
