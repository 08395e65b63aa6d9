/*
 * Closes the page once an update response carries an article id; a null data or id keeps the page
 * open.
 */
package com.brivonex.video.ui.upload

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoResultData

internal class UpdateArticleFinishLambda(private val response: Response<VideoResultData>, private val activity: VideoUploadPageActivity) : Function0<Unit> {
    override fun invoke() {
        response.data?.articleId?.let {
            //编辑成功，关闭页面
            activity.finish()
        }
    }

}
