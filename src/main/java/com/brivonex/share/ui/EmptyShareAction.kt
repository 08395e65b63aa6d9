/*
 * A single shared callback whose invoke does nothing, for cases needing none.
 */
package com.brivonex.share.ui

internal object EmptyShareAction : () -> Unit {
    override fun invoke() {
    }
}
