package doctor.user.module.data

/**
 * The doctor's patient-arrival QR code: patients scan it to check in with this doctor.
 */
data class ArrivalQrCodeData(
    var qrCodeImageUrl: String? = null
)
