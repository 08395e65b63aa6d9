package doctor.promotion.share.data.result

/** 保存推文样式的结果：保存后的推文 id。 */
data class ShareSavePromotionResult(
    var sharingPromotionId: String? = null
)
