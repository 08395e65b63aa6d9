/*
 * Switches the settings activity's root view to its error state when invoked.
 */
package com.brivonex.message.ui.setting

private class ShowErrorAction(
    private val activity: MsgSettingActivity
) : () -> Unit {

    override fun invoke() = showAction()

    private fun showAction() {
        activity.baseRootDelegate.showError()
    }
}
