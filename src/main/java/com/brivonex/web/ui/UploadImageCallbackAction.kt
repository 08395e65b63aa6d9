/*
 * Result action for one image upload. It bumps the count it shares with the other upload actions
 * of the same selection and appends a map of this upload's id and url to the shared list. When the
 * count reaches the selection size, it sends the whole list to the page's selectImageCallback
 * handler.
 */
package com.brivonex.web.ui

import com.luck.picture.lib.entity.LocalMedia
import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData
import com.brivonex.utils.json.getHashMap
import kotlin.jvm.internal.Ref

internal class UploadImageCallbackAction(
    private val countNum: Ref.IntRef,
    private val response: Response<UploadData>,
    private val uploadImgList: Ref.ObjectRef<ArrayList<Any>>,
    private val selectList: List<LocalMedia>,
    private val activity: CommWebViewActivity
) : () -> Unit {

    override fun invoke() {
        countNum.element++
        getHashMap().let {
            // With null response data the entry is still added, with null id and url.
            it["id"] = response.data?.id
            it["url"] = response.data?.url
            uploadImgList.element.add(it)
            // Report to the page once every selected image has been handled
            if (countNum.element == selectList.size) {
                activity.mBinding.webView.callHandler(
                    "selectImageCallback",
                    arrayOf(uploadImgList.element)
                ) { _: Int? -> }
            }
        }
    }
}
