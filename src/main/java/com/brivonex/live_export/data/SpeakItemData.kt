/*
 * Immutable Serializable speaker profile with all-nullable fields, plus a helper that builds a
 * combined hospital and department label.
 */
package com.brivonex.live_export.data

import java.io.Serializable

data class SpeakItemData(val id: String?,
                     val speakerName: String?,
                     val speakerTitles: String?,
                     val hospitalName: String?,
                     val departmentId: String?,
                     val departmentName: String?,
                     val heardImg: String?,
                     val speakerIntroduce: String?) : Serializable {
    fun getHospitalAndDepartment(): String? {
        // When both names are set the result is "H  D" with two spaces between them; an empty or
        // null department returns hospitalName as it is (possibly null or empty); otherwise only
        // departmentName is returned.
        return if (!hospitalName.isNullOrEmpty() && !departmentName.isNullOrEmpty())
            "$hospitalName  $departmentName" else if (departmentName.isNullOrEmpty()) this.hospitalName else departmentName
    }
}
