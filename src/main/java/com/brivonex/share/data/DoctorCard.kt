/*
 * Serializable doctor card bundling consult, outpatient and telephone details with comment count,
 * reversion rate and update time.
 */
package com.brivonex.share.data

import java.io.Serializable

data class DoctorCard(
    var commentCount: Int? = null,
    var consult: Consult? = null,
    var id: String? = null,
    var outpatient: Outpatient? = null,
    var reversionRate: String? = null,
    var telephone: Telephone? = null,
    var updateTime: String? = null
):Serializable
