/*
 * Holds a grade's id and name, which default to 0 and an empty string.
 */
package com.brivonex.caseanalyse.data

data class GradeData(
        val id: Long?=0,
        val name: String?=""
)
