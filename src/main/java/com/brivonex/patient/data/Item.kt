/*
 * Holds four nullable strings describing one tag, each defaulting to an empty string.
 */
package com.brivonex.patient.data

data class Item(var serverType: String? = "", var tagId: String? = "", var tagName: String? = "", var tagNumber: String? = "") {
}
