/*
 * Carries consultation settings keyed by doctorId; all fields are nullable and only enabled has a
 * default (false), so the others must be passed.
 */
package com.garlelin.consult.data

data class ConsultSettingData(
    val capacity: Int?,
    val createTime: String?,
    val doctorId: String?,
    val enabled: Boolean? = false,
    val id: Int?,
    val operationSource: String?,
    val price: Int?,
    val shownPrice: Int?,
    val isSuspend: Boolean?,
    val suspendEndTimestamp: String?,
    val suspendStartTimestamp: String?,
    val updateTime: String?
)
