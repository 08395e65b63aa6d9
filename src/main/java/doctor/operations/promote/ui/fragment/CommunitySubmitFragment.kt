/*
 * Shows a paged, searchable list of articles or videos and lets the user pick from it, either to
 * submit one item to a community activity or to hand several item ids back to the calling
 * activity. The arguments read in onViewCreated choose the mode: an empty share-promote type means
 * single choice and submit, and anything else means multiple choice and collect. Loads go through
 * mPresent and come back through getArticleListSuccess, getVideoListSuccess or getError, and each
 * of these rewrites mData and the status view. Whenever a first page replaces the list, cleanData
 * resets the selection state. When a grade id is given, a grade must be picked from a bottom
 * dialog before submitting.
 */
package doctor.operations.promote.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.doctor.commonlibrary.entity.SearchArticleModel
import com.brivonex.doctor.commonlibrary.utils.helper.RxHelper
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.utils.ActivityUtils
import com.brivonex.doctor.sdk.utils.BeanUtils
import com.brivonex.doctor.sdk.utils.StringUtils
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import com.brivonex.doctor.sdk.widgets.LoadStatusView
import com.brivonex.jump.JumpUtil
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

import doctor.operations.promote.BaseOperationsFragment
import doctor.operations.promote.R
import doctor.operations.promote.adapter.CaseGradeAdapter
import doctor.operations.promote.adapter.CommunitySubmitAdapter
import doctor.operations.promote.api.videoList.VideoListResult
import doctor.operations.promote.model.GradeData
import doctor.operations.promote.net.PromoteRepository
import doctor.operations.promote.presenter.PromoteContract
import doctor.operations.promote.presenter.PromotePresenter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CommunitySubmitFragment : BaseOperationsFragment(), PromoteContract.CommunitySubmitArticleView {

    /**
     * Only the value 1 makes the multiple-choice submit set a result intent before finishing.
     */
    private var flagKey: Int = 0

    private lateinit var mAdapter: CommunitySubmitAdapter
    private lateinit var mPresent: PromoteContract.Presenter


    /**
     * Backs the adapter, so click positions and lastChooseItem index straight into it.
     */
    private val mData: ArrayList<SearchArticleModel> = arrayListOf()
    /**
     * Items checked in multiple-choice mode, kept in tap order and emptied by cleanData.
     */
    private var mSelList = ArrayList<SearchArticleModel>()
    private var searchText: String = ""
    private var searchType: String = ""
    /**
     * Index in mData of the single checked row, or -1 when none is checked.
     */
    private var lastChooseItem: Int = -1

    private var mComePath: String? = null
    private var mActivityTaskId: String? = null

    private lateinit var activityId: String
    /**
     * Gates the submit click instead of the button's own enabled state: it becomes true only after
     * a selection and false in cleanData.
     */
    private var isEnabled: Boolean = false

    /**
     * Zero means no grade has been picked, and submit is refused while a grade is required and
     * this is still 0.
     */
    private var mGrade: Int = 0 //等级
    private var gradeId: String? = null//判断哪个的等级
    private val mGradeList = ArrayList<GradeData>()

    private var mSearchView: SearchView? = null
    private var mArticleList: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var mLoadStatus: LoadStatusView? = null
    private var searchLayout: LinearLayout? = null
    private var tvGrade: TextView? = null
    private var rlGrade: RelativeLayout? = null
    private var mSubmitBt: TextView? = null
    private lateinit var type: String
    private var communityId = ""
    private var comtyId = ""
    private lateinit var sharePromoteType: String

    /**
     * Number of cards the caller already holds; this count plus the new selection may not exceed
     * 10.
     */
    private var cardLength: Int = 0
    private var mFromCommunityActivity = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.promote_fragment_community_submit, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString returns null for a missing key, and toString then yields the text "null"
        // rather than a Kotlin null, which would then be joined into the jump path.
        mComePath = requireArguments().getString("community_activity_detail_path_key").toString()
        mActivityTaskId = requireArguments().getString("VIDEO_ACTIVITY_TASK_ID").toString()
        type = requireArguments().getString(PARAM).toString()
        activityId = requireArguments().getString(COMMUNITY_ID).toString()
        sharePromoteType = requireArguments().getString(SHARE_PROMOTE_TYPE) ?: ""
        flagKey = requireArguments().getInt(FLAG_KEY)
        cardLength = requireArguments().getInt(CARD_LENGTH)
        gradeId = requireArguments().getString(TASK_GRADE_ID)
        // Reads the same key as activityId, but a missing key gives an empty string here instead
        // of "null".
        communityId = requireArguments().getString(COMMUNITY_ID, "")
        comtyId = requireArguments().getString(TASK_COMMUNITY_ID, "")
        mFromCommunityActivity = requireArguments().getBoolean(FROM_COMMUNITY_ACTIVITY, false)
        searchLayout = getView(R.id.searchLayout) as LinearLayout?
        tvGrade = getView(R.id.tv_grade) as TextView?
        rlGrade = getView(R.id.rl_grade) as RelativeLayout?
        refreshLayout = getView(R.id.refreshLayout) as SmartRefreshLayout?
        mLoadStatus = getView(R.id.mLoadStatus) as LoadStatusView?
        mSearchView = getView(R.id.mSearchView) as SearchView?
        mArticleList = getView(R.id.articleList) as RecyclerView?
        mSubmitBt = getView(R.id.submitBt) as TextView?

        if (StringUtils.isEmpty(sharePromoteType)) {
            // The label follows the mode: submit for single choice, save for collecting.
            mSubmitBt?.text = resources.getString(R.string.promote_action_submit)
        } else {
            mSubmitBt?.text = resources.getString(R.string.common_save_text)
        }
        // initView must run before initData, because initView sets the layout manager and click
        // handler that the first load relies on.
        initSearchView()
        initView("")
        initData()
    }


    override fun initData() {
        // mPresent is lateinit and is assigned only in setPresenter, so every later mPresent call
        // depends on that having run after this construction.
        PromotePresenter(this@CommunitySubmitFragment)
        mAdapter = CommunitySubmitAdapter(R.layout.promote_adapter_community_submit, mData)
        mArticleList?.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (StringUtils.isEmpty(sharePromoteType)) {
                // Tapping the already-checked row does nothing, so in single-choice mode a choice
                // can only be moved, never cleared.
                if (lastChooseItem == position) {
                    return@setOnItemClickListener
                }
                (adapter.data[position] as SearchArticleModel).isCheck = true
                mAdapter.notifyItemChanged(position)
                if (lastChooseItem != -1) {
                    mData[lastChooseItem].isCheck = false
                    mAdapter.notifyItemChanged(lastChooseItem)
                }
                lastChooseItem = position
                mSubmitBt?.isEnabled = true
                isEnabled = true
            } else {
                // Multiple-choice mode: each tap flips the row and adds it to or removes it from
                // mSelList.
                mAdapter.getItem(position)!!.apply {
                    isCheck = !isCheck
                    mAdapter.notifyItemChanged(position)
                    if (isCheck) {
                        mSelList.add(this)
                    } else {
                        mSelList.remove(this)
                    }

                    // When the last item is unchecked, both the button and the flag turn off
                    // again.
                    mSubmitBt?.isEnabled = mSelList.isNotEmpty()
                    this@CommunitySubmitFragment.isEnabled = mSelList.isNotEmpty()
                }
            }
        }
        mSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mSearchView?.windowToken, 0) //隐藏键盘
                mSearchView?.clearFocus()

                // The dialog is dismissed in each of the three result callbacks, whatever the
                // outcome.
                showCommonSubmitDialog()
                // Resetting to page 1 with INIT makes the result replace the list instead of
                // appending to it.
                page = 1
                searchText = query!!
                // PARAM "1" selects articles and any other value selects videos; the same test is
                // repeated for every request.
                if (arguments?.getString(PARAM) == "1") {
                    mPresent.getSearchArticleList(searchText, searchType, page, LoadStatus.DataReqType.INIT)
                } else {
                    mPresent.getSearchVideoList(searchText, page, LoadStatus.DataReqType.INIT)
                }

                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                // Clearing the box reloads the unfiltered first page; non-empty edits wait until
                // the query is submitted.
                if (StringUtils.isEmpty(query)) {
                    page = 1
                    searchText = ""
                    if (arguments?.getString(PARAM) == "1") {
                        mPresent.getSearchArticleList(searchText, searchType, page, LoadStatus.DataReqType.INIT)
                    } else {
                        mPresent.getSearchVideoList(searchText, page, LoadStatus.DataReqType.INIT)
                    }
                }
                return true
            }
        })

        refreshLayout?.setOnRefreshListener {
            page = 1
            if (arguments?.getString(PARAM) == "1") {
                mPresent.getSearchArticleList(searchText, searchType, page, LoadStatus.DataReqType.REFRESH)
            } else {
                mPresent.getSearchVideoList(searchText, page, LoadStatus.DataReqType.REFRESH)
            }
        }

        // Requests the current page, which the success callbacks have already advanced after each
        // page that reported more.
        refreshLayout?.setOnLoadMoreListener {
            if (arguments?.getString(PARAM) == "1") {
                mPresent.getSearchArticleList(searchText, searchType, page, LoadStatus.DataReqType.MORE)
            } else {
                mPresent.getSearchVideoList(searchText, page, LoadStatus.DataReqType.MORE)
            }
        }

        // Video lists in single-choice mode load only when opened from a community activity;
        // otherwise the search bar is hidden and an empty state is shown without any request.
        if (arguments?.getString(PARAM) == "2" && StringUtils.isEmpty(sharePromoteType)) {
            if (mFromCommunityActivity) {
                searchType = "10"
                mPresent.getSearchVideoList(searchText, page, LoadStatus.DataReqType.INIT)
            } else {
                searchType = "10"
                mLoadStatus?.updateEmptyDataMessage(resources.getString(R.string.promote_insert_video_empty_text))
                searchLayout?.visibility = View.GONE
                mLoadStatus?.updateDataStatus(LoadStatus.DataStatus.EMPTY)
            }
        } else {
            mLoadStatus?.updateDataStatus(LoadStatus.DataStatus.LOADING)
            if (arguments?.getString(PARAM) == "1") {
                mPresent.getSearchArticleList(searchText, searchType, page, LoadStatus.DataReqType.INIT)
            } else {
                searchType = "10"
                mPresent.getSearchVideoList(searchText, page, LoadStatus.DataReqType.INIT)
            }
        }

        //内容分级
        if (gradeId.isNullOrEmpty() || gradeId == "0") {
            // Grades are not needed when gradeId is null, empty or "0"; the submit check uses the
            // same test.
            gone(rlGrade)
        } else {
            visible(rlGrade)
            // Loads the grade choices for this community and grade id; onSucceed replaces
            // mGradeList, and null data leaves it empty.
            val map = getHashMap()
            map["communityId"] = comtyId
            map["gradeId"] = gradeId!!
            NetHelper.toSubscribe(PromoteRepository().contentLevel(JsonUtil.parseMapToJson(map)), object : RxObserver<ArrayList<GradeData>>() {
                override fun onSucceed(data: ArrayList<GradeData>?) {
                    mGradeList.clear()
                    data?.forEach {
                        mGradeList.add(it)
                    }
                }

                override fun onCompleted() {
                }
            })
        }
        // Opens a full-width bottom dialog listing mGradeList, which is empty if the grade request
        // has not yet succeeded.
        rlGrade?.setOnClickListener {
            CommDialog.Builder(context)
                    .setDialogView(R.layout.promote_grade_dialog)
                    .setAnimStyle(R.style.bottom_anim_dialog)
                    .setBuildChildListener { dialog, view, _ ->
                        val rvGrade = view.findViewById<RecyclerView>(R.id.rv_grade)
                        // Posting defers the height check until the list has laid out its rows.
                        rvGrade.post(GradeListHeightRunnable(rvGrade, this))
                        // This local adapter shadows the fragment's mAdapter field inside the
                        // dialog.
                        val mAdapter = CaseGradeAdapter(R.layout.promote_grade_item, mGradeList)
                        rvGrade.adapter = mAdapter
                        mAdapter.setOnItemClickListener { adapter, view, position ->
                            dialog.dismiss()
                            // The grade id text is parsed to the Int that is sent as gradeId; a
                            // null id keeps the previous mGrade while the label still changes.
                            mGradeList[position].id?.let {
                                mGrade = it.toInt()
                            }
                            tvGrade?.text = mGradeList[position].name
                        }
                        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    .setCancelableOutSide(true)
                    .setGravity(Gravity.BOTTOM)
                    .setScreenWidthP(1.0f)
                    .show()
        }
    }

    override fun initView(title: String?) {
        // Hands the list to the status view as its normal-data view so that the loading and empty
        // states can replace it.
        mLoadStatus!!.mNormalDataView = mArticleList!!
        mArticleList!!.layoutManager = LinearLayoutManager(mContext)
        mArticleList!!.addItemDecoration(LinearItemDecoration(mContext, ContextCompat.getColor(mContext, R.color.common_c_f3f4f5)).apply {
            leftMargin = 52
        })
        // The button starts clickable, so an early tap reaches the checks below and shows a hint
        // instead of doing nothing.
        mSubmitBt!!.isEnabled = true
        mSubmitBt!!.setOnClickListener {
            // The checks run in order: a selection must exist, then a grade if one is required,
            // and only then does the mode-specific action run.
            when {
                !isEnabled -> {
                    ToastUtils.show("请选择要提交的内容！")
                }
                (!gradeId.isNullOrEmpty() && gradeId != "0" && mGrade == 0) -> {
                    ToastUtils.show("请选择内容等级！")
                }
                else -> {
                    if (StringUtils.isEmpty(sharePromoteType)) {
                        // Maps the list kind to the submit value: articles (type "1") give "0" and
                        // videos give "1".
                        val contentType = if (type == "1") {
                            "0"
                        } else {
                            "1"
                        }
                        submitCommunityArticle(contentType)
                    } else {
                        // For example, 8 existing cards plus 3 selected is 11, which is over 10,
                        // so only the limit toast is shown and the screen stays open.
                        if (cardLength + mSelList.size > 10) {
                            ToastUtils.show(resources.getString(R.string.promote_card_limit))
                        } else {
                            // Builds the picked ids as a comma-joined string with a trailing
                            // comma, for example "12,34,".
                            var commentCheckList = ""
                            for (bean in mSelList) {
                                if (bean.isCheck) {
                                    commentCheckList += "${bean.articleId},"
                                }
                            }
                            // The result intent is set only when flagKey is 1, but the activity
                            // finishes in either case.
                            if (flagKey == 1) {
                                val intent = Intent().putExtra("share_insert_article_or_video", commentCheckList).putExtra("share_type_article_or_video", type)
                                activity?.setResult(Activity.RESULT_OK, intent)
                            }
                            activity?.finish()
                        }

                    }
                }
            }
        }
    }

    /**
     * Posts the chosen row, activity, content type, grade and task id as JSON. It relies on
     * lastChooseItem being valid, which the isEnabled check ensures because only a single-choice
     * click sets it. gradeId goes out as 0 when no grade is required.
     */
    fun submitCommunityArticle(contentType: String) {
        val map = HashMap<String, Any?>()
        map["articleId"] = mData[lastChooseItem].articleId
        map["activityId"] = activityId
        map["contentType"] = contentType
        map["gradeId"] = mGrade  //分级id
        map["activityTaskId"] = mActivityTaskId

        showCommonSubmitDialog()
        // On success it shows a toast, opens mComePath followed by activityId, and finishes;
        // onCompleted always closes the dialog.
        NetHelper.toSubscribe(PromoteRepository().submitHistoryArticle(JsonUtil.parseMapToJson(map)), object : RxObserver<Any>() {
            override fun onSucceed(data: Any?) {
                ToastUtils.show(resources.getString(R.string.promote_community_push_success))
                JumpUtil.get().jumpTo("$mComePath$activityId")
                activity?.finish()
            }

            override fun onCompleted() {
                dismissCommonSubmiDialog()
            }
        })

    }


    /**
     * Restyles the SearchView's close icon and its text field; both views must exist, because the
     * !! calls throw otherwise.
     */
    @SuppressLint("RtlSetPadding")
    fun initSearchView() {
        val mSearchCloseBt = mSearchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)

        mSearchCloseBt!!.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_selete_search_close))
        val mInput = mSearchView?.findViewById<EditText>(R.id.search_src_text)
        mInput!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        mInput.setTextColor(ContextCompat.getColor(mContext, R.color.common_2d2d2d))
        mInput.setHintTextColor(ContextCompat.getColor(mContext, R.color.common_c_999999))
        mInput.setPadding(ActivityUtils.dpToPx(mContext, 15f), 0, 0, 0)
    }

    /**
     * Handles failures of either list request: it clears the list and selection, then shows the
     * error message as the empty state.
     */
    override fun getError(error: ErrorItem?) {
        dismissCommonSubmiDialog()
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        handleErrorAction(error)
        mData.clear()
        cleanData()
        mLoadStatus?.setEmptyImage(R.drawable.common_bg_null_essay)
        error?.apply {
            // The message is replaced only when an error object is present; otherwise the previous
            // text stays.
            mLoadStatus?.mTvEmtpyData!!.text = this.errorMessage
        }
        mLoadStatus?.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        mAdapter.notifyDataSetChanged()
    }

    override fun getArticleListSuccess(models: ArrayList<SearchArticleModel>, hasNext: Boolean, status: LoadStatus.DataReqType?) {
        // The whole update, including stopping the loading indicators, is skipped when
        // refreshLayout is null.
        refreshLayout?.let {
            dismissCommonSubmiDialog()
            refreshLayout?.finishLoadMore()
            refreshLayout?.finishRefresh()

            // INIT and REFRESH replace the list, while MORE appends to it.
            if (LoadStatus.DataReqType.INIT == status || LoadStatus.DataReqType.REFRESH == status) {
                mData.clear()
                cleanData()
            }

            if (BeanUtils.isNotEmpty(models)) {
                mData.addAll(models)
            }

            if (BeanUtils.isNotEmpty(mData)) {
                mLoadStatus?.updateDataStatus(LoadStatus.DataStatus.NORMAL)
                // The page advances only when the server reports more; for example, page 1 with
                // hasNext makes the next load-more request page 2.
                if (hasNext) {
                    refreshLayout?.setEnableLoadMore(true)
                    refreshLayout?.setNoMoreData(false)
                    page++
                } else {
                    // Ends loading after a delay of 800 ms, marked as successful and with no more
                    // data, so the footer shows the end of the list.
                    refreshLayout?.finishLoadMore(800, true, true)
                }
            } else {
                // The empty message depends on whether a search is active: no content at all, or
                // no matches.
                if (StringUtils.isEmpty(searchText)) {
                    mLoadStatus?.setEmptyImage(R.drawable.bg_null_normal)
                    mLoadStatus?.mTvEmtpyData!!.text = resources.getString(R.string.promote_insert_article_empty)
                } else {
                    mLoadStatus?.setEmptyImage(R.drawable.common_bg_null_essay)
                    mLoadStatus!!.mTvEmtpyData.text = resources.getString(R.string.promote_insert_article_empty_text)
                }
                mLoadStatus!!.updateDataStatus(LoadStatus.DataStatus.EMPTY)
            }
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun getVideoListSuccess(data: VideoListResult?, hasNext: Boolean, reqType: LoadStatus.DataReqType?) {
        dismissCommonSubmiDialog()
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        // Unlike the article path, the indicators are stopped first, so only the list update is
        // skipped when the status view is missing.
        mLoadStatus ?: return

        if (LoadStatus.DataReqType.INIT == reqType || LoadStatus.DataReqType.REFRESH == reqType) {
            mData.clear()
            cleanData()
        }

        // Each video resource becomes a SearchArticleModel, with paperId stored as articleId, so
        // selection, submit and result code treat videos the same as articles.
        if (!data?.popResourecList.isNullOrEmpty()) {
            data?.popResourecList!!.forEach {
                val article = SearchArticleModel()
                article.articleId = it.paperId
                article.articleTitle = it.paperTitle
                article.articleThemeImg = it.paperCover
                article.isCheck = false
                mData.add(article)
            }
        }

        if (BeanUtils.isNotEmpty(mData)) {
            mLoadStatus!!.updateDataStatus(LoadStatus.DataStatus.NORMAL)
            if (hasNext) {
                refreshLayout?.setEnableLoadMore(true)
                page++
            } else {
                // With no next page, load-more is switched off instead of showing a no-more-data
                // footer.
                refreshLayout?.setEnableLoadMore(false)
            }
        } else {
            if (StringUtils.isEmpty(searchText)) {
                mLoadStatus!!.setEmptyImage(R.drawable.bg_null_normal)
                mLoadStatus!!.mTvEmtpyData.text = resources.getString(R.string.promote_insert_video_empty)
            } else {
                mLoadStatus!!.setEmptyImage(R.drawable.common_bg_null_essay)
                mLoadStatus!!.mTvEmtpyData.text = resources.getString(R.string.promote_insert_video_search_empty_text)
            }
            mLoadStatus!!.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun setPresenter(presenter: PromoteContract.Presenter?) {
        // A null presenter throws here.
        mPresent = presenter!!
    }


    /**
     * Waits for RxHelper's countdown of 3 to complete before showing the toast, jumping and
     * finishing; an error only closes the dialog.
     */
    override fun submitArticleSucceed() {
        RxHelper.countdown(3).subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: Int) {}

            override fun onError(e: Throwable) {
                dismissCommonSubmiDialog()
            }

            override fun onComplete() {
                ToastUtils.show(resources.getString(R.string.promote_community_push_success))
                dismissCommonSubmiDialog()
                JumpUtil.get().jumpTo("$mComePath$activityId")
                activity?.finish()
            }
        })

    }

    /**
     * Resets the selection index, the picked list and the submit flag. The flag is set only when
     * the button exists, and the models' isCheck values are left unchanged.
     */
    fun cleanData() {
        lastChooseItem = -1
        mSelList.clear()
        mSubmitBt?.apply {
            this@CommunitySubmitFragment.isEnabled = false
        }
    }

    /**
     * Always returns false.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    companion object {
        const val PARAM: String = "param"
        const val COMMUNITY_ID = "community_id"
        const val SHARE_PROMOTE_TYPE = "share_promote_type"
        const val FLAG_KEY = "falg_key"
        const val CARD_LENGTH = "card_length"
        const val TASK_GRADE_ID = "task_grade_id"
        const val TASK_COMMUNITY_ID = "task_community_id"
        const val FROM_COMMUNITY_ACTIVITY = "from_CommunityActivity"
        /**
         * Null flagKey, cardLength, fromCommunityActivity and gradeId are left out of the bundle,
         * so the reads fall back to 0, 0, false and null.
         */
        fun newInstance(param: String?, communityId: String?,
                        sharePromoteType: String?, flagKey: Int?, cardLength: Int?,
                        fromCommunityActivity: Boolean?, gradeId: String?,
                        taskCommunityId: String?,
                        communityActivityDetailPath: String?, videoActivityTaskId: String?,): CommunitySubmitFragment {
            val fragment = CommunitySubmitFragment()
            val args = Bundle()
            args.putString(PARAM, param)
            args.putString(COMMUNITY_ID, communityId)
            args.putString(SHARE_PROMOTE_TYPE, sharePromoteType)
            flagKey?.apply {
                args.putInt(FLAG_KEY, this)
            }
            cardLength?.apply {
                args.putInt(CARD_LENGTH, this)
            }
            if (gradeId != null) {
                args.putString(TASK_GRADE_ID, gradeId)
            }
            args.putString(TASK_COMMUNITY_ID, taskCommunityId)
            fromCommunityActivity?.apply {
                args.putBoolean(FROM_COMMUNITY_ACTIVITY, this)
            }
            // These two use literal keys that onViewCreated reads by the same strings.
            args.putString("community_activity_detail_path_key", communityActivityDetailPath)
            args.putString("VIDEO_ACTIVITY_TASK_ID", videoActivityTaskId)
            fragment.arguments = args
            return fragment
        }
    }

}
