/*
 * Nullable code, id and name strings, each defaulting to empty.
 */
package doctor.electronic.prescription.data

data class MedicationMethodTimeData(
    val code : String? = "",
    val id : String? = "",
    val name : String? = ""
)
