/*
 * Drops one video from the fragment's list when invoked, then redraws the adapter and resets the
 * count label from the remaining list size.
 */
package com.brivonex.video.ui

import com.brivonex.video.R
import com.brivonex.video.data.VideoDetailData

internal class CancelPublishRemoveVideo(private val fragment: VideoListFragment, private val dataModel: VideoDetailData) :
    () -> Unit {
    override fun invoke() {
        fragment.mListData.remove(dataModel)
        // The empty view appears only once the last item has been removed.
        if (fragment.mListData.size == 0) {
            fragment.setListEmptyView()
        }
        fragment.mListAdapter.notifyDataSetChanged()
        fragment.mBinding.tvNumber.text =
            fragment.getString(R.string.video_total) + fragment.mListData.size + fragment.getString(R.string.video_numbers)

    }

}
