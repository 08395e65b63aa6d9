/*
 * Serializable wrapper holding a CloseSettingData list, null unless one is passed in.
 */
package com.brivonex.outpatient.data

import java.io.Serializable

data class CloseSettingRequestListData(
    val closeSettingRequestList: MutableList<CloseSettingData>? = null
) : Serializable
