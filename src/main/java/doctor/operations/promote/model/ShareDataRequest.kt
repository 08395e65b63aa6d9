/*
 * Share payload whose fields all default to null, so it can be built empty and filled in later.
 */
package doctor.operations.promote.model

data class ShareDataRequest(
    var articleId: String? = null,
    var fromType: String? = null,
    var relation: ShareDataRelation? = null,
    var userId: String? = null
)
