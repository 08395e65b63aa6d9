package doctor.promotion.share.data.model

import java.io.Serializable

/**
 * 分享推文里的一个模块（卡片）：cardId 标识卡片，activityTypes 是卡片里插入的活动类型（逗号分隔）。
 */
data class SharingModulesModel(
    var cardId: String? = null,
    var moduleType: String? = null,
    var activityTypes: String? = null,
    var title: String? = null
) : Serializable
