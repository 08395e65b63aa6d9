/*
 * Calls the settings activity's initData again each time it is invoked.
 */
package com.brivonex.message.ui.setting

private class ReloadAction(
    private val activity: MsgSettingActivity
) : () -> Unit {

    override fun invoke() = showAction()

    private fun showAction() {
        activity.initData()
    }
}
