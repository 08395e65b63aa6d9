/*
 * Read-only task details: every field is nullable but has no default, so each caller must pass
 * every value, null included.
 */
package doctor.operations.promote.model

data class TaskDetailsModel(
    val businessType: String?,
    val coverImage: String?,
    val coverImageUrl: String?,
    val createTime: String?,
    val sort: Int?,
    val status: String?,
    val stepDescription: String?,
    val taskDescribe: String?,
    val taskId: Int?,
    val taskName: String?,
    val type: String?,
    val updateTime: String?,
    val h5Url:String?,
    val redirectUrl:String?,
)
