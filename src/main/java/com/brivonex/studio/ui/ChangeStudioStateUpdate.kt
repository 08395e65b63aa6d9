/*
 * Applies a new online state to the cached studio data and to the state label, then submits the
 * studio only when requested.
 */
package com.brivonex.studio.ui

import com.brivonex.studio.data.StudioData

internal class ChangeStudioStateUpdate(private val activity: StudioActivity, private val hasOnline: Boolean, private val needCommitStudio: Boolean) : () -> Unit {
    override fun invoke() {
        // Skipped when no studio data is loaded, yet the label below still changes.
        activity.mStudioData?.hasOnline = hasOnline
        activity.mBinding.tvStudioState.text = if (hasOnline) "上架" else "下架"
        if (needCommitStudio) activity.commitStudio()
    }
}
