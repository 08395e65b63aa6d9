/*
 * Provides a companion-managed shared instance whose goToSomePage receives a URI and takes no
 * action.
 */
package com.brivonex.jump

import android.net.Uri

import com.brivonex.utils.singleton.BaseSingleton

class JumpPhoneConsult {
    companion object : BaseSingleton<JumpPhoneConsult>() {
        override fun creator() = JumpPhoneConsult()
    }

    fun goToSomePage(uri: Uri) {
    }
}
