/*
 * Handles a save result: with needBack set it closes the page and ignores the response; otherwise
 * it acts only on a returned article id.
 */
package com.brivonex.video.ui.upload

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoResultData

internal class SaveDataResultLambda(private val needBack: Boolean, private val activity: VideoUploadPageActivity, private val response: Response<VideoResultData>) : Function0<Unit> {
    override fun invoke() {
        if (needBack)
            activity.finish()
        else
            response.data?.articleId?.let {
                activity.mDetailData.articleId = it
                activity.gotoPublishAndSetView()
            }
    }

}
