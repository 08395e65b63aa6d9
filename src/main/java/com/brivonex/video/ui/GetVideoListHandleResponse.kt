/*
 * Applies one page of a video-list response to the fragment. Page 1 replaces the list and later
 * pages append to it. The refresh layout is then told whether more pages remain. The count label
 * shows the server's total rather than the local list size, and the adapter redraws last.
 */
package com.brivonex.video.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.video.R
import com.brivonex.video.data.VideoDetailData

internal class GetVideoListHandleResponse(
    private val response: Response<BaseListData<VideoDetailData>>,
    private val fragment: VideoListFragment
) : () -> Unit {
    override fun invoke() {
        val data = response.data
        val dataList = data?.rows
        if (fragment.mPageNum == 1) {
            fragment.mListData.clear()
        }
        // A null body or null rows counts as an empty page, the same as an empty list.
        if (dataList.isNullOrEmpty()) {
            if (fragment.mPageNum == 1) {
                fragment.setListEmptyView()
            } else {
                fragment.mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            fragment.mListData.addAll(dataList)
            // data cannot be null here, because dataList came from it and is non-empty.
            if (!data!!.hasNext()) {
                fragment.mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                fragment.mBinding.refreshLayout.finishLoadMore()
                // The page number advances only while more pages exist, so after the last page it
                // stays where it is.
                fragment.mPageNum = data.nextPageNum
            }
        }
        fragment.mBinding.tvNumber.text =
            fragment.getString(R.string.video_total) + response.data?.total + fragment.getString(R.string.video_numbers)
        fragment.mListAdapter.notifyDataSetChanged()
    }

}
