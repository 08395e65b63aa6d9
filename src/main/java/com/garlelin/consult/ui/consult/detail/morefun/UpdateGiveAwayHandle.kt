/*
 * Callback that resets the fragment's complimentary-mark flag and hides the give-away row. It then
 * shows the analysis view only when the advice status is ANSWER or REQUEST.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

class UpdateGiveAwayHandle(private val fragment: MoreFunFragment) : (() -> Unit) {
    override operator fun invoke() {
        fragment.mHasShowComplimentaryRequestConsultMark = false
        fragment.mBinding.llGiveAway.gone()
        // Any other status, or null business data or advice, falls to the last branch and hides
        // the analysis view.
        if (fragment.mBusinessData?.DR_ADVICE?.status == "ANSWER") {
            fragment.mBinding.tvAnalysis.visible()
        } else if (fragment.mBusinessData?.DR_ADVICE?.status == "REQUEST") {
            fragment.mBinding.tvAnalysis.visible()
        } else {
            fragment.mBinding.tvAnalysis.gone()
        }
    }

}
