/*
 * A tag name and id with a checked flag that starts false.
 */
package com.brivonex.commbean

import java.io.Serializable

data class DiseaseModel(var tagName: String = "",
                        var tagId: String = "",
                        var checked: Boolean = false) : Serializable {

}
