/*
 * Callback that redraws the whole module list adapter, if one is set.
 */
package com.brivonex.studio.ui

internal class InitListenerNotifyAdapter(private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        activity.mModelAdapter?.notifyDataSetChanged()
    }
}
