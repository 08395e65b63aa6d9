/*
 * Mutable Serializable holder; cover is non-null in Kotlin and defaults to an empty Cover, so
 * callers read its fields without a null check.
 */
package doctor.promotion.share.data.model

import java.io.Serializable

/**
 * 分享推文的样式：标题、摘要和封面（cover_id 是已上传封面的图片 id，cover_url 是它的地址）。
 */
data class SharingPromotionModel(
    var id: String? = null,
    var title: String? = null,
    var summary: String? = null,
    var cover: Cover = Cover()
) : Serializable {

    data class Cover(
        var cover_id: String? = null,
        var cover_url: String? = null
    ) : Serializable
}
