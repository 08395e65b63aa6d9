/*
 * Callback that copies the content from the response into the fragment's chat message input.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.garlelin.consult.data.DoctorAnswerCraftData
import com.brivonex.basenet.data.Response

class OnResumeSetContent(private val response: Response<DoctorAnswerCraftData>, private val fragment: MoreFunFragment) :
    (() -> Unit) {
    override operator fun invoke() {
        val content = response.data?.content
        // Null or empty content leaves whatever text the field already holds.
        if (!content.isNullOrEmpty()) {
            fragment.mBinding.etChatMsg.setText(content)
        }
    }

}
