/*
 * Pairs text with a list of PhotoModel images; every field defaults to empty, never null.
 */
package com.brivonex.commbean

import java.io.Serializable
import java.util.ArrayList

data class DescriptionModel(
    var id: String = "",
    var text: String = "",
    var image: ArrayList<PhotoModel> = ArrayList(),
    var outPatientAppointId: String = "" ,
) : Serializable
