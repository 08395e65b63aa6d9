/*
 * Medication method with code, id and name, each defaulting to empty.
 */
package doctor.electronic.prescription.data

data class MedicationMethodData(
    val code: String? = "",
    val id: String? = "",
    val name: String? = ""
)
