/*
 * Holds an initial diagnosis card's confirmed disease, drug allergy history, id and picture URLs.
 */
package doctor.patient.arrival.data

data class InitialDiagnosisCard(
    val confirmedDisease: String? = null,
    val drugAllergyHistory: String? = null,
    val id: Long? = 0,
    val pictureUrls: ArrayList<String>?
)
