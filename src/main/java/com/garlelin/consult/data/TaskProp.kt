/*
 * Holds optional background and font color strings, both null by default.
 */
package com.garlelin.consult.data

data class TaskProp(val backgroundColor: String? = null, val fontColor: String? = null)
