/*
 * Shows a paged list of communities with pull-to-refresh and load-more. Creating the
 * ActivityBinder in initData hands the presenter back through bindPresenter, so mPresent is set
 * before the INIT request. Every request passes the current page to the presenter, and results
 * return through onDataLoaded. That method replaces or extends mData, the list shared with the
 * adapter, and advances page while more pages exist. Failures arrive in showError.
 */
package doctor.operations.promote.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import com.brivonex.doctor.sdk.widgets.LoadStatusView
import doctor.operations.promote.BaseOperationsActivity
import doctor.operations.promote.R
import doctor.operations.promote.model.CommunityModel
import lib.common.widget.decoration.ColorItemDecoration
import lib.common.util.helper.collection.ListUtils
import module.operations.promote.adapter.CommunityListAdapter
import module.operations.promote.presenter.ActivityBinder
import module.operations.promote.presenter.PromoteContract.PromotePresenter
import module.operations.promote.presenter.PromoteContract.PromoteView

@Route(path = "/promote/CommunityListActivity", extras = 299)
class CommunityListActivity : BaseOperationsActivity(), PromoteView {
    private lateinit var mPresent: PromotePresenter
    /**
     * This is the same list object given to the adapter, so edits here appear once
     * notifyDataSetChanged runs.
     */
    private val mData = ArrayList<CommunityModel>()
    private lateinit var mAdapter: CommunityListAdapter

    override fun getLayoutId() = R.layout.promote_activity_community_list

    override fun initData() {
        // the presenter hands itself back through bindPresenter
        ActivityBinder(this)
        mAdapter = CommunityListAdapter(R.layout.promote_adapter_community_list, mData)
        findViewById<RecyclerView>(R.id.communityRecycler).adapter = mAdapter
        mAdapter.setOnItemClickListener(CommunityItemClickListener)
        mPresent.loadCommunityList(page, LoadStatus.DataReqType.INIT)
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.communityRecycler).apply {
            layoutManager = LinearLayoutManager(this@CommunityListActivity)
            addItemDecoration(ColorItemDecoration(this@CommunityListActivity.mContext,
                    ContextCompat.getColor(this@CommunityListActivity.mContext, R.color.common_c_f3f4f5)).apply { setDividerHeight(14) })
        }
        findViewById<DoctorTitleBar>(R.id.titleBar).commonLeftIv.setOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            d0 {
                // Page goes back to 1 before a REFRESH so the first page is fetched again, and
                // onDataLoaded then clears the old rows.
                page = 1
                mPresent.loadCommunityList(page, LoadStatus.DataReqType.REFRESH)
            }
            b0 {
                // Load-more sends page as last advanced by onDataLoaded, which happens only while
                // hasNext was true.
                mPresent.loadCommunityList(page, LoadStatus.DataReqType.MORE)
            }
        }
        findViewById<LoadStatusView>(R.id.loadStatusView).apply {
            scrollView = this@CommunityListActivity.findViewById<RecyclerView>(R.id.communityRecycler)
            setEmptyImage(R.mipmap.promote_bg_null_bbs)
            setEmptyText(this@CommunityListActivity.resources.getString(R.string.promote_community_list_empty))
        }
    }

    override fun showError(errorItem: ErrorItem?) {
        hideLoading()
        handleError(errorItem)
    }

    override fun bindPresenter(presenter: PromotePresenter?) {
        // The !! throws on a null presenter, and every load call depends on mPresent being
        // assigned here first.
        this.mPresent = presenter!!
    }

    override fun onDataLoaded(models: MutableList<CommunityModel>?, hasNext: Boolean, status: LoadStatus.DataReqType?) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            E()
            l()
        }
        // With INIT or REFRESH, 3 returned models leave 3 rows. With MORE, 3 models added to 10
        // existing rows give 13.
        if (status == LoadStatus.DataReqType.INIT || status == LoadStatus.DataReqType.REFRESH) {
            mData.clear()
        }
        if (ListUtils.isNotEmpty(models)) {
            mData.addAll(models!!)
        }
        // Emptiness is judged on mData rather than models, so an empty MORE page keeps the earlier
        // rows and the normal state.
        if (ListUtils.isEmpty(mData)) {
            findViewById<LoadStatusView>(R.id.loadStatusView).setDataStatus(LoadStatus.DataStatus.EMPTY)
        } else {
            findViewById<LoadStatusView>(R.id.loadStatusView).setDataStatus(LoadStatus.DataStatus.NORMAL)
            with(findViewById<SmartRefreshLayout>(R.id.refreshLayout)) {
                if (!hasNext) {
                    // last page reached
                    P(800, true, true)
                } else {
                    A(true)
                    setNoMoreData(false)
                    // For example, once page 1 returns with hasNext true, page becomes 2 and the
                    // next load-more asks for page 2.
                    page++
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }
}
