/*
 * Stateless single-instance callback whose invoke does nothing at all.
 */
package com.brivonex.wallet.ui

internal object CheckAutoClearNoop : () -> Unit{
    override fun invoke() {
    }
}
