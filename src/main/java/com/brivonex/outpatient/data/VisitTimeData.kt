/*
 * Holds two nullable string lists; hashCode counts a null list as 0, so both null hash to 0.
 */
package com.brivonex.outpatient.data

data class VisitTimeData(
    val visitEndTimes: List<String>?,
    val visitStartTimes: List<String>?
){
    override fun hashCode(): Int {
        return 31 * (visitEndTimes?.hashCode() ?: 0) + (visitStartTimes?.hashCode() ?: 0)
    }
}
