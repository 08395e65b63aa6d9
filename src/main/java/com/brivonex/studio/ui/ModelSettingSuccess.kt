/*
 * Replaces the module list with the response data and refreshes the adapter, then starts a case
 * list load for each consult module.
 */
package com.brivonex.studio.ui

import androidx.recyclerview.widget.RecyclerView
import com.brivonex.basenet.data.Response
import com.brivonex.studio.data.ModelItemData
import java.util.ArrayList

internal class ModelSettingSuccess(
    private val activity: StudioActivity,
    private val response: Response<ArrayList<ModelItemData>>
) : () -> Unit {
    override fun invoke() {
        // Cleared first, so a null or empty response leaves an empty list rather than stale
        // modules.
        activity.mModelList.clear()
        response.data?.let {
            if (it.isNotEmpty()) activity.mModelList.addAll(it)
        }
        activity.mModelAdapter?.notifyDataSetChanged()
        //问诊模块
        activity.mModelList.forEach { item ->
            if (item.moduleType == "consult" && !item.moduleId.isNullOrEmpty()) {
                // If several consult modules carry ids, each one triggers a load, and mCaseModelId
                // keeps the last id.
                activity.mCaseModelId = item.moduleId
                activity.getSelectCaseList(item.moduleId)
            }
        }
    }
}
