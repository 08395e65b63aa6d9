/*
 * Immutable nullable key and value strings, both defaulting to empty.
 */
package doctor.electronic.prescription.data

data class SupplierTypeListData(
    val key: String? = "",
    val value: String? = "",
)
