/*
 * Holds answer text and a picture URL list, both nullable and null by default.
 */
package com.garlelin.consult.data

data class DoctorAnswerCraftData(var content: String? = null,
                                 var pictureUrls: ArrayList<String>? = null)
