/*
 * Callback reporting a selected expression; its content argument defaults to null.
 */
package com.garlelin.consult.ui.consult.detail.listener

interface UsefulExpressionsListener {
    fun selectUsefulExpressions(content: String? = null)
}
