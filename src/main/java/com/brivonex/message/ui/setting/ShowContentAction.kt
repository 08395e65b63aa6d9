/*
 * Switches the settings activity's root view to its content state when invoked.
 */
package com.brivonex.message.ui.setting

private class ShowContentAction(
    private val activity: MsgSettingActivity
) : () -> Unit {

    override fun invoke() = showAction()

    private fun showAction() {
        activity.baseRootDelegate.showContent()
    }
}
