package com.brivonex.article.data

/** Reads of an article from one community (comtyName), or the summary row "合计"/"总计". */
data class SourceOfReading(
    var comtyName: String? = null,
    var virtualPv: Int? = null
)
