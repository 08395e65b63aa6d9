/*
 * One selectable text entry that starts with empty content and unselected; both fields are
 * mutable.
 */
package com.brivonex.video.data

data class ReportItemData(var content: String = "", var hasSelected: Boolean = false)
