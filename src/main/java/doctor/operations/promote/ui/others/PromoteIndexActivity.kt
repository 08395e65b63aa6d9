/*
 * Shows the promotion home screen: monthly article counts, a resource count, tasks grouped as
 * promotion, exposure and special topic, a novice task list, and a first-visit highlight guide.
 * initView binds and sets up the views, then initData wires adapters and click routes and starts
 * loading. Index data comes through the presenter into getIndexDataSucceed, which fills the
 * header, opens the submit dialog and asks for the grouped lists. getListDataSucceed or getError
 * then closes that dialog. The novice task list loads on its own through getTaskList. The adapters
 * hold the activity's model lists, so those lists are changed in place and then notified.
 */
package doctor.operations.promote.ui.others

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.utils.BeanUtils
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import com.brivonex.doctor.sdk.widgets.LoadStatusView
import doctor.operations.promote.BaseOperationsActivity
import doctor.operations.promote.R
import doctor.operations.promote.adapter.PromoteActivityAdapter
import doctor.operations.promote.adapter.PromoteCommunityAdapter
import doctor.operations.promote.adapter.PromoteTaskAdapter
import doctor.operations.promote.api.index.data.IndexData
import doctor.operations.promote.api.index.data.NewIndexListData
import doctor.operations.promote.model.TaskListData
import doctor.operations.promote.net.PromoteRepository
import doctor.operations.promote.presenter.PromoteContract
import doctor.operations.promote.presenter.PromotePresenter
import doctor.operations.promote.ui.community.model.PromoteActivityModel
import doctor.operations.promote.widgets.TopPosCallback
import zhy.com.highlight.HighLight
import zhy.com.highlight.position.OnBottomPosCallback
import zhy.com.highlight.shape.RectLightShape

/**
 * ARouter opens this screen by this path, and every screen reached from here is likewise opened by
 * a route string rather than an Intent.
 */
@Route(path = "/promote/PromoteIndexActivity")
class PromoteIndexActivity : BaseOperationsActivity(), PromoteContract.IndexView {


    /**
     * View references stay null until initView looks them up. Most uses go through ?., but
     * getIndexDataSucceed and getListDataSucceed dereference several with !!, so those views must
     * exist in the layout.
     */
    var titleBar: DoctorTitleBar? = null
    var loadStatusView: LoadStatusView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var myResource: TextView? = null
    var myResourceLayout: CardView? = null
    var promoteLayout: RelativeLayout? = null
    var exposureLayout: RelativeLayout? = null
    var specialTopicLayout: RelativeLayout? = null
    var lookAllCommunity: TextView? = null
    var lookAllPromotion: TextView? = null
    var communityLayout: RelativeLayout? = null
    var lookAllExposure: TextView? = null
    var lookAllSpecialTopic: TextView? = null
    var lastMonth: TextView? = null
    var thisMonthNum: TextView? = null
    var communityRecycler: RecyclerView? = null
    var promotionRecycler: RecyclerView? = null
    var exposureRecycler: RecyclerView? = null
    var specialTopicRecycler: RecyclerView? = null
    var historyLayout: LinearLayout? = null
    var lastMonthLayout: RelativeLayout? = null
    var tvRookieTask: TextView? = null
    /**
     * Assigned in initData and lateinit, so touching it earlier throws; getTaskList's success
     * callback notifies it, so initData must have assigned it before any task result arrives.
     */
    lateinit var promoteTaskAdapter: PromoteTaskAdapter
    var ryRookieTask: RecyclerView? = null


    var isShowGuide: Boolean = false //是否显示高亮提示
    lateinit var communityAdapter: PromoteCommunityAdapter
    lateinit var promotionAdapter: PromoteActivityAdapter
    lateinit var exposureAdapter: PromoteActivityAdapter
    lateinit var specialTopicAdapter: PromoteActivityAdapter
    /**
     * Each list is handed to its adapter in initData and later refilled in place with clear and
     * addAll, never replaced, so the adapter keeps working on the same instance.
     */
    val communityModels = ArrayList<PromoteActivityModel>()
    val promotionModels = ArrayList<PromoteActivityModel>()
    val exposureModels = ArrayList<PromoteActivityModel>()
    val specialTopicModels = ArrayList<PromoteActivityModel>()
    val taskListModels = ArrayList<TaskListData>()

    /**
     * Set only through setPresenter; initData calls getIndexData on it right after constructing
     * PromotePresenter, so it must be assigned by then or lateinit access throws.
     */
    lateinit var mPresenter: PromoteContract.Presenter

    override fun initView() {
        myResource = getView(R.id.myResource) as TextView?
        lastMonth = getView(R.id.lastMonth) as TextView?
        thisMonthNum = getView(R.id.thisMonthNum) as TextView?
        tvRookieTask = getView(R.id.tv_rookie_task) as TextView?
        promoteLayout = getView(R.id.promoteLayout) as RelativeLayout?
        exposureLayout = getView(R.id.exposureLayout) as RelativeLayout?
        specialTopicLayout = getView(R.id.specialTopicLayout) as RelativeLayout?
        lookAllCommunity = getView(R.id.lookAllCommunity) as TextView?
        lookAllPromotion = getView(R.id.lookAllPromotion) as TextView?
        lookAllExposure = getView(R.id.lookAllExposure) as TextView?
        lookAllSpecialTopic = getView(R.id.lookAllSpecialTopic) as TextView?
        historyLayout = getView(R.id.historyLayout) as LinearLayout?
        lastMonthLayout = getView(R.id.lastMonthLayout) as RelativeLayout?
        myResourceLayout = getView(R.id.myResourceLayout) as CardView?
        communityLayout = getView(R.id.communityLayout) as RelativeLayout?
        communityRecycler = getView(R.id.communityRecycler) as RecyclerView?
        promotionRecycler = getView(R.id.promotionRecycler) as RecyclerView?
        exposureRecycler = getView(R.id.exposureRecycler) as RecyclerView?
        specialTopicRecycler = getView(R.id.specialTopicRecycler) as RecyclerView?
        refreshLayout = getView(R.id.refreshLayout) as SmartRefreshLayout?
        loadStatusView = getView(R.id.loadStatusView) as LoadStatusView?
        titleBar = getView(R.id.titleBar) as DoctorTitleBar?
        ryRookieTask = getView(R.id.ry_rookie_task) as RecyclerView?

        titleBar?.setTitle(resources.getString(R.string.promote_title))
        // Only the community list scrolls sideways. Each RecyclerView gets its own
        // LinearLayoutManager, since one manager can be attached to just one RecyclerView.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        communityRecycler?.layoutManager = manager
        promotionRecycler?.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, these vertical lists do not scroll on their own inside the
        // surrounding scrolling content.
        promotionRecycler?.setHasFixedSize(true)
        promotionRecycler?.isNestedScrollingEnabled = false
        exposureRecycler?.layoutManager = LinearLayoutManager(this)
        exposureRecycler?.setHasFixedSize(true)
        exposureRecycler?.isNestedScrollingEnabled = false
        specialTopicRecycler?.layoutManager = LinearLayoutManager(this)
        specialTopicRecycler?.setHasFixedSize(true)
        specialTopicRecycler?.isNestedScrollingEnabled = false

        // One decoration instance, a divider in common_c_f3f4f5 with a left margin of 14, is
        // shared by four lists; the community list gets none.
        val itemDecoration = LinearItemDecoration(mContext, ContextCompat.getColor(mContext, R.color.common_c_f3f4f5))
        itemDecoration.setLeftMargin(14)
        promotionRecycler?.addItemDecoration(itemDecoration)
        exposureRecycler?.addItemDecoration(itemDecoration)
        specialTopicRecycler?.addItemDecoration(itemDecoration)
        ryRookieTask?.addItemDecoration(itemDecoration)

        titleBar?.commonLeftIv?.setOnClickListener { finish() }
        titleBar?.commonRightIv?.setImageResource(R.mipmap.promote_fans_icon)
        titleBar?.commonRightIv?.visibility = View.VISIBLE
        titleBar?.commonRightIv?.setOnClickListener {
            ARouter.getInstance().build("/promote/FansListActivity").navigation()
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without them the logo would not show. Tapping the title opens the
        // brand guide in the web route.
        val navigation = ContextCompat.getDrawable(mContext, R.drawable.common_index_top_logo)
        if (navigation != null) {
            navigation.setBounds(0, 0, navigation.minimumWidth, navigation.minimumHeight)
            titleBar?.common_tilte_text?.setCompoundDrawables(null, null, navigation, null)
            titleBar?.common_tilte_text?.compoundDrawablePadding = 10
            titleBar?.common_tilte_text?.setOnClickListener {
                ARouter.getInstance().build("/promote/web")
                        .withString("web_title", getString(R.string.promote_title))
                        .withString("web_url", "https://promote.example/static/app/brandPromotion/brandGuide.html")
                        .navigation()
            }
        }
        // Gives the status view the refresh layout as its normal content, which
        // getIndexDataSucceed switches back to with DataStatus.NORMAL.
        loadStatusView?.mNormalDataView = refreshLayout

    }

    override fun initData() {
        // The new presenter is not kept here; since mPresenter is read further down, this
        // construction must lead to setPresenter being called.
        PromotePresenter(this)

        communityAdapter = PromoteCommunityAdapter(R.layout.promote_adapter_index_community, communityModels)
        communityRecycler?.adapter = communityAdapter
        communityAdapter.setOnItemClickListener { adapter, view, position ->
            val itemBean = adapter.data[position] as PromoteActivityModel
            ARouter.getInstance().build("/promote/CommunityActivityDetailsActivity")
                    .withString("community_id", itemBean.taskId)
                    .navigation()
        }

        promotionAdapter = PromoteActivityAdapter(R.layout.promote_adapter_index_activity, promotionModels)
        promotionRecycler?.adapter = promotionAdapter
        promotionAdapter.setOnItemClickListener { adapter, view, position ->
            val itemBean = adapter.data[position] as PromoteActivityModel
            // Marks every model with the clicked taskId as read (redPoint 1) before leaving, and
            // the adapter is refreshed once per match.
            for (item in promotionModels) {
                if (itemBean.taskId == item.taskId) {
                    item.redPoint = 1
                    promotionAdapter.notifyDataSetChanged()
                }
            }
            // taskCompleteType "1" opens the multi-task route; any other value, null included,
            // opens the single task route.
            if ("1" == itemBean.taskCompleteType) {
                ARouter.getInstance().build("/promote/PromoteManyTaskActivity")
                        .withString("task_id", itemBean.taskId)
                        .navigation()
            } else {
                ARouter.getInstance().build("/promote/promoteTask")
                        .withString("task_id", itemBean.taskId)
                        .navigation()
            }
        }

        exposureAdapter = PromoteActivityAdapter(R.layout.promote_adapter_index_activity, exposureModels)
        exposureRecycler?.adapter = exposureAdapter
        exposureAdapter.setOnItemClickListener { adapter, view, position ->
            val itemBean = adapter.data[position] as PromoteActivityModel
            ARouter.getInstance().build("/promote/PromoteActivityDetailActivity")
                    .withString("task_id", itemBean.taskId)
                    .navigation()
        }

        specialTopicAdapter = PromoteActivityAdapter(R.layout.promote_adapter_index_activity, specialTopicModels)
        specialTopicRecycler?.adapter = specialTopicAdapter
        specialTopicAdapter.setOnItemClickListener { adapter, view, position ->
            val itemBean = adapter.data[position] as PromoteActivityModel
            ARouter.getInstance().build("/scene/FreeSubjectDetailActivity")
                    .withString("intent_key_scene_subject_id", itemBean.taskId)
                    .navigation()
        }
        promoteTaskAdapter = PromoteTaskAdapter(R.layout.promote_task_list, taskListModels)
        ryRookieTask?.setAdapter(promoteTaskAdapter)

        promoteTaskAdapter.setOnItemClickListener { adapter, view, position ->
            var taskId = taskListModels[position].taskId
            var bundle = Bundle()
            if (taskId != null) {
                bundle.putInt("KET_TASK", taskId.toInt())
            }

            ARouter.getInstance()
                    .build("/promote/TaskWebActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
        }
        // All five list entries open the same list screen and differ only in list_show_type: 3 for
        // community, 0 for promotion, 1 for exposure, 2 for special topic, 10 for history.
        lookAllCommunity?.setOnClickListener {
            ARouter.getInstance().build("/promote/PromoteActivityListActivity")
                    .withString("list_show_type", "3")
                    .navigation()
        }
        lookAllPromotion?.setOnClickListener {
            ARouter.getInstance().build("/promote/PromoteActivityListActivity")
                    .withString("list_show_type", "0")
                    .navigation()
        }
        lookAllExposure?.setOnClickListener {
            ARouter.getInstance().build("/promote/PromoteActivityListActivity")
                    .withString("list_show_type", "1")
                    .navigation()
        }
        lookAllSpecialTopic?.setOnClickListener {
            ARouter.getInstance().build("/promote/PromoteActivityListActivity")
                    .withString("list_show_type", "2")
                    .navigation()
        }
        historyLayout?.setOnClickListener {
            ARouter.getInstance().build("/promote/PromoteActivityListActivity")
                    .withString("list_show_type", "10")
                    .navigation()
        }
        lastMonthLayout?.setOnClickListener { ARouter.getInstance().build("/promote/lastMonth").navigation() }
        myResourceLayout?.setOnClickListener { ARouter.getInstance().build("/promote/myResources").navigation() }

        // Pull-to-refresh reloads the index data and the task list; the indicator is finished in
        // getIndexDataSucceed or getError.
        refreshLayout?.setOnRefreshListener {
            mPresenter.getIndexData()
            getTaskList()
        }

        communityLayout?.visibility = View.GONE
        // Load-more is off because this screen only supports pull-to-refresh.
        refreshLayout?.setEnableLoadMore(false)
        // Index data and the novice task list load side by side. Only the index chain drives the
        // load status view, the submit dialog and the guide.
        mPresenter.getIndexData()

        getTaskList()
    }

    /**
     * Coming back to this screen reloads only the novice tasks, not the index data or the grouped
     * lists.
     */
    override fun onRestart() {
        super.onRestart()
        getTaskList()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent to this instance likewise reloads only the novice tasks.
        getTaskList()
    }

    /**
     * Shared failure path for the presenter's calls. It closes the submit dialog that
     * getIndexDataSucceed opened and stops the refresh indicator, then passes the error to
     * handleErrorAction.
     */
    override fun getError(errorItem: ErrorItem?) {
        dismissCommonSubmiDialog()
        refreshLayout?.finishRefresh()
        handleErrorAction(errorItem)
    }

    override fun setPresenter(presenter: PromoteContract.Presenter?) {
        // A null presenter throws here at once rather than at the first call.
        mPresenter = presenter!!
    }

    override fun getLayout_id(): Int {
        return R.layout.promote_activity_promote_index
    }

    /**
     * First step of the index chain: fills the header from result, then opens the submit dialog
     * and requests the grouped lists, whose answer arrives in getListDataSucceed or getError.
     */
    override fun getIndexDataSucceed(result: IndexData?) {
        loadStatusView?.updateDataStatus(LoadStatus.DataStatus.NORMAL)
        refreshLayout?.finishRefresh()
        thisMonthNum?.text = result?.getMonthArticleCount().toString()
        // result must be non-null: the !! throws otherwise, and the smart cast lets later lines
        // use result directly. Ranking wins over a zero count; only when neither holds is
        // lastMonthPercentCount formatted into the hint.
        if (result?.isLastMonthRanking()!!) {
            lastMonth!!.text = getString(R.string.promote_ranking_hint)
        } else if (result.getLastMonthArticleCount() == 0) {
            lastMonth!!.text = resources.getString(R.string.promote_ranking_hint2)
        } else {
            val lastStr = resources.getString(R.string.promote_index_last_month_hint)
            val last = String.format(lastStr, result.lastMonthPercentCount)
            lastMonth!!.text = last
        }

        if (result.getResourceCount() == 0) {
            myResource!!.text = resources.getString(R.string.promote_index_no_resource)
        } else {
            // The count is written before the suffix, so the red span covers exactly the count's
            // digits: with 25 resources it spans characters 0 to 2.
            val buffer = StringBuffer()
                    .append(result.resourceCount)
                    .append(resources.getString(R.string.promote_index_resource))
            val styledText = SpannableString(buffer)
            styledText.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.promote_c_E51C23)), 0, result.getResourceCount().toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            myResource!!.text = styledText
        }
        // Read again on every index load, so a refresh can bring the guide back if the result
        // still asks for it.
        isShowGuide = result.isShowGuide
        showCommonSubmitDialog()
        mPresenter.getIndexList()

    }

    /**
     * Loads the novice tasks outside the presenter, with a new repository on each call; it leaves
     * the refresh indicator and the submit dialog alone.
     */
    fun getTaskList() {
        var apiServer = PromoteRepository()
        var observable = apiServer.noviceTaskAll()
        NetHelper.toSubscribe(observable, object : RxObserver<ArrayList<TaskListData>>() {
            override fun onCompleted() {
            }

            override fun onSucceed(result: ArrayList<TaskListData>?) {
                // Cleared even when result is null, which then leaves the heading's visibility as
                // it was; an empty list hides the heading and a non-empty one shows it.
                taskListModels.clear()
                if (null != result) {
                    taskListModels.addAll(result)
                    if (result.size == 0) {
                        tvRookieTask?.gone()
                    } else {
                        tvRookieTask?.visible()
                    }
                }
                promoteTaskAdapter.notifyDataSetChanged()
            }

        })
    }


    /**
     * Built by showNextTipViewOnCreted; clickKnown dereferences it with !!, so the guide must have
     * been created before that handler runs.
     */
    var mHeightLight: HighLight? = null

    /**
     * autoRemove off and intercept on keep the overlay up until clickKnown removes it, and
     * enableNext lets the highlights be shown one after another.
     */
    fun showNextTipViewOnCreted() {
        XLog.e("showNextTipViewOnCreted")
        mHeightLight = HighLight(this)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .setOnLayoutCallback(HighLight.OnLayoutCallback {
                    // Highlights are added in the layout callback, once the anchor views are
                    // measured; the order here is the order clickKnown steps through them.
                    mHeightLight!!
                            .addHighLight(R.id.rl, R.layout.promote_index_height_light_one, OnBottomPosCallback(-30f), RectLightShape())
                            .addHighLight(R.id.myResourceLayout, R.layout.promote_index_height_light_two, OnBottomPosCallback(-30f), RectLightShape())

                    // The community step is added only when communityModels has items. Its tip
                    // sits above the layout by its height plus 300: a height of 200 gives y =
                    // -500.
                    if (BeanUtils.isNotEmpty(communityModels)) {
                        val layout_height = communityLayout!!.height.toFloat()
                        val y = -(layout_height + 300f)
                        mHeightLight!!.addHighLight(R.id.communityLayout, R.layout.promote_index_height_light_three,
                                TopPosCallback(y), RectLightShape())
                    }
                    mHeightLight!!.show()
                })
        // Cleared so a later getListDataSucceed does not build the guide again until an index load
        // sets the flag once more.
        isShowGuide = false
    }

    /**
     * Moves to the next highlight while the overlay is showing and more remain; otherwise removes
     * the whole overlay.
     */
    fun clickKnown(view: View) {
        if (mHeightLight!!.isShowing) {
            if (mHeightLight!!.isNext) {
                mHeightLight!!.next()
                return
            }
        }
        mHeightLight!!.remove()
    }

    /**
     * Closes the submit dialog, then handles the three groups alike. A null or empty group hides
     * its section and keeps the old models. A non-empty one replaces the models and shows the
     * section.
     */
    override fun getListDataSucceed(listData: NewIndexListData?) {
        dismissCommonSubmiDialog()
        if (BeanUtils.isEmpty(listData?.promotionList)) {
            promoteLayout!!.visibility = View.GONE
        } else {
            promoteLayout!!.visibility = View.VISIBLE
            promotionModels.clear()
            promotionModels.addAll(listData!!.promotionList!!)
            promotionAdapter.notifyDataSetChanged()
        }

        if (BeanUtils.isEmpty(listData?.exposureList)) {
            exposureLayout!!.visibility = View.GONE
        } else {
            exposureLayout!!.visibility = View.VISIBLE
            exposureModels.clear()
            exposureModels.addAll(listData!!.exposureList!!)
            exposureAdapter.notifyDataSetChanged()
        }

        if (BeanUtils.isEmpty(listData?.specialToList)) {
            specialTopicLayout!!.visibility = View.GONE
        } else {
            specialTopicLayout!!.visibility = View.VISIBLE
            specialTopicModels.clear()
            specialTopicModels.addAll(listData!!.specialToList!!)
            specialTopicAdapter.notifyDataSetChanged()
        }
        // The guide is built last, after each section's visibility has been set.
        if (isShowGuide) showNextTipViewOnCreted()
    }
}
