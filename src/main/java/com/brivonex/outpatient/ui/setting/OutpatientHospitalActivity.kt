/*
 * A hospital picker screen. It shows a recommended hospital list, and swaps it for a paged search
 * list with pull-to-refresh while the search field holds text. Tapping a row in either list
 * returns that hospital's name and address as an OK result and closes the screen. initData fills
 * hospitalList from the view model. Typing, refreshing and loading more all call showSearchResult,
 * which fetches pages into searchHospitalList; mNextPageNum is the page state these paths share.
 * Coming back from the add-hospital screen with an OK result clears the search and reloads the
 * recommended list.
 */
package com.brivonex.outpatient.ui.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.HospitalData
import com.brivonex.outpatient.databinding.OutpatientHospitalActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.setting.adapter.HospitalAdapter
import com.brivonex.outpatient.ui.setting.adapter.HospitalSearchAdapter

/**
 * 选择医院页面
 */
@Route(path = "/outpatientNew/OutpatientHospitalActivity")
class OutpatientHospitalActivity : BaseBindingTitleActivity<OutpatientHospitalActivityBinding>() {

    companion object {
        /**
         * Request code passed to the add-hospital screen and matched in onActivityResult, where it
         * triggers a reload of the recommended list.
         */
        const val REQUEST_ADD_HOSPITAL = 100
    }

    lateinit var mViewModel: OutpatientViewModel

    //推荐医院列表
    lateinit var hospitalAdapter: HospitalAdapter
    /**
     * Passed to HospitalAdapter at creation; the item-click listener reads hospitals from it by
     * adapter position.
     */
    val hospitalList = ArrayList<HospitalData>()

    //搜索的医院列表
    lateinit var hospitalSearchAdapter: HospitalSearchAdapter
    val searchHospitalList = ArrayList<HospitalData>()
    /**
     * Page to ask for on the next search request. A new keyword or a refresh sets it to 1, and
     * each response that has more pages sets it to that response's nextPageNum. Load-more sends
     * whatever value it holds.
     */
    var mNextPageNum = 1

    override fun initView() {
        //隐藏头部
        baseRootDelegate.titleBar?.gone()
        //推荐医院列表
        hospitalAdapter = HospitalAdapter(R.layout.outpatient_hospital_item, hospitalList)
        // Both adapters are created here, and initListener attaches click listeners to them, so
        // they must exist before listeners are set.
        mBinding.ryHospital.adapter = hospitalAdapter

        //搜索到的医院列表
        hospitalSearchAdapter =
            HospitalSearchAdapter(R.layout.outpatient_hospital_search_item, searchHospitalList)

        mBinding.rySearchHospital.adapter = hospitalSearchAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[OutpatientViewModel::class.java]
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        showLoadingDialog()
        // The first handleResponse callback dismisses the loading dialog. The second replaces
        // hospitalList with the returned rows, or shows the empty view when there are none.
        mViewModel.findRecommendHospitalPage().observe(this) {
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                // Cleared before the data is read, so a response whose data is null leaves the
                // recommended list empty.
                hospitalList.clear()
                it.data?.let {
                    if (!it.rows.isNullOrEmpty()) {
                        hospitalList.addAll(it.rows!!)
                    } else {
                        hospitalAdapter.data.clear()
                        hospitalAdapter.notifyDataSetChanged()
                        hospitalAdapter.setEmptyView(R.layout.commlib_net_empty)
                    }
                }
                hospitalAdapter.notifyDataSetChanged()
            })
        }
    }


    override fun initListener() {
        // The position indexes hospitalList directly, so the list must match what the adapter
        // shows.
        hospitalAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra(
                "OUT_PATIENT_HOSPITAL_KEY", hospitalList[position].visitHospitalName
            )
            intent.putExtra(
                "OUT_PATIENT_HOSPITAL_ADDRESS_KEY", hospitalList[position].visitHospitalAddress
            )
            // The caller receives the name under OUT_PATIENT_HOSPITAL_KEY and the address under
            // OUT_PATIENT_HOSPITAL_ADDRESS_KEY.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }


        hospitalSearchAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra(
                "OUT_PATIENT_HOSPITAL_KEY", searchHospitalList[position].visitHospitalName
            )
            intent.putExtra(
                "OUT_PATIENT_HOSPITAL_ADDRESS_KEY", searchHospitalList[position].visitHospitalAddress
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val query: String = editable.toString()
                searchHospitalList.clear()
                //新的关键字从第一页开始搜索
                mNextPageNum = 1

                // An empty field returns to the recommended list and hides the search panel and
                // the add-hospital button. Any text shows them and starts a search from page 1.
                if (query.isEmpty()) {
                    mBinding.ryHospital.visible()
                    mBinding.refreshLayout.gone()
                    mBinding.tvAddHospital.gone()
                } else {
                    mBinding.refreshLayout.visible()
                    mBinding.ryHospital.gone()
                    mBinding.tvAddHospital.visible()
                    showSearchResult(query)
                }
            }
        })

        //刷新
        mBinding.refreshLayout.setEnableRefresh(true)
        //加载更多
        mBinding.refreshLayout.setEnableLoadMore(true)
        //刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // Restarting at page 1 makes showSearchResult drop the old rows before fetching.
            mNextPageNum = 1
            showSearchResult(mBinding.etSearch.text.toString())
        }
        //加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            // mNextPageNum is left unchanged, so this fetches the page named by the last response.
            showSearchResult(mBinding.etSearch.text.toString())
        }

        mBinding.ivBack.clickDelay {
            finish()
        }

        mBinding.tvAddHospital.clickDelay {
            // Opened for a result; onActivityResult handles the reply under REQUEST_ADD_HOSPITAL.
            ARouter.getInstance().build("/outpatientNew/OutpatientAddHospitalActivity")
                .navigation(this, REQUEST_ADD_HOSPITAL)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showSearchResult(query: String) {
        // Page 1 means a new query or a refresh, so the old results are dropped here. Later pages
        // append to the list instead. The list is told at once, so it shows no rows it no longer holds.
        if (mNextPageNum == 1) {
            searchHospitalList.clear()
            hospitalSearchAdapter.notifyDataSetChanged()
        }

        showLoadingDialog()

        mViewModel.findHospitalPage(query, mNextPageNum).observe(this) {
            handleResponse(it, {
                mBinding.refreshLayout.finishRefresh()
                dismissLoadingDialog()
            }, {
                // An answer for a keyword the field no longer holds is dropped.
                if (query != mBinding.etSearch.text.toString()) return@handleResponse
                it.data?.let {
                    // Example: page 1 returns 10 rows with hasNext true, so the list holds 10 and
                    // mNextPageNum becomes nextPageNum. The next load-more then appends to those
                    // 10. An empty page after page 1 ends load-more without showing the empty
                    // view.
                    if (!it.rows.isNullOrEmpty()) {
                        searchHospitalList.addAll(it.rows!!)
                    } else if (mNextPageNum == 1) {
                        hospitalSearchAdapter.data.clear()
                        hospitalSearchAdapter.notifyDataSetChanged()
                        hospitalSearchAdapter.setEmptyView(R.layout.commlib_net_empty)
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    // hasNext decides whether load-more stays available. When it is false,
                    // mNextPageNum keeps its old value and the footer reports no more data.
                    if (it.hasNext()) {
                        mBinding.refreshLayout.finishLoadMore()
                        mNextPageNum = it.nextPageNum
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                // Every row held, earlier pages included, gets the current query in keyWord.
                for (data in searchHospitalList) {
                    data.keyWord = query
                }

                hospitalSearchAdapter.notifyDataSetChanged()
            })
        }
    }


    override fun onPause() {
        super.onPause()
        // The container is hidden while paused, and onResume shows it again.
        mBinding.clHospitalContainer.gone()
    }

    override fun onResume() {
        super.onResume()
        mBinding.clHospitalContainer.visible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the add screen has an effect. Setting the field to empty also
        // runs the text watcher, which hides the search panel. initData then reloads the
        // recommended hospitals.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ADD_HOSPITAL -> {
                    mBinding.ryHospital.visible()
                    mBinding.refreshLayout.gone()
                    mBinding.etSearch.setText("")
                    initData()
                }
            }
        }
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
