/*
 * Callback that shows the response's error message as a toast on the auto-clear activity.
 */
package com.brivonex.wallet.ui.autoclear

import com.brivonex.basenet.data.Response

internal class OpenOrCloseErrorAction(private val activity: AutoClearActivity, private val response: Response<Any?>) :
    Function0<Unit> {
    override fun invoke() {
        activity.showToast(response.errorMessage)
    }
}
