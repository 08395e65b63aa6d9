package com.garlelin.consult.data

/**
 * ClassName:    ShowPriceData
 */
data class ShowPriceData(val showPrice: Int?)
