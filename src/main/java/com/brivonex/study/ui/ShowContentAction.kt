/*
 * Switches the fragment's root delegate to content and shows its root layout.
 */
package com.brivonex.study.ui

import com.brivonex.commres.extand.visible

class ShowContentAction(private val fragment: StudyConfigFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.getBaseRootDelegate().showContent()
        fragment.mBinding.rootLayout.visible()
    }
}
