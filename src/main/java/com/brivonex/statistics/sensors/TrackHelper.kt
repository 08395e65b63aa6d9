package com.brivonex.statistics.sensors

import com.brivonex.statistics.StatisticsUtil

/** Search statistics: one event per search the user runs. */
object TrackHelper {

    /** Same event name as the study module's search event (ncme_search_2). */
    private const val EVENT_SEARCH = "ncme_search_2"

    /**
     * keyword: the searched text; searchType: how it was started (typed, history, hot word);
     * pageType: the page it was run from (搜索页 / 搜索结果页).
     */
    fun trackSearch(keyword: String?, searchType: String?, pageType: String?) {
        StatisticsUtil.getMap().apply {
            put("search_content", keyword)
            put("search_type", searchType)
            put("page_type", pageType)
            StatisticsUtil.clickEvent(EVENT_SEARCH, this)
        }
    }
}
