/*
 * Callback that reads a subscribe response and, only on the listed status, updates one live item
 * and redraws the list.
 */
package com.brivonex.study.ui

import com.brivonex.basenet.data.Response
import com.brivonex.study.data.LiveInfoItemData

class SubscribeStatusAction(
    private val response: Response<Any?>,
    private val liveItemData: LiveInfoItemData,
    private val fragment: StudyConfigFragment,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        // 状态码 25901 时将该条目标记为已预约
        if (response.status == 25901) {
            liveItemData.hasSubscribe = true
            // The position must index mLiveList. The whole adapter is redrawn, not one row.
            fragment.mLiveList[position] = liveItemData
            fragment.mLiveAdapter.notifyDataSetChanged()
        }
    }
}
