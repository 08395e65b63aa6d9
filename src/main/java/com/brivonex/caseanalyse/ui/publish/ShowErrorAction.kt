/*
 * A deferred callback: invoking it asks the activity's root delegate to show an error for the
 * status carried by the stored response.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.commlib.data.BaseListData

internal class ShowErrorAction(private val activity: CaseTagActivity, private val response: Response<BaseListData<DiseaseItemData>?>) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError(response.status)
    }
}
