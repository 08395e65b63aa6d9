package doctor.operations.promote.model

/**
 * Both protocol flags default to false when the constructor omits them.
 * The old community detail reads contentAgreement/liveAgreement (signed or not); the new one reads
 * treatyStatus/liveBroadcastStatus, where "SIGN" means signed.
 */
class CommunityAgreementModel(
    var live_invitation_protocol: Boolean = false,
    var content_invitation_protocol: Boolean = false,
    var contentAgreement: Boolean = false,
    var liveAgreement: Boolean = false,
    var treatyStatus: String? = null,
    var liveBroadcastStatus: String? = null
)
