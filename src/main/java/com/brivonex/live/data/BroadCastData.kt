/*
 * Carries one broadcast message string, which is serializable and defaults to empty.
 */
package com.brivonex.live.data

import java.io.Serializable

data class BroadCastData(
    var msg: String=""
) : Serializable
