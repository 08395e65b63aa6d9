package doctor.operations.promote.model

/**
 * taskId                   任务id
 * actType                  任务类型
 * activityUrl              任务跳转链接
 * taskName                 任务名称
 * endTime                  任务结束时间
 * taskReward               任务奖励
 * activityReward           活动奖励
 * docTaskStatus            医生任务状态
 * status                   任务状态
 */
data class CommunityActivityModel(
    val taskName: String?,
    val taskReward: String?,
    val endTime: String?,
    val taskId: String?,
    val appPicture: String?,
    val source: String?,
    val actType: String?,
    val docTaskStatus: String?,
    val status: String?,
    val activityReward: String?,
    val activityUrl: String?,
    val activityTypeName: String?,

    val taskProp: TaskProp?
)
