/*
 * A callback that fills the share dialog's list from a share-data response, or shows a toast and
 * dismisses the dialog when the response has no items.
 */
package com.brivonex.share.ui

import com.old.adapter.BaseQuickAdapter
import com.brivonex.basenet.data.Response
import com.brivonex.share.data.ShareDialogData
import com.brivonex.toast.comm.ToastUtils

internal class ShowShareListAction(
    private val response: Response<ArrayList<ShareDialogData>>,
    private val dialog: ShareDialog
) : () -> Unit {
    override fun invoke() {
        val data = response.data
        // Clearing first means a repeated response replaces the items instead of appending to
        // them.
        dialog.mShareList.clear()
        if (data.isNullOrEmpty()) {
            ToastUtils.show("数据为空，请刷新重试")
            dialog.dismiss()
        } else {
            dialog.mShareList.addAll(data)
            val adapter = dialog.mShareAdapter
            // If the adapter is null, the list is still filled but not shown, and getShareBitmap
            // still runs.
            adapter?.setNewData(dialog.mShareList)
            dialog.getShareBitmap()
        }
    }
}
