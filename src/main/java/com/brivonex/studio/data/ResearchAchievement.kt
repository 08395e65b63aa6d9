/*
 * Serializable research-achievement record; isDeleteState is true only when status equals
 * deleteState's value, which differs from the default status.
 */
package com.brivonex.studio.data

import java.io.Serializable

/**
 * 科研成果
 */
data class ResearchAchievement(
    var id: Long? = null,
    var status: String? = "10001",
    var achName: String? = null,
    var summary: String? = null
) : Serializable {
    val isDeleteState: Boolean
        get() = status == "90001"

    val deleteState: String
        get() = "90001"
}
