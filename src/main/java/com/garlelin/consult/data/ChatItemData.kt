/*
 * Holds read-only, all-nullable fields; as a data class, equals and hashCode cover every property.
 */
package com.garlelin.consult.data

data class ChatItemData(
    val content: String?,
    val createTime: Int?,
    val doctorId: String?,
    val id: String?,
    val patientId: String?,
    val pictureUrls: List<String>?,
    val quest: Boolean?,
    val voiceLength: Int?,
    val voiceUrl: String?
)
