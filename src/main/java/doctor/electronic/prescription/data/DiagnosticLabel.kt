/*
 * Pairs a diagnostic label's text with its code, both defaulting to empty.
 */
package doctor.electronic.prescription.data

data class DiagnosticLabel(
    val diagnosticLabel: String? = "",
    val diagnosticLabelCode: String? = ""
)
