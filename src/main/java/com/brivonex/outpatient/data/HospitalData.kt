/*
 * Holds a doctor's visit hospital and its sort order, with every field nullable; only keyWord can
 * be reassigned after construction.
 */
package com.brivonex.outpatient.data

data class HospitalData(
        val doctorId: String?,
        val id: Int?,
        val sort: Int?,
        val visitHospitalAddress: String?,
        val visitHospitalName: String?,
        var keyWord: String?,
)
