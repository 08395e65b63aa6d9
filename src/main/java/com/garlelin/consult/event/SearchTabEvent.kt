/*
 * Pairs a nullable tab key with nullable search text, both mutable after construction; the
 * companion holds fixed string constants.
 */
package com.garlelin.consult.event

/**
 * ClassName:    SearchTabEvent
 */
class SearchTabEvent(var checkTab: String?, var searchContent: String?) {

    companion object {
    const val ALL = "ALL"
    const val PATIENTS_README = "PATIENTS_README"
    const val CASE_ANALYSIS = "CASE_ANALYSIS"
    const val HEALTH_SCIENCE = "HEALTH_SCIENCE"
    const val DIARY = "DIARY"
}
}
