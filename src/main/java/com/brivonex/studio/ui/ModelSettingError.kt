/*
 * Error callback for the module list request that shows the root error view with the response's
 * error code.
 */
package com.brivonex.studio.ui

import com.brivonex.basenet.data.Response
import com.brivonex.studio.data.ModelItemData
import java.util.ArrayList

internal class ModelSettingError(
    private val activity: StudioActivity,
    private val response: Response<ArrayList<ModelItemData>>
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError(response.errorCode)
    }
}
