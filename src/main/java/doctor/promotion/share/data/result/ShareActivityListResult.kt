package doctor.promotion.share.data.result

import doctor.promotion.share.data.model.ShareInsertActivityModel

/** 可插入的活动列表。 */
data class ShareActivityListResult(
    var list: List<ShareInsertActivityModel>? = null
)
