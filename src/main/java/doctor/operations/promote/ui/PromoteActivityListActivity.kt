/*
 * Shows a paged list of promotion items of one kind, chosen by the list_show_type intent extra,
 * and opens a matching detail screen when an item is tapped. initData picks the title and
 * empty-state texts for that kind, asks the presenter for the first page, and wires
 * pull-to-refresh and load-more to further presenter requests. The presenter answers through
 * onDataLoaded or onError. onDataLoaded rebuilds or extends the shared activityModels list, moves
 * pageNum forward while more pages exist, and switches the status view between empty and normal.
 * The presenter reference arrives through attachPresenter and must be set before the first load.
 */
package doctor.operations.promote.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import base.common.utils.ListUtils
import base.common.utils.StringUtils
import base.common.widget.decoration.ListItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import doctor.operations.promote.BaseOperationsActivity
import doctor.operations.promote.R
import doctor.operations.promote.model.PromoteActivityModel
import kotlinx.android.synthetic.main.promote_activity_promote_activity_list.*
import promotion.module.adapter.PromoteAdapter
import promotion.module.contract.ActivityBinder
import promotion.module.contract.PromoteContract

@Route(path = "/promote/PromoteActivityListActivity", extras = 299)
class PromoteActivityListActivity : BaseOperationsActivity(), PromoteContract.PromoteListView {
    /**
     * Holds the list kind. initData replaces this default with the intent extra, which is null
     * when the extra is absent; then no title branch matches and null is sent to the presenter.
     */
    private var showType: String? = "0"
    /**
     * This list is passed to the adapter constructor. onDataLoaded clears it on INIT or REFRESH
     * and appends to it on MORE.
     */
    private val activityModels: ArrayList<PromoteActivityModel> = ArrayList()

    /**
     * Only attachPresenter assigns this, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresent: PromoteContract.PromotePresenter
    private lateinit var promotionAdapter: PromoteAdapter

    override fun getLayoutId() = R.layout.promote_activity_promote_activity_list

    override fun initData() {
        ActivityBinder(this)

        showType = intent.getStringExtra("list_show_type")

        promotionAdapter = PromoteAdapter(R.layout.promote_adapter_index_activity, activityModels)
        activityRecycler.adapter = promotionAdapter
        promotionAdapter.setOnItemClickListener(ItemClickListener)

        // Title and empty-state texts depend on the requested list type
        when (showType) {
            "0" -> {
                // Kinds 0, 1 and 2 differ only in their title. They share the first empty text and
                // clear the hint.
                titleBar.setTitle(resources.getString(R.string.promote_index_promote))
                loadStatusView.setEmptyText(getString(R.string.promote_empty_hint1))
                loadStatusView.setEmptyHint("")
            }
            "1" -> {
                titleBar.setTitle(resources.getString(R.string.promote_index_exposure))
                loadStatusView.setEmptyText(getString(R.string.promote_empty_hint1))
                loadStatusView.setEmptyHint("")
            }
            "2" -> {
                titleBar.setTitle(resources.getString(R.string.promote_index_special_topic))
                loadStatusView.setEmptyText(getString(R.string.promote_empty_hint1))
                loadStatusView.setEmptyHint("")
            }
            "3" -> {
                titleBar.setTitle(resources.getString(R.string.promote_index_community))
                // Unlike the other kinds, kind 3 sets only the hint, so the empty text stays at
                // whatever the view already holds.
                loadStatusView.setEmptyHint(getString(R.string.promote_empty_hint1))
            }
            "10" -> {
                titleBar.setTitle(resources.getString(R.string.promote_index_history))
                loadStatusView.setEmptyText(getString(R.string.promote_history_empty))
                loadStatusView.setEmptyHint(getString(R.string.promote_empty_hint2))
            }
            "11" -> {
                titleBar.setTitle(resources.getString(R.string.promote_title))
                // Kind 11 blanks the main empty text and shows only the task hint.
                loadStatusView.setEmptyText("")
                loadStatusView.setEmptyHint(getString(R.string.promote_empty_task))
            }
        }

        // The first request uses the current pageNum, which is inherited from the base class. The
        // presenter must already be attached at this point.
        mPresent.loadActivities(pageNum, showType, LoadStatus.DataReqType.INIT)

        refreshLayout.setOnRefreshListener {
            // Refresh restarts paging at page 1, keeping it in step with the REFRESH clear in
            // onDataLoaded.
            pageNum = 1
            mPresent.loadActivities(pageNum, showType, LoadStatus.DataReqType.REFRESH)
        }

        refreshLayout.setOnLoadMoreListener {
            // Load-more reuses pageNum, which onDataLoaded already advanced after the previous
            // page reported hasNext.
            mPresent.loadActivities(pageNum, showType, LoadStatus.DataReqType.MORE)
        }
    }

    override fun onDataLoaded(models: List<PromoteActivityModel>?, hasNext: Boolean, status: LoadStatus.DataReqType) {
        refreshLayout.l()
        refreshLayout.E()

        // INIT and REFRESH replace the list. MORE keeps earlier pages and appends to them.
        if (status == LoadStatus.DataReqType.INIT || status == LoadStatus.DataReqType.REFRESH) {
            activityModels.clear()
        }

        if (ListUtils.isNotEmpty(models)) {
            activityModels.addAll(models!!)
        }

        // Emptiness is judged on the accumulated list rather than this response, so an empty MORE
        // page after earlier data still shows NORMAL.
        if (ListUtils.isEmpty(activityModels)) {
            loadStatusView.setDataStatus(LoadStatus.DataStatus.EMPTY)
        } else {
            loadStatusView.setDataStatus(LoadStatus.DataStatus.NORMAL)
            if (!hasNext) {
                refreshLayout.P(300, true, true)
            } else {
                refreshLayout.A(true)
                refreshLayout.setNoMoreData(false)
                // pageNum advances only when more data exists. After page 1 with hasNext true it
                // becomes 2, so the next load-more asks for page 2; with hasNext false it stays
                // unchanged.
                pageNum++
            }
            promotionAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        activityRecycler.layoutManager = LinearLayoutManager(this)
        val divideDecoration = ListItemDecoration(context, ContextCompat.getColor(context, R.color.common_c_f3f4f5))
        divideDecoration.setDividerHeight(14)
        activityRecycler.addItemDecoration(divideDecoration)
        loadStatusView.refreshLayout = refreshLayout
        titleBar.commonLeftIv.setOnClickListener {
            finish()
        }
    }

    override fun onError(errorItem: ErrorItem?) {
        // Hides any loading indicator before the base class handles the error item.
        dismissLoading()
        handleError(errorItem)
    }

    override fun attachPresenter(presenter: PromoteContract.PromotePresenter?) {
        // The non-null assertion throws if a null presenter is attached.
        this.mPresent = presenter!!
    }

    // Opens the detail screen that matches the activity type of the clicked item
    object ItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            // The position indexes the adapter's data and the item is cast to
            // PromoteActivityModel, so any other item type throws ClassCastException.
            val model = adapter.data[position] as PromoteActivityModel
            // Items without an activity type are ignored.
            if (StringUtils.isEmpty(model.actType)) return

            // Types other than 0 to 3 match no branch, and nothing opens.
            when (model.actType) {
                "0" -> {
                    // For type 0, a taskCompleteType of "1" opens the multi-task screen and any
                    // other value opens the single-task screen, both keyed by task_id.
                    if ("1" == model.taskCompleteType) {
                        ARouter.getInstance().build("/promote/PromoteManyTaskActivity").withString("task_id", model.taskId).navigation()
                    } else {
                        ARouter.getInstance().build("/promote/promoteTask").withString("task_id", model.taskId).navigation()
                    }
                }
                "1" -> ARouter.getInstance().build("/promote/PromoteActivityDetailActivity").withString("task_id", model.taskId).navigation()
                "2" -> ARouter.getInstance().build("/scene/FreeSubjectDetailActivity")
                        .withString("intent_key_scene_subject_id", model.taskId).navigation()
                "3" -> ARouter.getInstance().build("/promote/CommunityActivityDetailsActivity").withString("community_id", model.taskId).navigation()
            }
        }
    }
}
