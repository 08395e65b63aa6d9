/*
 * Holds one dialog entry's text, picture and voice fields, each nullable with a null default.
 */
package doctor.operations.promote.model

data class Dialog(
        var answerType: String? = null,
        var content: String? = null,
        var limitCount: Int? = null,
        var newPic: Boolean? = null,
        var picIds: List<Any>? = null,
        var picUrls: List<Any>? = null,
        var postTime: String? = null,
        var quest: Boolean? = null,
        var voiceLength: Int? = null,
        var voiceURL: String? = null
)
