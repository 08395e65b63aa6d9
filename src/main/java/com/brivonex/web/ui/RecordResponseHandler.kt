/*
 * Handles the response of an upload tied to a recording. It passes handleResponse three lambdas:
 * one dismisses the loading dialog, one replies to the page with the uploaded URL and the duration
 * time, and the trailing one shows the response message as a toast.
 */
package com.brivonex.web.ui

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.image.data.UploadData
import com.brivonex.utils.json.getHashMap

internal class RecordResponseHandler(private val activity: CommWebViewActivity, private val time: Int) :
    Function1<Response<UploadData>, Unit> {
    override fun invoke(response: Response<UploadData>) {
        handleResponse(
            response,
            {
                activity.dismissLoadingDialog()
            },
            {
                val url = response.data?.url
                // Without a URL in the data, nothing is sent back to the page.
                if (url != null) {
                    activity.mBinding.webView.callHandler("replyRecorderUrl", arrayOf(
                        getHashMap<String, Any>().apply {
                            this["url"] = url
                            this["duration"] = time
                        }
                    )) { _: Int? ->

                    }
                }
            }
        ) {
            activity.showToast(response.message)
        }
    }
}
