/*
 * Serializable achievement record that counts as deleted only when status equals getDeleteState().
 */
package com.brivonex.share.data

import java.io.Serializable

data class ResearchAchievement(
    var id: Long? = null,
    var status: String? = "10001",
    var achName: String? = null,
    var summary: String? = null,
) : Serializable {

    //是否删除
    fun isDeleteState(): Boolean {
        return status == getDeleteState()
    }

    //删除状态
    fun getDeleteState() = "90001"
}
