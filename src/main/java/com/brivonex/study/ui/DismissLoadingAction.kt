/*
 * Callback that asks the fragment to dismiss its loading dialog.
 */
package com.brivonex.study.ui

class DismissLoadingAction(private val fragment: StudyConfigFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}
