/*
 * Gives the case rows from a list response to the module adapter; nothing happens when the data,
 * the rows or the adapter is null.
 */
package com.brivonex.studio.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.studio.data.CaseItemData

internal class SelectCaseListSuccess(
    private val response: Response<BaseListData<CaseItemData>>,
    private val activity: StudioActivity
) : () -> Unit {
    override fun invoke() {
        response.data?.rows?.let { activity.mModelAdapter?.setCaseData(it) }
    }
}
