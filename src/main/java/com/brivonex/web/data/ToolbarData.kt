/*
 * Pairs a non-null list of buttons with a single title item.
 */
package com.brivonex.web.data

data class ToolbarData(val buttons: List<Button>,val titleItem: TitleItem)
