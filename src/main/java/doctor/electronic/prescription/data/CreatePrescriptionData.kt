/*
 * Data class pairing a uniqueId with an id, both non-null strings.
 */
package doctor.electronic.prescription.data

data class CreatePrescriptionData(
    val uniqueId: String,
    val id: String

)
