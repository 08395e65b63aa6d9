/*
 * Immutable title entry whose action, callback, icon and title may each be null.
 */
package com.brivonex.web.data

data class TitleItem(val action:String?,val callback:String?,val icon:String?,val title:String?)
