/*
 * Holds one community content record: its activity and audit state, content details, level, and
 * reward fields.
 */
package doctor.operations.promote.ui.community.model

/**
 * Every property is nullable but has a default, so an instance can be built with no arguments.
 */
data class Record(
    val activitySource: String? = "",
    val activityTaskId: Long? = 0L,
    val auditStatus: String? = "",
    val communityId: String? = "",
    val externalId: String? = "",
    val contentName: String? = "",
    val contentType: String? = "",
    val cover: String? = "",
    val description: String? = "",
    val levelId: Long? = 0L,
    val levelName: String? = "",
    val id: String? = "",
    val linkUrl: String? = "",
    val liveStatus: String? = "",
    val operateReason: String? = "",
    val rewardAmount: String? = "",
    val rewardStatus: String? = "",
)
