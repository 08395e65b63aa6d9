/*
 * Applies an uploaded cover image. It clears PicturePick's cache directory, shows the returned URL
 * in the news or cover image view, and stores the URL and the returned id on the article model.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData
import com.brivonex.image.loader.displayImage
import com.brivonex.image.picture.PicturePick

 class CasePublishActivityShowUploadedCoverLambda(
    private val activity: CasePublishActivity,
    private val response: Response<UploadData>
) : () -> Unit {
    override fun invoke() {
        // This runs before the response is checked, so the cache is cleared even when data is
        // null.
        PicturePick.get().deleteCacheDirFile(activity)
        response.data?.url?.let {
            // Share type 1 shows the image in ivNews; every other type uses ivCover.
            if (activity.mSelectShareType == 1) {
                activity.mBinding.ivNews.displayImage(it)
            } else {
                activity.mBinding.ivCover.displayImage(it)
            }
            activity.mArticleModel?.coverUrl = it
        }

        // The id fills both cover and realPic, and this step still runs when the URL is missing.
        response.data?.id?.let {
            activity.mArticleModel?.cover = it
            activity.mArticleModel?.realPic = it
        }
    }
}
