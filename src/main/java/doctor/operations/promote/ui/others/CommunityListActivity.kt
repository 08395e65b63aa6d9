/*
 * Shows a paged list of community entries with pull-to-refresh and load-more. initData builds a
 * PromotePresenter, which must hand itself back through setPresenter before the first
 * getDoctorCommunityList call. Responses arrive in getCommunityListSuccess, which replaces or
 * appends rows by request type and moves the inherited page counter forward. Tapping an entry that
 * has a link opens it in the shared web activity with the URL under "h5_url".
 */
package doctor.operations.promote.ui.others

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.utils.BeanUtils
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import com.brivonex.doctor.sdk.widgets.LoadStatusView

import doctor.operations.promote.BaseOperationsActivity
import doctor.operations.promote.R
import doctor.operations.promote.adapter.CommunityListAdapter
import doctor.operations.promote.model.CommunityData
import doctor.operations.promote.presenter.PromoteContract
import doctor.operations.promote.presenter.PromotePresenter

/**
 * @desc 爱问社区列表
 */
@Route(path = "/promote/CommunityListActivity", extras = 100)
class CommunityListActivity : BaseOperationsActivity(), PromoteContract.CommunityListView {

    /**
     * The adapter is given this same list, so every change here needs notifyDataSetChanged to
     * appear on screen.
     */
    val mData = ArrayList<CommunityData>()
    lateinit var mAdapter: CommunityListAdapter
    lateinit var mPresent: PromoteContract.Presenter
    var communityRecycler: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var loadStatusView: LoadStatusView? = null
    var titleBar: DoctorTitleBar? = null
    override fun getLayout_id(): Int {
        return R.layout.promote_activity_community_list
    }

    override fun initView() {
        communityRecycler = getView(R.id.communityRecycler)
        refreshLayout = getView(R.id.refreshLayout)
        loadStatusView = getView(R.id.loadStatusView)
        titleBar = getView(R.id.titleBar)
        communityRecycler?.layoutManager = LinearLayoutManager(this)
        val lineDecoration = LinearItemDecoration(
            mContext,
            ContextCompat.getColor(mContext, R.color.common_c_f3f4f5)
        )
        lineDecoration.setLeftMargin(14)
        communityRecycler?.addItemDecoration(lineDecoration)

        titleBar?.commonLeftIv?.setOnClickListener { finish() }
        refreshLayout?.setOnRefreshListener {
            // Resetting to 1 before the request makes a refresh fetch the first page; a successful
            // response then advances the counter.
            page = 1
            mPresent.getDoctorCommunityList(page, LoadStatus.DataReqType.REFRESH)
        }
        refreshLayout?.setOnLoadMoreListener {
            // Load-more asks for the page left by the last successful response that had hasNext
            // set.
            mPresent.getDoctorCommunityList(page, LoadStatus.DataReqType.MORE)
        }

        loadStatusView?.apply {
            // LoadStatusView switches between this recycler and the empty image set below.
            mNormalDataView = communityRecycler
            setEmptyImage(R.mipmap.promote_bg_null_bbs)
            updateEmptyDataMessage(this@CommunityListActivity.resources.getString(R.string.promote_community_list_empty))
        }
    }

    override fun initData() {
        // The constructed presenter is not kept here. If setPresenter has not assigned mPresent by
        // the call at the end of initData, the lateinit access throws
        // UninitializedPropertyAccessException.
        PromotePresenter(this)
        mAdapter =
            CommunityListAdapter(R.layout.promote_adapter_community_list, mData)
        communityRecycler?.adapter = mAdapter
        //点击查看更多跳转H5
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var communityData = adapter.data[position] as CommunityData
            // Entries with a null or empty linkUrl ignore taps.
            if (!communityData.linkUrl.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("h5_url", communityData.linkUrl)
                ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                    "router_bundle", bundle
                ).navigation()
            }
        }

        mPresent.getDoctorCommunityList(page, LoadStatus.DataReqType.INIT)
    }

    /**
     * Both the refresh and load-more indicators are stopped whichever request failed, and the list
     * keeps its current rows.
     */
    override fun getError(errorItem: ErrorItem?) {
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        dismissCommonSubmiDialog()
        handleErrorAction(errorItem)
    }

    override fun getCommunityListSuccess(
        models: MutableList<CommunityData>?,
        hasNext: Boolean,
        status: LoadStatus.DataReqType?
    ) {
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        // INIT and REFRESH replace the rows, while MORE appends to them. Example: page 1 returns
        // 10 rows with hasNext true, so page becomes 2; a load-more then appends the next rows.
        if (status == LoadStatus.DataReqType.INIT || status == LoadStatus.DataReqType.REFRESH) {
            mData.clear()
        }
        if (BeanUtils.isNotEmpty(models))
            mData.addAll(models!!)
        // Emptiness is judged on the whole list, so an empty MORE page leaves the existing rows on
        // screen.
        if (BeanUtils.isEmpty(mData)) {
            loadStatusView?.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        } else {
            loadStatusView?.updateDataStatus(LoadStatus.DataStatus.NORMAL)
            if (!hasNext) {
                // SmartRefreshLayout finishes the load successfully after an 800 ms delay and
                // marks that there is no more data; page is left unchanged.
                refreshLayout?.finishLoadMore(800, true, true)
            } else {
                // Load-more is re-enabled and the no-more-data state is cleared, because an
                // earlier refresh may have set it.
                refreshLayout?.setEnableLoadMore(true)
                refreshLayout?.setNoMoreData(false)
                page++
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun setPresenter(presenter: PromoteContract.Presenter?) {
        // A null presenter throws NullPointerException here.
        mPresent = presenter!!
    }
}
