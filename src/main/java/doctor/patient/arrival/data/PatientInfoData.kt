/*
 * Carries a patient's profile with every field nullable; age, height and weight arrive as strings
 * rather than numbers, and labels come in several forms.
 */
package doctor.patient.arrival.data

data class PatientInfoData(
    val age: String?,
    val bloodType: String?,
    val cityName: String?,
    val defaultLabels: List<String>?,
    val drugAllergy: String?,
    val height: String?,
    val labels: List<String>?,
    val labelsVo: List<LabelsVo>?,
    val medicalHistory: String?,
    val patientName: String?,
    val photoPicUrl: String?,
    val sex: String?,
    val tags: String?,
    val weight: String?,
)
