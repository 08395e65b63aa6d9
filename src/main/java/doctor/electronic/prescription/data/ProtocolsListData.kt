/*
 * Mutable nullable name and url pair, both defaulting to empty strings.
 */
package doctor.electronic.prescription.data

data class ProtocolsListData(
    var name : String? = "",
    var url : String? = "",
)
