/*
 * Holds one task list entry's fields, each nullable so missing values stay null.
 */
package doctor.operations.promote.model

data class TaskListData(
    val coverImage: String?,
    val createTime: String?,
    val status: String?,
    val taskDescribe: String?,
    val taskId: Int?,
    val taskName: String?,
    val type: String?
)
