/*
 * Reports share-button clicks to StatisticsUtil through one instance that the companion
 * BaseSingleton creates. commShareEvent copies the Gson LinkedTreeMap argument into a HashMap,
 * strips shareKey and shareChannelKey, and sends the rest with one of them as the event name.
 */
package com.brivonex.share.constant

import com.google.gson.internal.LinkedTreeMap
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.utils.singleton.BaseSingleton

/**
 *分享按钮埋点
 *
 */
class ShareClickEvent {

    companion object : BaseSingleton<ShareClickEvent>() {
        override fun creator(): ShareClickEvent {
            return ShareClickEvent()
        }
    }

    /**
     * 取出参数中的 shareKey / shareChannelKey 作为事件名，其余参数一并上报
     */
    fun commShareEvent(mapParams: Any?, isDoctor: Boolean = false,channel:String? = null) {
        if (mapParams == null) return

        val tempMap = HashMap<String, Any?>()

        try {
            // Any argument that is not a LinkedTreeMap throws here and is caught, which leaves
            // tempMap empty, so the method returns below.
            if(!(mapParams as LinkedTreeMap<*, *>).isNullOrEmpty()){
                val keySet = mapParams.keys
                for (key in keySet){
                    val keyS = key as String
                    tempMap[keyS] = mapParams[keyS]
                }
            }
        }catch (ce: ClassCastException){
            ce.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }

        if (tempMap.isNullOrEmpty()) return

        var isOutSiteKey: String? = null

        if (tempMap.containsKey("shareKey")) {
            // Both keys are removed whichever branch runs, so neither is sent as a parameter; a
            // null value becomes the text null, which passes the emptiness check.
            isOutSiteKey = tempMap["shareKey"].toString()
            tempMap.remove("shareKey")
        }

        var doctorPlatformKey: String? = null
        if (tempMap.containsKey("shareChannelKey")) {
            doctorPlatformKey = tempMap["shareChannelKey"].toString()
            tempMap.remove("shareChannelKey")

        }

        // Example: isDoctor true, map {shareChannelKey: k, a: 1} and channel wx send event k with
        // {a: 1, share_channel: wx}.
        if (isDoctor) {
            if (doctorPlatformKey.isNullOrEmpty()) return
            if (!channel.isNullOrEmpty()) {
                tempMap["share_channel"] = channel
            }
            StatisticsUtil.clickEvent(doctorPlatformKey, tempMap)
        } else {
            if (isOutSiteKey.isNullOrEmpty()) return
            StatisticsUtil.clickEvent(isOutSiteKey, tempMap)
        }
    }

}
