/*
 * Caches the loaded studio data on the activity and redraws the top layout; a response without
 * data changes nothing.
 */
package com.brivonex.studio.ui

import com.brivonex.basenet.data.Response
import com.brivonex.studio.data.StudioData

internal class RefreshDataSuccess(
    private val response: Response<StudioData>,
    private val activity: StudioActivity
) : () -> Unit {
    override fun invoke() {
        response.data?.let {
            activity.mStudioData = it
            activity.updateTopLayoutUi(it)
        }
    }
}
