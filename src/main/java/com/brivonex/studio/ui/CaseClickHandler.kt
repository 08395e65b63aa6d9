/*
 * Click callback that ignores its string argument and reloads the case list only when a consult
 * module id has already been stored on the activity.
 */
package com.brivonex.studio.ui

internal class CaseClickHandler(private val activity: StudioActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        if (!activity.mCaseModelId.isNullOrEmpty()) {
            activity.getSelectCaseList(activity.mCaseModelId!!)
        }
    }
}
