/*
 * Holds one question-and-answer record: question title, content and need, answer content,
 * timestamps, nested Dialog entries, picture ids and URLs, and a voice URL with its length.
 */
package doctor.operations.promote.model

/**
 * Every property is a nullable var defaulting to null, so an empty instance can be built and
 * filled field by field.
 */
data class DiseaseData(
        var acontent: String? = null,
        var answerTime: String? = null,
        var crateTime: String? = null, //时间
        var dialogs: List<Dialog>? = null,
        var drPic: String? = null,
        var drPicIds: List<Any>? = null,
        var drPicUrls: List<Any>? = null,
        var id: String? = null,
        var picIds: List<Any>? = null,
        var picUrls: List<Any>? = null,
        var postTime: String? = null,
        var qcontent: String? = null,
        var qneed: String? = null,
        var qtitle: String? = null,
        var questionId: String? = null,
        var userPic: String? = null,
        var voiceLength: Int? = null,
        var voiceURL: String? = null
)
