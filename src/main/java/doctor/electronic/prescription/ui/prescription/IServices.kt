package doctor.electronic.prescription.ui.prescription

/**
 * Statuses the internet-hospital (电子处方平台) answers to the signing step. They sit next to the
 * platform's maintenance status 5912151 (StatusCode).
 */
object IServices {
    /** The account is of the wrong user type for the platform: log in again. */
    const val INTERNET_HOSPITAL_VERIFYCODE_ERROR = 5912152

    /** The prescription is no longer valid on the platform. */
    const val INTERNET_HOSPITAL_AREA_INVALID = 5912153
}
