/*
 * Prescription states; makeStatus matches their names against the raw status string.
 */
package doctor.electronic.prescription.data

enum class PrescriptionStatusEnum {
    INIT,
    WAITING_AUDIT,
    AUDIT_REFUSED,
    EFFECTIVE,
    INVALID
}
