/*
 * Flips the hasShow flag of the module at the given position and redraws the list.
 */
package com.brivonex.studio.ui

internal class InitListenerToggleShow(private val activity: StudioActivity, private val position: Int) : () -> Unit {
    override fun invoke() {
        // position must still be a valid index into mModelList, or this throws.
        activity.mModelList[position].hasShow = !activity.mModelList[position].hasShow
        activity.mModelAdapter?.notifyDataSetChanged()
    }
}
