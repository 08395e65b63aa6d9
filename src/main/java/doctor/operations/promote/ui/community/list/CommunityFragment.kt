/*
 * Shows one paged list of community activities, filtered by the status string read from the
 * fragment's arguments. lazyInit makes the first load, pull-to-refresh reloads from page 1, and
 * load-more asks for the next page; each request observes a LiveData from PromoteViewModel.
 * communityActivityListSuccess either appends rows or replaces them, then uses nextPageNum to
 * decide whether load-more stays enabled. mPage is shared by the refresh listeners and the
 * response callbacks, so its value depends on the order in which they run.
 */
package doctor.operations.promote.ui.community.list

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataReqType
import com.brivonex.jump.JumpUtil

import doctor.operations.promote.R
import doctor.operations.promote.databinding.PromoteFragmentCommunityBinding
import doctor.operations.promote.model.CommunityActivityListResult
import doctor.operations.promote.model.CommunityActivityModel
import doctor.operations.promote.net.PromoteViewModel
import doctor.operations.promote.ui.community.adapter.CommunityActivityAdapter

class CommunityFragment : BaseBindingTitleFragment<PromoteFragmentCommunityBinding>() {
    var mCommunityActivityAdapter: CommunityActivityAdapter? = null
    lateinit var mViewModel: PromoteViewModel
    /**
     * Replaced in initView by the argument, which can be null; while it is null, getCommunityList
     * makes no request.
     */
    var mActivityStatus: String? = ""
    var mCommunityList: ArrayList<CommunityActivityModel> = arrayListOf()
    /**
     * Marks the first onResume, after which it is false for good.
     */
    var mFirst = true
    var mPage = 1
    override fun initView() {
        gone(baseRootDelegate.titleBar)
        mActivityStatus = arguments?.getString(ACTIVITY_STATUS)
        // The adapter is built around mCommunityList; setNewData later swaps in the response rows.
        mCommunityActivityAdapter = CommunityActivityAdapter(
            R.layout.promote_adapter_index_activity, mCommunityList
        )
        mBinding.rvCommunity.adapter = mCommunityActivityAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PromoteViewModel::class.java)
    }

    override fun initListener() {
        mCommunityActivityAdapter?.setOnItemClickListener { adapter, _, position ->
            val model = adapter.getItem(position) as CommunityActivityModel
            JumpUtil.get().jumpTo(model.activityUrl)
        }

        mBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so the request asks for the next page.
                mPage += 1
                getCommunityList(DataReqType.MORE)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                getCommunityList(DataReqType.REFRESH)
            }
        })
    }

    override fun supportNetLayout() = true

    override fun lazyInit() {
        getCommunityList(DataReqType.INIT)
    }

    fun getCommunityList(dataReqType: DataReqType) {
        mActivityStatus?.let {
            showLoadingDialog()
            // Each call adds a new observer tied to this fragment's lifecycle.
            mViewModel.doctorCommunityActivityList(it,mPage).observe(this) {
                handleResponse(it, {
                    dismissLoadingDialog()
                    baseRootDelegate.showContent()
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    // For a MORE request this takes back the page step made in onLoadMore.
                    if (DataReqType.MORE == dataReqType) mPage -= 1
                }, {
                    it.data?.let {
                        // For a MORE request with data, mPage goes up by one again.
                        if (DataReqType.MORE == dataReqType) mPage += 1
                        communityActivityListSuccess(it, dataReqType)
                    }
                })
            }
        }
    }

    fun communityActivityListSuccess(
        activityListData: CommunityActivityListResult,
        dataReqType: DataReqType
    ) {
        mBinding.smartRefresh.finishRefresh()
        val rows = activityListData.rows
        if (DataReqType.MORE == dataReqType) {
            rows?.let {
                mCommunityActivityAdapter?.addData(it)
            }
        } else {
            // An empty first page or refresh shows the empty state but leaves the adapter's
            // earlier rows in place.
            if (!rows.isNullOrEmpty()) {
                mCommunityActivityAdapter?.setNewData(rows)
            } else {
                baseRootDelegate.showEmpty()
            }
            if (DataReqType.REFRESH == dataReqType) {
                mBinding.rvCommunity.scrollToPosition(0)
            }
        }
        // A positive nextPageNum (for example 3) keeps load-more on; 0 or less ends paging with
        // the no-more-data footer.
        if (activityListData.nextPageNum > 0) {
            mBinding.smartRefresh.finishLoadMore()
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the list when coming back, but not on the first resume
        if (!mFirst) {
            mBinding.smartRefresh.autoRefresh()
        }
        mFirst = false
    }

    companion object {
        const val ACTIVITY_STATUS = "community_activity_status"

        @JvmStatic
        fun newInstance(activityStatus: String): CommunityFragment {
            return CommunityFragment().apply {
                // Keeping the status in the arguments Bundle lets it be read again when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(
                        ACTIVITY_STATUS,
                        activityStatus
                    )
                }
            }
        }
    }
}
