/*
 * Immutable data class of a frequency entry's nullable code, numeric id and name.
 */
package doctor.electronic.prescription.data

data class DrugFrequencyItemData(
    val code: String?,
    val id: Int?,
    val name: String?
)
