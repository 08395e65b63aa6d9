package com.brivonex.video.ui.collector

import com.brivonex.video.R
import com.brivonex.video.data.VideoDetailData

/**
 * 删除文章后，界面删除对应文章，并更新视频总数
 */
class DeleteVideoArticleRemoveAction(
    private val activity: VideoCollectorDetailActivity,
    private val dataModel: VideoDetailData
) :
    Function0<Unit> {
    override fun invoke() {
        activity.apply {
            // The item is removed from mListData directly, so the adapter sees it only at
            // notifyDataSetChanged.
            mListData.remove(dataModel)
            if (mListData.size == 0) {
                setListEmptyView()
            }
            // fileCount is decremented here with a floor of 0, and the label shows the new value.
            // For example, fileCount 5 shows 4, and 0 or 1 shows 0.
            mCollectorDetailData.fileCount = (mCollectorDetailData.fileCount - 1).coerceAtLeast(0)
            if (mCollectorDetailData.fileCount < 1) {
                mBinding.tvNumber.text =
                    getString(R.string.video_total) + "0" + getString(R.string.video_numbers)
            } else {
                mBinding.tvNumber.text =
                    getString(R.string.video_total) + mCollectorDetailData.fileCount + getString(
                        R.string.video_numbers
                    )
            }
            mListAdapter.notifyDataSetChanged()
        }
    }
}
