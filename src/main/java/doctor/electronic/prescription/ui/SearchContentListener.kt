/*
 * Handles each paged search response for the diagnosis screen the same way the list observer does,
 * but writes to searchData and searchAdapter and keys on searchPage. Its success callback hides
 * rv_list and shows rv_search, and ToggleClickListener reads that visibility to choose which list
 * to reload. The first and last handleResponse callbacks only call showEmpty and showError.
 */
package doctor.electronic.prescription.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.data.BaseListData

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.SicknessListItemData

class SearchContentListener<T>(private val activity: DiagnosticResultListActivity) : Observer<Response<BaseListData<SicknessListItemData>>> {
    override fun onChanged(response: Response<BaseListData<SicknessListItemData>>) {
        response.handleResponse({
                       activity.presenter.showEmpty()
                   }, {
                       // The swap happens on every successful response, even an empty one, so a
                       // search with no hits still leaves rv_search in view.
                       activity.findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
                       activity.findViewById<RecyclerView>(R.id.rv_search).visibility = View.VISIBLE
                       // Page 1 resets the accumulated search rows; later pages add to them.
                       if (activity.searchPage == 1) {
                           activity.searchData.clear()
                       }
                       if (response.data?.rows?.isNotEmpty() == true) {
                           // A further page is fetched right away through loadSearch with
                           // nextPageNum, and this repeats until hasNext() is false.
                           if (response.data?.hasNext() == true) {
                               activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).E()
                               response.data?.nextPageNum?.let { activity.loadSearch(it) }
                           } else {
                               activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).L()
                           }
                           response.data?.rows?.let {
                               // footerData is applied only when it is non-empty, before this
                               // page's rows are added.
                               if (activity.footerData.isNotEmpty()) {
                                   activity.searchAdapter.setFooterData(activity.footerData)
                               }
                               activity.searchData.addAll(it)
                           }
                           activity.searchAdapter.setNewData(activity.searchData)
                       } else {
                           // An empty first page clears the adapter, shows the empty layout and
                           // calls L(); an empty later page only calls L().
                           if (activity.searchPage == 1) {
                               activity.searchAdapter.data.clear()
                               activity.searchAdapter.notifyDataSetChanged()
                               activity.searchAdapter.setEmptyView(R.layout.commlib_net_empty)
                               activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).L()
                           } else {
                               activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).L()
                           }
                       }
                   }, {
                       activity.presenter.showError()
                   })
    }
}
