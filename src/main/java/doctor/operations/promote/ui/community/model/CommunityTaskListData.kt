/*
 * Holds a task's ids and type, all nullable with defaults.
 */
package doctor.operations.promote.ui.community.model

data class CommunityTaskListData(
        val activityTaskId: Int? = 0,
        val id: String? = "",
        val taskType: String? = ""
)
