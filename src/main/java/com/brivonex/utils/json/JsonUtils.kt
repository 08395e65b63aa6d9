package com.brivonex.utils.json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The JSON helpers under the name the env screen and the video upload use: the same Gson
 * conversions as JsonUtil, plus a map as a JSON request body.
 */
object JsonUtils {

    @JvmStatic
    fun toJson(obj: Any?): String = JsonUtil.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = JsonUtil.parseJsonToObj(json, clazz)

    @JvmStatic
    fun toRequestBody(map: Map<*, *>?): RequestBody =
        JsonUtil.parseMapToJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
}
