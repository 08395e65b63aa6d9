package doctor.operations.promote.model

/** One community of the community list answer (ApiStore.getCommunityList): its id and type. */
data class CommunityModel(
    var communityId: String? = null,
    var communityType: Int? = null,
)
