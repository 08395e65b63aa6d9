package com.brivonex.live.data

/**
 * Answer of the kick-out check (findKickOutFlag): whether this doctor was removed from the live room.
 */
data class QueryKickOutData(val kickOutFlag: Boolean? = null)
