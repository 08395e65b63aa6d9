package doctor.promotion.share.data.model

import java.io.Serializable

/**
 * 可插入分享推文的活动：activityType 是活动的类型标识（提交时以逗号拼接），activityName 是列表里显示的名称；
 * isCheck 只在本地记录列表中的勾选状态，不来自服务端。
 */
data class ShareInsertActivityModel(
    var activityType: String? = null,
    var activityName: String? = null,
    var isCheck: Boolean = false
) : Serializable
