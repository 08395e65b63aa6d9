/*
 * Holds one authorization entry with ids, an open flag, two logo pictures, remarks and a sort
 * number, all nullable with defaults.
 */
package com.brivonex.caseanalyse.data

data class Authorize(
    var authName: String? = "",
    var channelId: String? = "",
    var id: String? = "",
    var open: Boolean? = false,
    var picLogo: String? = "",
    var picLogoGray: String? = "",
    var remark: String? = "",
    var sortNum: Int? = 0,
    var unRemark: String? = ""
)
