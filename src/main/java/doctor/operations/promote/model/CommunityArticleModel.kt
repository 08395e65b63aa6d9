package doctor.operations.promote.model

import java.io.Serializable

/**
 * A manuscript the doctor submitted to a community activity (PromoteActivityModel.submitArticles).
 * articleType: "1" article, "10" video, "19" live; status: "0" waiting, "4" in review,
 * "3" adopted awaiting reward, "1" adopted and rewarded, "2" rejected.
 */
data class CommunityArticleModel(
    var articleId: String? = null,
    var articleTitle: String? = null,
    var articlePic: String? = null,
    var articleType: String? = null,
    var message: String? = null,
    var status: String? = null,
    var gradeId: Long? = null,
    var gradeName: String? = null,
) : Serializable
