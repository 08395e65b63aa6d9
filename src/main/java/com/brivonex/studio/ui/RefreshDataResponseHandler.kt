/*
 * Passes a studio data response to handleResponse along with callbacks for ending the loading
 * state, for success and for error. needShowLoading decides which loading indicator gets cleared.
 */
package com.brivonex.studio.ui

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.studio.data.StudioData

internal class RefreshDataResponseHandler(private val needShowLoading: Boolean, private val activity: StudioActivity) : (Response<StudioData>) -> Unit {
    override fun invoke(it: Response<StudioData>) {
        it.handleResponse(
            RefreshDataLoading(needShowLoading, activity),
            RefreshDataSuccess(it, activity),
            RefreshDataError(activity, it)
        )
    }
}
