/*
 * Pairs a menu type with a nullable processing flag; both are read-only.
 */
package com.brivonex.home.data

import java.io.Serializable

data class ProcessingData(val menuTypeEnum:String?,val processingData:Boolean?): Serializable
