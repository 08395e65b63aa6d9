/*
 * Shared function object that does nothing when invoked, for callbacks needing none.
 */
package com.brivonex.message.ui.setting

private object NoOpAction : () -> Unit {

    override fun invoke() = showAction()

    private fun showAction() {

    }
}
