@file:JvmName("HashMaps")

package com.brivonex.utils.json

/**
 * A new, empty request map. Callers fill it and send it with JsonUtil.parseMapToJson; its
 * key/value types follow the caller (the return type is the raw HashMap of RawMaps).
 */
fun getHashMap() = RawMaps.newMap()

/** The same new map with its types named, for callers that write getHashMap<K, V>(). */
fun <K, V> getHashMap(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
