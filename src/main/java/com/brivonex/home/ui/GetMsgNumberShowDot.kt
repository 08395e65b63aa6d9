/*
 * Shows or hides the message red dot from the unread count in the response.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

/**
 * Func: 根据未读消息数目显示红点
 *
 */
class GetMsgNumberShowDot(val response: Response<Any>,
                          val fragment: HomeFragment) : ()->Unit {
    override fun invoke() {
        // Null data leaves the dot as it was.
        if (response.data != null) {
            // The payload is read as a map with numeric values. A count of 3.0 shows the dot, and
            // 0.0 hides it.
            val msgNum = (response.data as Map<String, Double>)["messageNotReadCount"]!!.toDouble()
            if (msgNum > 0) {
                fragment.mBinding.viewMsgDot.visible()
            } else {
                fragment.mBinding.viewMsgDot.gone()
            }
        }
    }

}
