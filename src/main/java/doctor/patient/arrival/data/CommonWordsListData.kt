/*
 * Holds one common-phrase entry, made of editable content and a fixed id.
 */
package doctor.patient.arrival.data

data class CommonWordsListData(
    var content: String?,
    val id: String?,
)
