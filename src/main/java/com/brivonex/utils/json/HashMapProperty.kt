@file:JvmName("HashMapProperty")

package com.brivonex.utils.json

/** A new, empty request map on every read (see getHashMap). */
val hashMap
    get() = RawMaps.newMap()
