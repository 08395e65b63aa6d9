/*
 * Mutable entry pairing a title and an integer icon with a VideoClickStatus.
 */
package com.brivonex.video.data

class PopItemData (var title: String, var iconImage: Int, var type: VideoClickStatus)
