package doctor.operations.promote.ui.community.model

/** Content types a community task accepts; the backend sends the constant names as strings. */
enum class ContentTypeList {
    POPULARIZATION_CONTENT_ARTICLE,
    POPULARIZATION_CONTENT_VIDEO,
    POPULARIZATION_CONTENT_LIVE
}
