/*
 * Handler for an upload response that hands the response to handleResponse along with two
 * callbacks built from the same fragment. One closes the loading dialog, and the other sends the
 * uploaded URL with the stored time.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.brivonex.basenet.handleResponse
import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData

class InitListenerUploadResponse(private val fragment: MoreFunFragment, private val time: Int) :
    (Response<UploadData>) -> Unit {
    override operator fun invoke(response: Response<UploadData>) {
        // The response is passed both as the receiver and into the send callback, so the callback
        // reads the same data that handleResponse checks.
        response.handleResponse(
            InitListenerDismiss(fragment),
            InitListenerSendUrl(response, fragment, time),
        )
    }
}
