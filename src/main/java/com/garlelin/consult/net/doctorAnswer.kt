/*
 * Sends a doctor's answer to a consultation: the five values go into a map, JsonUtil turns it into
 * a JSON string, and the view model's repository makes the call.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun doctorAnswer(consultId: String?, content: String?, pictureUrls: ArrayList<String>?, voiceLength: Int?, voiceUrl: String?, model:ConsultViewModel):
        Response<Any> = model.mRepository.doctorAnswer(
    JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        put("consultId",consultId)
        put("content",content)
        // The picture list is put into the map as is, before the whole map is turned into JSON.
        put("pictureUrls",pictureUrls)
        put("voiceLength",voiceLength)
        put("voiceUrl",voiceUrl)
    })
)
