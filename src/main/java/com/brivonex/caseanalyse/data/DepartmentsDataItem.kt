/*
 * Holds one department node with optional nested Children entries and a sort value.
 */
package com.brivonex.caseanalyse.data

data class DepartmentsDataItem(
    val children: List<Children>?,
    val id: String?,
    val name: String?,
    val sort: Int?
)
