package com.brivonex.commres.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the dialogs that a DialogChain shows while its host may already have saved its state
 * (the home tab's startup dialogs): showAllowingStateLoss adds the dialog with a commit that
 * allows state loss, where show() would throw.
 */
open class CustomDialogFragment : DialogFragment() {

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }
}
