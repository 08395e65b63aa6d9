/*
 * Groups the initial diagnosis, prescription and supplement cards; any omitted card defaults to
 * null.
 */
package doctor.patient.arrival.data

data class PatientArrivalCardData(
    val initialDiagnosisCard: InitialDiagnosisCard? = null,
    val prescriptionCard: PrescriptionCard? = null,
    val supplementCard: SupplementCard? = null
)
