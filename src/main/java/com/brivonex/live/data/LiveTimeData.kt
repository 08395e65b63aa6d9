package com.brivonex.live.data

/**
 * A date header row between live items of the forecast and review lists (LiveTimeAdapter).
 */
data class LiveTimeData(val liveTime: String?)
