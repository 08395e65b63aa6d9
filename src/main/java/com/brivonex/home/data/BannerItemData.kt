/*
 * Immutable pair of nullable banner image and link URL strings.
 */
package com.brivonex.home.data

data class BannerItemData(val bannerImage: String?, val linkUrl: String?)
