/*
 * Holds a poster's introduction text and opening time, both nullable strings.
 */
package com.brivonex.live.data

data class LivePosterData(
    var introduces: String?,
    var openingTime: String?
)
