/*
 * Wraps a nullable list of CloseDateAndWeekday entries, with no default and no Serializable.
 */
package com.brivonex.outpatient.data

data class CloseTimeInfoData(
    val closeDateAndWeekdays: MutableList<CloseDateAndWeekday>?
)
