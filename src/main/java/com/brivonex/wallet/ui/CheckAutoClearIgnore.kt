/*
 * Stateless single-instance callback whose invoke does nothing at all.
 */
package com.brivonex.wallet.ui

internal object CheckAutoClearIgnore : () -> Unit {
    override fun invoke() {
    }
}
