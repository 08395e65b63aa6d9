/*
 * Groups medication methods with their timing entries, both lists defaulting to empty.
 */
package doctor.electronic.prescription.data

data class MedicationMethodListData(
    val medicationMethodData: List<MedicationMethodData>? = listOf(),
    val medicationMethodTimeData: List<MedicationMethodTimeData>? = listOf()
)
