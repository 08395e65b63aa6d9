/*
 * Shares its counter and list with UploadImageCallbackAction, so whichever action brings the count
 * up to the selection size sends the list to selectImageCallback; for example, three picks with
 * one counted here report two entries.
 */
package com.brivonex.web.ui

import com.luck.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref

internal class UploadImageCounterAction(
    private val countNum: Ref.IntRef,
    private val selectList: List<LocalMedia>,
    private val activity: CommWebViewActivity,
    private val uploadImgList: Ref.ObjectRef<ArrayList<Any>>
) : () -> Unit {

    override fun invoke() {
        // Counts the image as handled without adding it to the result list
        countNum.element++
        if (countNum.element == selectList.size) {
            activity.mBinding.webView.callHandler(
                "selectImageCallback",
                arrayOf(uploadImgList.element)
            ) { _: Int? -> }
        }
    }
}
