/*
 * Holds a nullable list of Item plus a name and type, defaulting to empty values.
 */
package com.brivonex.patient.data

import java.util.ArrayList

data class FilterItemData(var itemList: ArrayList<Item>? = ArrayList(), var itemName: String? = "",var itemType:String?="") {
}
