/*
 * Carries the chosen search tab key, news by default, and the search text.
 */
package com.brivonex.study_export.event

const val SEARCH_TAB_NEWS = "SEARCH_TAB_NEWS"
const val SEARCH_TAB_COURSE = "SEARCH_TAB_COURSE"
const val SEARCH_TAB_LIVE = "SEARCH_TAB_LIVE"

data class SearchTabEvent(
    var checkTab: String? = SEARCH_TAB_NEWS,
    var searchContent: String? = ""
)
