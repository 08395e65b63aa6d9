/*
 * Callback that switches the root view to its content state.
 */
package com.brivonex.studio.ui

internal class ModelSettingShowContent(private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
