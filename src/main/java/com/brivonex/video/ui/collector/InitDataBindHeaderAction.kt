/*
 * Binds a video collection response to the detail activity's header views and stores it in
 * mCollectorDetailData for later count updates. Nothing changes when the response has no data.
 */
package com.brivonex.video.ui.collector

import com.brivonex.basenet.data.Response
import com.brivonex.image.loader.displayCornerImage
import com.brivonex.video.R
import com.brivonex.video.data.VideoCollectorDetailData

/**
 * 视频合集请求返回数据后，绑定头数据
 */
class InitDataBindHeaderAction(
    private val response: Response<VideoCollectorDetailData>,
    private val activity: VideoCollectorDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        response.data?.let {
            activity.apply {
                mCollectorDetailData = it
                mBinding.ivHeader.displayCornerImage(
                    it.coverUrl,
                    5,
                    R.mipmap.video_collector_cover_small
                )
                mBinding.tvName.text = it.seriesName
                // The count label is the total prefix, then fileCount, then the unit suffix; for
                // example, fileCount 3 shows the prefix, then 3, then the suffix.
                mBinding.tvNumber.text =
                    getString(R.string.video_total) + it.fileCount + getString(R.string.video_numbers)
                // A null or empty description shows the hint string instead.
                if (it.description.isNullOrEmpty()) {
                    mBinding.tvDescribe.text =
                        getString(R.string.video_collection_describe_tip)
                } else {
                    mBinding.tvDescribe.text = it.description
                }
            }
        }
    }
}
