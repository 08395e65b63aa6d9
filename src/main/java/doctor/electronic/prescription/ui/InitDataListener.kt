/*
 * Merges each paged diagnosis-list response into the activity's shared listData and listAdapter,
 * using listPage to decide whether to start over. Of the three callbacks given to handleResponse,
 * the first only calls the presenter's showEmpty and the last only its showError.
 */
package doctor.electronic.prescription.ui

import androidx.lifecycle.Observer

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.data.BaseListData

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.SicknessListItemData

class InitDataListener<T>(private val activity: DiagnosticResultListActivity) : Observer<Response<BaseListData<SicknessListItemData>>> {
    override fun onChanged(response: Response<BaseListData<SicknessListItemData>>) {
        response.handleResponse({
            activity.presenter.showEmpty()
        }, {
            // Only page 1 drops the earlier rows; any other page appends to them.
            if (activity.listPage == 1) {
                activity.listData.clear()
            }
            if (response.data?.rows?.isNotEmpty() == true) {
                // When more pages remain, the next one is requested at once through nextPageNum,
                // so pages keep chaining in until hasNext() is false.
                if (response.data?.hasNext() == true) {
                    activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).E()
                    response.data?.nextPageNum?.let { activity.loadList(it) }
                } else {
                    activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).L()
                }
                response.data?.rows?.let {
                    if (activity.footerData.isNotEmpty()) {
                        activity.listAdapter.setFooterData(activity.footerData)
                    }
                    activity.listData.addAll(it)
                }
                // The adapter always receives the full accumulated list, e.g. 20 rows after two
                // pages of 10.
                activity.listAdapter.setNewData(activity.listData)
            } else {
                // An empty first page empties the adapter and shows the empty layout, while an
                // empty later page keeps the rows already shown.
                if (activity.listPage == 1) {
                    activity.listAdapter.data.clear()
                    activity.listAdapter.notifyDataSetChanged()
                    activity.listAdapter.setEmptyView(R.layout.commlib_net_empty)
                } else {
                    activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).L()
                }
            }
        }, {
            activity.presenter.showError()
        })
    }
}
