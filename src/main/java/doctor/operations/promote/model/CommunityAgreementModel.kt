package doctor.operations.promote.model

/**
 * Both protocol flags default to false when the constructor omits them.
 */
class CommunityAgreementModel(var live_invitation_protocol: Boolean = false, var content_invitation_protocol: Boolean = false)
