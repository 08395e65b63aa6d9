/*
 * Holds a banner's link, cover, id, title and secondary text, all nullable.
 */
package com.brivonex.live.data

data class BannerItemData(
    var addressUrl: String?,
    var cover: String?,
    var id: String?,
    var secondIntroduce: String?,
    var title: String?
)
