package doctor.operations.promote.ui.community.model

/** Reward state of an adopted community manuscript, as the backend names it. */
enum class RewardStatusEnum {
    WAIT_GRANT,
    ISSUING,
    GRANT
}
