package com.brivonex.live_export.event

/**
 * desc   : 通知tips切换直播预告
 */
data class CheckLiveTabEvent(var checkTab: String = "LIVE_TAB_FORECAST")
