/*
 * Holds only the tip flag and tip text, both nullable and without defaults.
 */
package com.brivonex.article.data

data class DoctorConfigeTipsData(
    val hasTips: Boolean?,
    val tipsText: String?
)
