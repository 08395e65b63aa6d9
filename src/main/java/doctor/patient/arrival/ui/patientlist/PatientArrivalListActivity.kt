/*
 * Shows a paged, searchable list of arrived patients, with the total count in the title.
 * patientListPage is the only loader. It requests page mPage filtered by mSearchText, replaces the
 * rows on page 1 and appends them on later pages, then moves mPage to the server's next page
 * number. Search, pull-to-refresh, error retry, clearing the search field and coming back to the
 * screen all reset mPage to 1 before loading. Load-more keeps mPage as the last response left it.
 * Tapping a row routes to the chat screen with that row's arrivalId.
 */
package doctor.patient.arrival.ui.patientlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.utils.keyboard.KeyboardUtil
import doctor.patient.arrival.R
import doctor.patient.arrival.data.PatientListData
import doctor.patient.arrival.databinding.ArrivalActivityPatientListBinding
import doctor.patient.arrival.net.ArrivalViewModel

@Route(path = "/arrival/PatientArrivalListActivity")
class PatientArrivalListActivity :
    BaseBindingTitleActivity<ArrivalActivityPatientListBinding>() {

    var mViewModel: ArrivalViewModel? = null
    lateinit var mAdapter: PatientArrivalListAdapter
    /**
     * Page sent with the next request, where 1 means the response replaces the list, and only a
     * non-empty response that has more pages moves it forward.
     */
    var mPage: Int = 1
    /**
     * Trimmed keyword kept across refresh and load-more so paging stays inside one search, and
     * only retry and clearing the field reset it to empty.
     */
    var mSearchText: String = ""


    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ArrivalViewModel::class.java)
    }

    override fun initView() {

        baseRootDelegate.apply {
            titleBar?.setTitle("报到患者（0）")
            // Retry after an error shows loading and starts again from page 1 with no keyword.
            setNetRetryClick {
                showLoading()
                mPage = 1
                mSearchText = ""
                patientListPage()
            }
        }
    }

    override fun initData() {
        // initListener registers the item click on mAdapter, so this must run before it or the
        // lateinit access throws.
        mAdapter = PatientArrivalListAdapter(R.layout.arrival_item_patient, arrayListOf())
        mBinding.rvList.adapter = mAdapter
        patientListPage()
    }

    override fun initListener() {
        //列表点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as PatientListData
            // Only arrivalId is passed, wrapped under "router_bundle", the same key
            // EditCommonWordsActivity's injector reads.
            val bundle = Bundle().apply {
                putString("bundle_arrival_id", data.arrivalId)
            }
            val path = "/arrival/ArrivalChatActivity"
            ARouter.getInstance()
                .build(path)
                .withBundle("router_bundle", bundle)
                .navigation()
        }
        //搜索点击事件
        mBinding.tvSearch.clickDelay {
            mSearchText = mBinding.etSearch.text.toString().trim()
            mPage = 1
            patientListPage()
        }
        //下拉刷新和上拉加载更多
        mBinding.smartRefresh.setOnRefreshListener {
            mPage = 1
            patientListPage()
        }
        // Requests the mPage that the previous successful response advanced to.
        mBinding.smartRefresh.setOnLoadMoreListener {
            patientListPage()
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs when the field becomes empty, for example after deleting the last
                // character, and reloads the unfiltered first page without pressing search.
                if (s.toString().isEmpty()) {
                    mPage = 1
                    mSearchText = ""
                    patientListPage()
                }
            }

        })

    }

    /**
     * Coming back to this screen, for example from chat, reloads page 1 with the current keyword.
     */
    override fun onRestart() {
        super.onRestart()
        mPage = 1
        patientListPage()
    }

    /**
     * 获取报到患者分页列表
     */
    fun patientListPage(
    ) {
        mViewModel?.patientListPage(mSearchText, mPage)
            ?.observe(this, Observer { response ->
                handleResponse(response, star = {
                    baseRootDelegate.showContent()
                }, suc = {
                    KeyboardUtil.hideSoftInput(this)
                    mBinding.smartRefresh.finishRefresh()
                    val data = response.data
                    val rows = data?.rows
                    baseRootDelegate.titleBar?.setTitle("报到患者（${data?.total}）")
                    if (data != null && rows != null && rows.isNotEmpty()) {
                        // Page 1 replaces the rows and clears the no-more-data state, which an
                        // earlier search or last page may have set.
                        if (mPage == 1) {
                            mAdapter.setNewData(rows)
                            mBinding.smartRefresh.setNoMoreData(false)
                        } else {
                            mAdapter.addData(rows)
                        }
                        // For example, page 1 with hasNext true and nextPageNum 2 sets mPage to 2,
                        // so the next load-more asks for page 2 and appends it.
                        if (!data.hasNext()) {
                            mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.smartRefresh.finishLoadMore()
                            mPage = data.nextPageNum
                        }
                    } else {
                        // Null or empty rows on page 1 clear the list, show the empty layout and
                        // stop load-more. On later pages they only stop load-more, and mPage does
                        // not advance in either case.
                        if (mPage == 1) {
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            mAdapter.setEmptyView(R.layout.commlib_net_empty)
                            mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }, error = {
                    baseRootDelegate.showError()
                })
            })
    }

}
