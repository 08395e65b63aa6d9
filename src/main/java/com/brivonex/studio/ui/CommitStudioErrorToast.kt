/*
 * Error callback that shows a toast for a single known response status; every other status shows
 * nothing.
 */
package com.brivonex.studio.ui

import com.brivonex.basenet.data.Response

internal class CommitStudioErrorToast(private val response: Response<Any>, private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        when (response.status) {
            5900018 -> activity.showToast("请完善简介信息")
        }
    }
}
