/*
 * No-argument callback that removes one item through the detail activity's list adapter, shows the
 * empty view when mListData is then empty, and redraws the list.
 */
package com.brivonex.video.ui.collector

import com.brivonex.video.data.VideoDetailData

/**
 * 取消发布后，删除对应的VideoDetailData
 */
class CancelPublishRemoveItemAction(
    private val activity: VideoCollectorDetailActivity,
    private val dataModel: VideoDetailData
) :
    Function0<Unit> {
    override fun invoke() {
        activity.apply {
            mListAdapter.remove(dataModel)
            if (mListData.size == 0) {
                setListEmptyView()
            }
            mListAdapter.notifyDataSetChanged()
        }
    }
}
