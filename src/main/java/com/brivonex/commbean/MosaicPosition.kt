/*
 * Records an int range from start to end, the selected text and a Y flag.
 */
package com.brivonex.commbean

import java.io.Serializable

data class MosaicPosition(var start: Int = 0, var end: Int = 0, var selectText: String = "", var Y: Boolean = false) : Serializable
