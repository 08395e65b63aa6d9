/*
 * A deferred callback that, when invoked, hands its stored response to the activity's
 * updateDataList, so the list refresh can run later.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.commlib.data.BaseListData

internal class UpdateDataListAction(private val activity: CaseTagActivity, private val response: Response<BaseListData<DiseaseItemData>>) : () -> Unit {
    override fun invoke() {
        activity.updateDataList(response)
    }
}
