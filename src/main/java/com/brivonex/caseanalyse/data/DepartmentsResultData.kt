/*
 * Holds a department's id and name, both nullable and without defaults.
 */
package com.brivonex.caseanalyse.data

data class DepartmentsResultData(
        val id: String?,
        val name: String?
)
