/*
 * Callback that switches the activity's root delegate to its content view when invoked.
 */
package com.brivonex.studio.ui.introduce

internal class IntroduceEditActivityInitDataShowContent(private val activity: IntroduceEditActivity) :
    () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
