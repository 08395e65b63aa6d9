package com.garlelin.consult.data

/**
 * ClassName:    SaveConsultSettingData
 */
data class SaveConsultSettingData(
    var enabled: Boolean = false,
    var capacity: Int = 0,
    var price: Int = 0,
    var shownPrice: Int = 0
)
