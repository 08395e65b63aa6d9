/*
 * Share-card data with all fields nullable; unlike the other share types, it is not Serializable.
 */
package com.brivonex.share.data

data class ShareCardData(
    val cardContent: String?,
    val doctorId: String?,
    val image: String?,
    val link: String?,
    val shareContent: String?,
    val title: String?,
    val linkCardUrl: String?
)
