/*
 * Response handler for a per-row action on the module list. It hands handleResponse three
 * callbacks: one dismisses loading, one toggles the row at the captured position, and one redraws
 * the list.
 */
package com.brivonex.studio.ui

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

internal class InitListenerResponseHandler(private val activity: StudioActivity, private val position: Int) : (Response<Any>) -> Unit {
    override fun invoke(it: Response<Any>) {
        it.handleResponse(
            InitListenerDismissLoading(activity),
            InitListenerToggleShow(activity, position),
            InitListenerNotifyAdapter(activity)
        )
    }
}
