/*
 * Uses var, so describe, id and smallType can be reassigned after construction and may be null.
 */
package com.brivonex.article.data

data class SourceFrom(
    var describe: String?,
    var id: String?,
    var smallType: String?
)
