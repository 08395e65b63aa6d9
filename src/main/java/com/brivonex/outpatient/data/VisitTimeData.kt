package com.brivonex.outpatient.data

/**
 * Either list may be null, and nothing here ties their lengths together.
 */
data class VisitTimeData(
    val visitEndTimes: List<String>?,
    val visitStartTimes: List<String>?
){
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
