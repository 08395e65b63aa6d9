/*
 * Mutable relation holder nested in ShareDataRequest, with the same fields as RelationModel.
 */
package doctor.operations.promote.model

data class ShareDataRelation(
    var relationId: String? = null,
    var relationType: String? = null,
    var activityTaskId: String? = null,
)
