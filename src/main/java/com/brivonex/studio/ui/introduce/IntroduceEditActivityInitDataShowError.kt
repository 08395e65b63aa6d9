/*
 * Callback that, when invoked, shows the activity's error state with the error code of the
 * response captured at construction.
 */
package com.brivonex.studio.ui.introduce

import com.brivonex.basenet.data.Response
import com.brivonex.studio.data.StudioData

internal class IntroduceEditActivityInitDataShowError(
    private val activity: IntroduceEditActivity,
    private val response: Response<StudioData>
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError(response.errorCode)
    }
}
