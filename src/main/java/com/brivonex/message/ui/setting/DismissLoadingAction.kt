/*
 * Closes the settings activity's loading dialog each time it is invoked.
 */
package com.brivonex.message.ui.setting

private class DismissLoadingAction(
    private val activity: MsgSettingActivity
) : () -> Unit {

    override fun invoke() = showAction()

    private fun showAction() {
        activity.dismissLoadingDialog()
    }
}
