/*
 * Single shared callback passed where a share-statistics response handler is required.
 */
package com.brivonex.study.ui.detail

import com.brivonex.basenet.data.Response

internal object ShareStatisticCallback : (Response<Any>?) -> Unit {
    override fun invoke(response: Response<Any>?) {
        // 不做处理
    }
}
