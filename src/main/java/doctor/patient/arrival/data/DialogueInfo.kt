/*
 * Holds one dialogue message's text, creation time, sender role and pictures, all nullable.
 */
package doctor.patient.arrival.data

data class DialogueInfo(
    val content: String?,
    val createTime: Int?,
    val fromRole: String?,
    val pictureUrls: List<Any?>?
)
