/*
 * Applies one page of a video list response to the detail activity's list and paging state, then
 * always redraws the adapter. mPageNum picks the case: on page 1 the list is replaced, and on
 * later pages rows are appended.
 */
package com.brivonex.video.ui.collector

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.video.data.VideoDetailData

/**
 * 获取视频列表更新数据
 */
class GetVideoListDataUpdateAction(
    private val response: Response<BaseListData<VideoDetailData>>,
    private val activity: VideoCollectorDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        val data = response.data
        val videoDetailDataList = data?.rows
        activity.apply {
            //第一页时，首先清空集合
            if (mPageNum == 1) {
                mListData.clear()
            }
            if (!videoDetailDataList.isNullOrEmpty()) {
                mListData.addAll(videoDetailDataList)
                //判断是否存在下一页
                if (data!!.hasNext()) {
                    mBinding.rlRefreshLayout.finishLoadMore()
                    mPageNum =
                        data.nextPageNum
                } else {
                    mBinding.rlRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Empty rows on page 1 mean an empty collection; on a later page they only end
                // load-more.
                if (mPageNum == 1) {
                    setListEmptyView()
                } else {
                    mBinding.rlRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            mListAdapter.notifyDataSetChanged()
        }
    }
}
