/*
 * Carries a hospital's name, address and an Int color value, all nullable.
 */
package com.brivonex.outpatient.data

data class HospitalItemData(
        val name: String?,
        val address: String?,
        val color: Int?,
)
