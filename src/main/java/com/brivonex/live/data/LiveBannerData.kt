package com.brivonex.live.data

import com.brivonex.live_export.data.LiveListItemData

/**
 * All fields default to null, so an empty entry is possible; a null type is not live.
 */
data class LiveBannerData(
    var type: Int?=null,
    var banner: BannerItemData?=null,
    var live: LiveListItemData?=null) {
    /**
     * Type 1 marks an entry that refers to a live item.
     */
    fun getIsTypeOfLive(): Boolean = type == 1



}
