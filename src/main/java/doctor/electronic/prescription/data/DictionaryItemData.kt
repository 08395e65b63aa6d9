/*
 * Dictionary entry pairing a code with a name; toString prints both fields.
 */
package doctor.electronic.prescription.data

/**
 * 字典Item
 */
data class DictionaryItemData(
    val code: String?, val dictName: String?
) {
    override fun toString(): String {
        return "DictionaryItemData(code=$code, dictName=$dictName)"
    }
}
