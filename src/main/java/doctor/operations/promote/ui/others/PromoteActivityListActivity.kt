/*
 * Shows a paged list of promotion items whose kind is set by the "list_show_type" intent extra,
 * and opens a detail screen for a tapped item. The screen is the view for a presenter. initData
 * asks for the first page, pull-to-refresh and load-more ask for further pages, and the presenter
 * answers through getActivityListSuccess or getError. The shared activityModels list backs the
 * adapter, so each response replaces or extends it before the adapter is notified. The inherited
 * page counter links requests and responses: a refresh resets it to 1 and each response reporting
 * more data advances it.
 */
package doctor.operations.promote.ui.others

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
import com.brivonex.doctor.sdk.utils.StringUtils
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import com.brivonex.doctor.sdk.widgets.LoadStatusView

import doctor.operations.promote.BaseOperationsActivity
import doctor.operations.promote.R
import doctor.operations.promote.adapter.PromoteActivityAdapter
import doctor.operations.promote.presenter.PromoteContract
import doctor.operations.promote.presenter.PromotePresenter
import doctor.operations.promote.ui.community.model.PromoteActivityModel

@Route(path = "/promote/PromoteActivityListActivity")
class PromoteActivityListActivity : BaseOperationsActivity(), PromoteContract.ActivityListView {
    var activityRecycler: RecyclerView ?= null
    var refreshLayout: SmartRefreshLayout ?= null
    var loadStatusView: LoadStatusView ?= null
    var titleBar: DoctorTitleBar ?= null

    /**
     * Assigned only in setPresenter. The first request in initData reads it, so the presenter must
     * be handed over before then, or the lateinit access throws.
     */
    lateinit var mPresent: PromoteContract.Presenter
    lateinit var promotionAdapter: PromoteActivityAdapter
    /**
     * initData overwrites this with the intent extra, which can be null. A null or unlisted value
     * matches no title branch but is still passed to the presenter.
     */
    var showType: String? = "0"

    /**
     * The single list shared with the adapter, so changes here appear only after
     * notifyDataSetChanged.
     */
    val activityModels = ArrayList<PromoteActivityModel>()

    override fun getLayout_id(): Int {
        return R.layout.promote_activity_promote_activity_list
    }

    override fun initView() {
        activityRecycler = getView(R.id.activityRecycler) as RecyclerView
        refreshLayout = getView(R.id.refreshLayout) as SmartRefreshLayout
        loadStatusView = getView(R.id.loadStatusView) as LoadStatusView
        titleBar = getView(R.id.titleBar) as DoctorTitleBar

        activityRecycler?.layoutManager = LinearLayoutManager(this)
        val decoration = LinearItemDecoration(mContext, ContextCompat.getColor(mContext, R.color.common_c_f3f4f5))
        decoration.setLeftMargin(14)
        activityRecycler?.addItemDecoration(decoration)
        loadStatusView?.mNormalDataView = refreshLayout
        titleBar?.commonLeftIv?.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        PromotePresenter(this)
        showType = intent.getStringExtra("list_show_type")
        promotionAdapter = PromoteActivityAdapter(R.layout.promote_adapter_index_activity, activityModels)
        activityRecycler?.adapter = promotionAdapter
        promotionAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as PromoteActivityModel
            // Items with an empty actType are ignored. Otherwise the type picks the route, and
            // every route receives the item's taskId under its own key. For example, actType "0"
            // with taskCompleteType "1" opens the many-task screen, while any other
            // taskCompleteType opens the single task screen.
            if (!StringUtils.isEmpty(model.actType)) {
                when (model.actType) {
                    "0" -> {
                        if ("1" == model.taskCompleteType) {
                            ARouter.getInstance().build("/promote/PromoteManyTaskActivity").withString("task_id", model.taskId).navigation()
                        } else {
                            ARouter.getInstance().build("/promote/promoteTask").withString("task_id", model.taskId).navigation()
                        }
                    }
                    "1" -> {
                        ARouter.getInstance().build("/promote/PromoteActivityDetailActivity").withString("task_id", model.taskId).navigation()
                    }
                    "2" -> {
                        //免费专题
                        ARouter.getInstance().build("/scene/FreeSubjectDetailActivity").withString("intent_key_scene_subject_id", model.taskId).navigation()
                    }
                    "3" -> {
                        ARouter.getInstance().build("/promote/CommunityActivityDetailsActivity").withString("community_id", model.taskId).navigation()
                    }
                    else -> {
                    }
                }
            }
        }

        // Sets the title and empty-state texts for the list type. Type "3" updates only the
        // empty-data message and leaves the empty title unchanged.
        when (showType) {
            "0" -> {
                titleBar?.setTitle(resources.getString(R.string.promote_index_promote))
                loadStatusView?.updateEmptyTitleDataMessage(getString(R.string.promote_empty_hint1))
                loadStatusView?.updateEmptyDataMessage("")
            }
            "1" -> {
                titleBar?.setTitle(resources.getString(R.string.promote_index_exposure))
                loadStatusView?.updateEmptyTitleDataMessage(getString(R.string.promote_empty_hint1))
                loadStatusView?.updateEmptyDataMessage("")
            }
            "2" -> {
                titleBar?.setTitle(resources.getString(R.string.promote_index_special_topic))
                loadStatusView?.updateEmptyTitleDataMessage(getString(R.string.promote_empty_hint1))
                loadStatusView?.updateEmptyDataMessage("")
            }
            "3" -> {
                titleBar?.setTitle(resources.getString(R.string.promote_index_community))
                loadStatusView?.updateEmptyDataMessage(getString(R.string.promote_empty_hint1))
            }
            "10" -> {
                titleBar?.setTitle(resources.getString(R.string.promote_index_history))
                loadStatusView?.updateEmptyTitleDataMessage(getString(R.string.promote_history_empty))
                loadStatusView?.updateEmptyDataMessage(getString(R.string.promote_empty_hint2))
            }
            "11" -> {
                titleBar?.setTitle(resources.getString(R.string.promote_title))
                loadStatusView?.updateEmptyTitleDataMessage("")
                loadStatusView?.updateEmptyDataMessage(getString(R.string.promote_empty_task))
            }
        }

        // The first load uses INIT, so its response replaces any existing items.
        mPresent.getActivityList(page, showType, LoadStatus.DataReqType.INIT)

        refreshLayout?.setOnRefreshListener {
            // Reset before requesting, so a refresh always starts again from the first page.
            page = 1
            mPresent.getActivityList(page, showType, LoadStatus.DataReqType.REFRESH)
        }

        refreshLayout?.setOnLoadMoreListener {
            // Uses page as advanced by the last response that reported more data.
            mPresent.getActivityList(page, showType, LoadStatus.DataReqType.MORE)
        }
    }

    override fun getError(errorItem: ErrorItem?) {
        // Stops both the refresh and the load-more indicators, since the failed request could be
        // either, then passes the error to the inherited handler.
        dismissCommonSubmiDialog()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        handleErrorAction(errorItem)
    }

    override fun getActivityListSuccess(models: List<PromoteActivityModel>?, hasNext: Boolean, status: LoadStatus.DataReqType) {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        // INIT and REFRESH replace the list, while MORE appends to it. A MORE response with no
        // items keeps the existing list.
        if (status == LoadStatus.DataReqType.INIT || status == LoadStatus.DataReqType.REFRESH) {
            activityModels.clear()
        }

        if (BeanUtils.isNotEmpty(models)) {
            activityModels.addAll(models!!)
        }

        // Checks the merged list rather than the response, so an empty later page still shows the
        // earlier items.
        if (BeanUtils.isEmpty(activityModels)) {
            loadStatusView?.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        } else {
            loadStatusView?.updateDataStatus(LoadStatus.DataStatus.NORMAL)
            if (!hasNext) {
                // In SmartRefreshLayout, this ends the load after 300 ms as a success with no more
                // data, so load-more stops firing.
                refreshLayout?.finishLoadMore(300, true, true)
            } else {
                // More pages remain, so load-more is re-enabled, the no-more-data flag is cleared,
                // and page advances so the next load-more fetches the following page. For example,
                // a successful page 1 makes the next request ask for page 2.
                refreshLayout?.setEnableLoadMore(true)
                refreshLayout?.setNoMoreData(false)
                page++
            }
            promotionAdapter.notifyDataSetChanged()
        }
    }

    override fun setPresenter(presenter: PromoteContract.Presenter?) {
        // A null presenter throws here.
        mPresent = presenter!!
    }
}
