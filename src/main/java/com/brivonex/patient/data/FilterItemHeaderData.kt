/*
 * Carries a nullable name and type, both defaulting to empty strings, with no item list.
 */
package com.brivonex.patient.data

data class FilterItemHeaderData(var itemName: String? = "",var itemType:String?="") {
}
