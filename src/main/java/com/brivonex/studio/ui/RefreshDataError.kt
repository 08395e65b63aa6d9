/*
 * Error callback for the studio data request that shows the root error view with the response's
 * error code.
 */
package com.brivonex.studio.ui

import com.brivonex.basenet.data.Response
import com.brivonex.studio.data.StudioData

internal class RefreshDataError(
    private val activity: StudioActivity,
    private val response: Response<StudioData>
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError(response.errorCode)
    }
}
