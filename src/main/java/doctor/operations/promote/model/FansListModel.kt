/*
 * Holds one follower's patient record, with every field nullable and defaulting to null, and
 * builds a display title from it.
 */
package doctor.operations.promote.model

data class FansListModel(val age: String? = null,
                         val mid: String? = null,
                         val patientName: String? = null,
                         val photoPicUrl: String? = null,
                         val remark: String? = null,
                         val serverType: String? = null,
                         val sex: String? = null,
                         val time: String? = null,
                         val userId: String? = null) {

    /**
     * Maps the code M or F to its Chinese label; any other value, null included, gives an empty
     * string.
     */
    fun remakeSex(): String {
        return if (sex=="M") "男" else if (sex == "F") "女" else ""
    }

    /**
     * Joins name, sex label and age with slashes, skipping absent parts; for example, null name,
     * sex F and age 30 give 女/30, and an empty result falls back to a placeholder.
     */
    fun remakeTitle(): String {
        var result = patientName ?: ""
        if (remakeSex().isNotEmpty()) {
            if (result.isNotEmpty()) {
                result += "/"
            }
            result += remakeSex()
        }
        if (age != null) {
            if (result.isNotEmpty()) {
                result += "/"
            }
            result += age
        }
        if (result.isEmpty()) {
            result = "患者信息未知"
        }
        return result
    }
}
