/*
 * Shows a paged list of fans with pull-to-refresh and load-more. initData asks PromoteViewModel
 * for the page in mPageNumber and observes the result. On success it clears the list for page 1,
 * appends the rows, stores the response's next page number and shows the total in the title.
 * Refresh resets the page to 1 before reloading, load-more reuses the stored page, and the
 * net-retry click shows loading and runs initData again.
 */
package doctor.operations.promote.ui.others

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity

import doctor.operations.promote.R
import doctor.operations.promote.adapter.FansListItemAdapter
import doctor.operations.promote.databinding.PromoteFansListActivityBinding
import doctor.operations.promote.model.FansListModel
import doctor.operations.promote.net.PromoteViewModel

/**
 * @desc:粉丝列表
 *
 */
@Route(path = "/promote/FansListActivity", extras = 100)
class FansListActivity : BaseBindingTitleActivity<PromoteFansListActivityBinding>() {

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified,
     * never replaced.
     */
    private val mFansList: ArrayList<FansListModel> = ArrayList()
    private lateinit var mFansListAdapter: FansListItemAdapter
    private lateinit var mViewModel: PromoteViewModel
    /**
     * Page to request next; it starts at 1 and is replaced by nextPageNum after each successful
     * response.
     */
    private var mPageNumber = 1
    override fun initView() {
        // The count reads 0 until the first response supplies the total.
        baseRootDelegate.titleBar?.setTitle("${getString(R.string.promote_fans_title)}(0)")
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        mFansListAdapter = FansListItemAdapter(R.layout.promote_fans_list_item, mFansList)
        mBinding.rvListView.adapter = mFansListAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PromoteViewModel::class.java)
    }

    override fun initData() {
        val fansListRequest = mViewModel.getFansListRequest(mPageNumber)
        fansListRequest.observe(this) {
            handleResponse(it, {
                baseRootDelegate.showContent()
            }, {
                it.data?.apply {
                    // Page 1 means a first load or refresh, so old rows are dropped before the new
                    // ones are added.
                    if (this@FansListActivity.mPageNumber == 1) {
                        this@FansListActivity.mFansList.clear()
                    }
                    this@FansListActivity.mPageNumber = nextPageNum
                    mBinding.refreshLayout.finishRefresh()
                    // hasNext decides whether load-more stays enabled or is switched off for good.
                    if (hasNext()) {
                        mBinding.refreshLayout.finishLoadMore();
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }

                    // Null or empty rows add nothing, and show the empty state when no rows are loaded.
                    rows?.apply {
                        if (isNullOrEmpty()) {
                            if (mFansList.isEmpty()) {
                                baseRootDelegate.showEmpty()
                            }
                        } else {
                            mFansList.addAll(this)
                        }
                    }
                    ?: run {
                        if (mFansList.isEmpty()) {
                            baseRootDelegate.showEmpty()
                        }
                    }

                    // Notified after every success, including empty pages, so a cleared list is
                    // redrawn.
                    mFansListAdapter.notifyDataSetChanged()

                    //计算数量
                    baseRootDelegate.titleBar?.setTitle("${getString(R.string.promote_fans_title)}(${total})")
                }
            }, {
                // On failure both indicators stop and mPageNumber is left unchanged, so the next
                // load requests the same page.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (mFansList.isEmpty()) {
                    baseRootDelegate.showEmpty()
                }
            })
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            // Refresh restarts from page 1.
            mPageNumber = 1
            initData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more requests whatever page the last successful response stored.
            initData()
        }
    }

    override fun supportNetLayout() = true
}
