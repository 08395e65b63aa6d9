/*
 * Callback that copies a response's studio data onto the activity and then refreshes all of its
 * UI.
 */
package com.brivonex.studio.ui.introduce

import com.brivonex.basenet.data.Response
import com.brivonex.studio.data.StudioData

internal class IntroduceEditActivityInitDataStoreData(
    private val response: Response<StudioData>,
    private val activity: IntroduceEditActivity
) : () -> Unit {
    override fun invoke() {
        // When data is null, the activity keeps its previous studio data and its UI is not
        // refreshed.
        response.data?.let {
            activity.mStudioData = it
            activity.updateAllUi()
        }
    }
}
