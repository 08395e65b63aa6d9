/*
 * Holds one nullable, mutable custom URL string, and equality compares that string.
 */
package com.brivonex.web_export.event

data class CustomUrlEvent(var customUrl: String?)
