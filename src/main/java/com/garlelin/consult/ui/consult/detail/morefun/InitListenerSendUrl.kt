/*
 * Callback that takes the uploaded file's URL from the response and passes it, with the stored
 * time, to the fragment's send-message listener under code 200.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData

class InitListenerSendUrl(
    private val response: Response<UploadData>,
    private val fragment: MoreFunFragment,
    private val time: Int
) : (() -> Unit) {
    override operator fun invoke() {
        // Nothing is sent if the response data, its URL or the listener is null.
        response.data?.url?.also { url ->
            fragment.mSendMsgListener?.sendMsg(
                200,
                null,
                null,
                null,
                null,
                time,
                url
            )
        }
    }

}
