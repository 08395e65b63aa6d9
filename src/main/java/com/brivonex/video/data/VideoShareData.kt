/*
 * Holds video sharing data: text, cover URL, a LoadProperty list, card type and separate Weibo
 * text, all nullable and reassignable after construction.
 */
package com.brivonex.video.data

data class VideoShareData(var content: String? = null,
                          var coverUrl: String? = null,
                          var loadProperties: MutableList<LoadProperty>? = null,
                          var shareCardType: String? = null,
                          var weiboContent: String? = null)
