package com.brivonex.article.data

/**
 * Read and traffic-source analysis of one article (getDataAnlay). shareCardType tells where the
 * article was shared ("AIWEN_SCIENCE", "WEIBO_TOUTIAO", else a plain article); sourceOfReadingList
 * holds reads per community, with a summary row named "合计" or "总计".
 */
data class ArticleAnalysisData(
    var shareCardType: String? = null,
    var sourceOfReadingList: List<SourceOfReading>? = null,
    var sourceFromList: List<SourceFrom>? = null
)
