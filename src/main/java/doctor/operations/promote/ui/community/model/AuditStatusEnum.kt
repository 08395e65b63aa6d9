package doctor.operations.promote.ui.community.model

/** Audit state of a community manuscript record, as the backend names it. */
enum class AuditStatusEnum {
    WAIT_AUDIT,
    REJECT_AUDIT
}
