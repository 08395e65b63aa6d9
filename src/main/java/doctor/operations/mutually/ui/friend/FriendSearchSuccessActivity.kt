/*
 * Shows paged doctor search results for a key taken from the launching intent and lets the user
 * follow, unfollow or open a doctor's home page. initData starts the first request and wires
 * refresh and load-more, and every response comes back through onSearchResult into onDataLoaded.
 * onDataLoaded merges each page into mList, the list shared with the adapter, and advances mPage.
 * Follow and unfollow callbacks edit the relation code of one row in place and redraw only that
 * row. mPresenter must be set through attachPresenter before initData runs.
 */
package doctor.operations.mutually.ui.friend

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.doctor.sdk.utils.helper.LoadStatus
import doctor.operations.mutually.BaseMutuallyActivity
import doctor.operations.mutually.R
import doctor.operations.mutually.api.friend.data.Friend
import doctor.operations.mutually.api.friend.data.FriendUserSearchResult
import feature.operations.mutually.adapter.friend.FriendSearchAdapter
import module.operation.mutual.presenter.friend.DoctorHomeHelper
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter
import feature.operations.mutually.presenter.friend.FriendSearchContract.FriendSearchView
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.doctor.sdk.widgets.LoadStatusView
import com.brivonex.utils.list.ListUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

/**
 * 医友搜索结果
 */
@Route(path = "/mutually/FriendSearchSuccessActivity")
class FriendSearchSuccessActivity : BaseMutuallyActivity(), FriendSearchView {

    /**
     * The adapter holds this same instance, so rows change only by mutating it and notifying the
     * adapter. Reassigning it would detach the adapter.
     */
    private val mList: ArrayList<Friend> = ArrayList()
    private lateinit var mPresenter: DoctorHomePresenter
    private lateinit var mAdapter: FriendSearchAdapter
    private val titleBar by lazy { findViewById<DoctorTitleBar>(R.id.titleBar) }
    private val lsv_loading by lazy { findViewById<LoadStatusView>(R.id.lsv_loading) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private val rv_user by lazy { findViewById<RecyclerView>(R.id.rv_user) }

    override fun attachPresenter(presenter: DoctorHomePresenter?) {
        // A null presenter throws here, at attach time, instead of later on first use.
        mPresenter = presenter!!
    }

    override fun getLayoutResId(): Int {
        return R.layout.mutually_activity_friend_user_success
    }

    override fun initView() {
        DoctorHomeHelper(this)
        titleBar.commonLeftIv.setOnClickListener { finish() }

        lsv_loading.mNormalDataView = rv_user
        lsv_loading.updateEmptyDataMessage(resources.getString(R.string.common_search_empty_user))
        lsv_loading.setEmptyImage(R.drawable.common_search_empty)
        lsv_loading.updateDataStatus(LoadStatus.DataStatus.LOADING)
    }

    /**
     * Maps the relation code after a follow: "2" becomes "3" and any other value becomes "1", so
     * "0" turns into "1". The returned intimacy is stored on the row.
     */
    override fun onFollowed(intimacy: String?, position: Int) {
        val friend = mList[position]
        if(friend.friendRelation == "2"){
            friend.friendRelation = "3"
        }else{
            friend.friendRelation = "1"
        }
        friend.intimacy = intimacy
        mAdapter.notifyItemChanged(position)
    }

    /**
     * Reverses onFollowed: "1" becomes "0" and any other value becomes "2", so "3" turns into "2".
     * The intimacy is cleared to an empty string.
     */
    override fun onFollowCancelled(docId: String?, position: Int) {
        val friend = mList[position]
        if(friend.friendRelation == "1"){
            friend.friendRelation = "0"
        }else{
            friend.friendRelation = "2"
        }
        friend.intimacy = ""
        mAdapter.notifyItemChanged(position)
    }

    override fun initData() {
        // If the extra is absent this is null, and it is passed on as is.
        val searchKey = intent.extras?.getString("mutually_router_search_key")
        // mAdapter is only assigned below, and onDataLoaded uses it, so this result has to be
        // delivered after initData returns.
        mPresenter.searchFriendUser(searchKey, mPage, LoadStatus.DataReqType.INIT)

        rv_user.layoutManager = LinearLayoutManager(this)
        mAdapter = FriendSearchAdapter(R.layout.mutually_item_search_user_result, mList)
        rv_user.adapter = mAdapter
        lsv_loading.updateDataStatus(LoadStatus.DataStatus.LOADING)

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // A refresh starts again from page 1. Load-more reuses whatever page onDataLoaded
                // last advanced to.
                mPage = 1
                mPresenter.searchFriendUser(searchKey, mPage, LoadStatus.DataReqType.REFRESH)
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                mPresenter.searchFriendUser(searchKey, mPage, LoadStatus.DataReqType.MORE)
            }
        })

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // A null item throws with this message; otherwise it is cast to Friend.
            val friend = Objects.requireNonNull(
                    item,
                    "null cannot be cast to non-null type doctor.operations.mutually.api.friend.data.Friend"
            ) as Friend

            when (view.id) {
                R.id.tv_follow -> {    //点击关注
                    mPresenter.follow(friend.docId, position)
                }
                R.id.tv_followed,
                R.id.tv_followed_too -> {    //点击已关注
                    // The left button is "no" and the right is "yes". Only a confirm triggers the
                    // unfollow, whatever value `which` has.
                    val dialog = ConfirmDialog(mContext, getString(R.string.mutually_cancel_follow_tip), "", getString(R.string.mutually_no), getString(R.string.mutually_yes))
                    dialog.setRightButtonColor(resources.getColor(R.color.common_c_2d2d2d))
                    dialog.setLeftButtonColor(resources.getColor(R.color.common_c_666666))
                    dialog.show()
                    dialog.setOnDialogListener(object : BaseDialog.OnDialogListener {
                        override fun onConfirm(which: Int) {
                            //取消关注
                            mPresenter.cancelFollow(friend.docId, position)
                        }

                        override fun onEvent(which: Int, data: Any?) {
                        }
                    })
                }
                R.id.iv_avatar -> {  //进入医生主页
                    // The doctor id is passed under "key_id".
                    ARouter.getInstance().build("/mutually/FriendDoctorHomeActivity")
                            .withString("key_id", friend.docId)
                            .navigation()
                }
            }
        }
    }


    override fun onSearchResult(result: FriendUserSearchResult?, hasNext: Boolean, type: LoadStatus.DataReqType) {
        onDataLoaded(result, hasNext, type)
    }

    override fun onLoadError(item: ErrorItem?) {
        handleError(item)
    }

    /**
     * Both refresh and load-more indicators are stopped first, so neither stays spinning whatever
     * the outcome.
     */
    fun onDataLoaded(result: FriendUserSearchResult?, hasNext: Boolean, loadStatus: LoadStatus.DataReqType) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        val friendList = result?.friendList
        // Whichever status is set here is always replaced by the check on mList below.
        if (ListUtils.isNotEmpty(result)) {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.NORMAL)
        } else {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        }
        // INIT and REFRESH replace the list, while MORE appends to it. A null friendList adds
        // nothing, so an empty refresh leaves the list empty.
        if (loadStatus == LoadStatus.DataReqType.INIT || loadStatus == LoadStatus.DataReqType.REFRESH) {
            mList.clear()
        }
        friendList?.let { mList.addAll(it) }


        // The status follows the merged list, not this page alone: an empty MORE page after
        // earlier results still shows NORMAL.
        if (ListUtils.isNotEmpty(mList)) {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.NORMAL)
            if (hasNext) {
                refreshLayout.setEnableLoadMore(true)
                refreshLayout.setNoMoreData(false)//重置没有更多数据状态
                // The page advances only when another page exists. For example, after page 1
                // reports hasNext, the next load-more asks for page 2.
                mPage++
            } else {
                // In SmartRefreshLayout this finishes load-more after 800 ms as a success and
                // marks that no more data remains.
                refreshLayout.finishLoadMore(800, true, true)
            }
        } else {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        }

        // A full redraw covers both the replace and the append cases.
        mAdapter.notifyDataSetChanged()
    }
}
