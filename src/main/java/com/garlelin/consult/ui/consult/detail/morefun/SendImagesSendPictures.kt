/*
 * Callback that passes the picture URL list to the fragment's send-message listener under code
 * 202. It does nothing if the listener is null.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import java.util.ArrayList

class SendImagesSendPictures(private val fragment: MoreFunFragment, private val pictureUrls: ArrayList<String>) :
    (() -> Unit) {
    override operator fun invoke() {
        fragment.mSendMsgListener?.sendMsg(202, null, null, null, pictureUrls)

    }

}
