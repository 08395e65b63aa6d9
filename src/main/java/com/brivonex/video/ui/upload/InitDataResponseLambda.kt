/*
 * Stores the fetched video detail on the activity and redraws its views; a null payload leaves the
 * old detail and views unchanged.
 */
package com.brivonex.video.ui.upload

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoDetailData

internal class InitDataResponseLambda(private val response: Response<VideoDetailData>, private val activity: VideoUploadPageActivity) : Function0<Unit> {
    override fun invoke() {
        val it = response.data
        if (it != null) {
            activity.mDetailData = it
            activity.refreshUIView()
        }
    }

}
