package doctor.operations.promote.model

//relation 与  shareDataRelation 里面的一样
data class RelationModel(
    var relationId: String? = null,
    var relationType: String? = null,
    var activityTaskId: String? = null,
)
