/*
 * Holds a nullable id, name and sort number, each of which must be given explicitly.
 */
package com.brivonex.caseanalyse.data

data class Children(
    val id: String?,
    val name: String?,
    val sort: Int?
)
