/*
 * Callback for a successful subscription: it marks the live item subscribed, stores it back at
 * position, redraws the list and shows the start-time tip.
 */
package com.brivonex.study.ui

import com.brivonex.study.data.LiveInfoItemData

class SubscribeSuccessAction(
    private val liveItemData: LiveInfoItemData,
    private val fragment: StudyConfigFragment,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        liveItemData.hasSubscribe = true
        fragment.mLiveList[position] = liveItemData
        fragment.mLiveAdapter.notifyDataSetChanged()
        fragment.showForecastSuccess(liveItemData.getStartTimeTip())
    }
}
