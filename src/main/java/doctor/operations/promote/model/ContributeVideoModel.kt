/*
 * Holds video contribution and share details; every field is optional, defaulting to null.
 */
package doctor.operations.promote.model

data class ContributeVideoModel(
        var articleId: String? = null,
        var resourceId: String? = null,
        var relation: RelationModel? = null,
        var shareCardType: String? = null,
        var shareContent: String? = null
)
