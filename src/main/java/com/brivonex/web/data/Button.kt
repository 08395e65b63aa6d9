/*
 * Describes one toolbar button; independentDisplay defaults false, subIcon defaults null.
 */
package com.brivonex.web.data

data class Button(val action:String?,val callback:String?,val icon:String?,val iconName:String?,val rightTitle:String?,val independentDisplay:Boolean?=false,val subIcon:String?=null)
