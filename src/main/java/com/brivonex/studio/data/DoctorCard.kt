/*
 * Serializable doctor card that groups nullable consult, outpatient and telephone objects with
 * count, rate and update-time fields, all defaulting to null.
 */
package com.brivonex.studio.data

import java.io.Serializable

data class DoctorCard(
        var commentCount : Int? = null,
        var consult : Consult? = null,
        var id : String? = null,
        var outpatient : Outpatient? = null,
        var reversionRate : String? = null,
        var telephone : Telephone? = null,
        var updateTime : String? = null
) : Serializable
