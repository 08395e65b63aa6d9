package com.brivonex.utils.json

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * JSON helpers over one shared Gson: request bodies are built as maps and turned into JSON
 * strings (parseMapToJson), responses and stored strings are read back into beans.
 * A string that does not parse gives null (or an empty list), never an exception.
 */
object JsonUtil {

    @JvmStatic
    val gson: Gson = Gson()

    /** The request map as a JSON object string; a null map gives "{}". */
    @JvmStatic
    fun parseMapToJson(map: Map<*, *>?): String = gson.toJson(map ?: emptyMap<String, Any?>())

    @JvmStatic
    fun parseObjToJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> parseJsonToObj(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = parseJsonToObj(json, clazz)

    /** A JSON array string as a list of beans; anything unreadable gives an empty list. */
    @JvmStatic
    fun <T> parseJsonToList(json: String?, clazz: Class<T>): MutableList<T> {
        val list = ArrayList<T>()
        if (json.isNullOrBlank()) return list
        try {
            val array = JsonParser.parseString(json).asJsonArray
            for (element in array) {
                gson.fromJson(element, clazz)?.let { list.add(it) }
            }
        } catch (e: Exception) {
            list.clear()
        }
        return list
    }

    /** A JSON object string as a map (string keys, Gson's value types); unreadable gives null. */
    @JvmStatic
    fun parseJsonToMap(json: String?): HashMap<String, Any?>? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, object : TypeToken<HashMap<String, Any?>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
