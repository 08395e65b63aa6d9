/*
 * Holds supplementary content, defaulting to empty text and not a supplement.
 */
package doctor.patient.arrival.data

data class SupplementCard(
    val content: String? = "",
    val isSupplement: Boolean? = false
)
