/*
 * Serializable wrapper holding an optional list of CloseSettingData, which defaults to null.
 */
package com.brivonex.outpatient.data

import java.io.Serializable

data class CloseDateAndWeekdaysData(
    val closeDateAndWeekdays: MutableList<CloseSettingData>? = null
) : Serializable
