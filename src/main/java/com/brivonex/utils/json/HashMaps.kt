@file:JvmName("HashMaps")

package com.brivonex.utils.json

/**
 * A new, empty request map. Callers fill it and send it with JsonUtil.parseMapToJson; its
 * values may be of any type (see RawMaps).
 */
fun getHashMap() = RawMaps.newMap()

/** The same new map with its types named, for callers that write getHashMap<K, V>(). */
fun <K, V> getHashMap(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
