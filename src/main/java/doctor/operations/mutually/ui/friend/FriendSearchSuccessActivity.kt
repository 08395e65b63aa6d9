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
import feature.operations.mutually.presenter.friend.DoctorHomeHelper
import feature.operations.mutually.presenter.friend.FriendSearchContract.DoctorHomePresenter
import feature.operations.mutually.presenter.friend.FriendSearchContract.FriendSearchView
import h.b0.b.a.b.j_2
import h.b0.b.a.e.b
import h.b0.b.a.e.d_2
import java.util.Objects
import kotlinx.android.synthetic.main.mutually_activity_friend_user_success.*

/**
 * 医友搜索结果
 */
@Route(path = "/mutually/FriendSearchSuccessActivity")
class FriendSearchSuccessActivity : BaseMutuallyActivity(), FriendSearchView {

    private val mList: ArrayList<Friend> = ArrayList()
    private lateinit var mPresenter: DoctorHomePresenter
    private lateinit var mAdapter: FriendSearchAdapter

    override fun attachPresenter(presenter: DoctorHomePresenter?) {
        // Throws if a null presenter is attached.
        mPresenter = presenter!!
    }

    override fun getLayoutResId(): Int {
        return R.layout.mutually_activity_friend_user_success
    }

    override fun initView() {
        DoctorHomeHelper(this)
        titleBar.commonLeftIv.setOnClickListener { finish() }

        lsv_loading.loadList = rv_user
        lsv_loading.setEmptyTip(resources.getString(R.string.common_search_empty_user))
        lsv_loading.setEmptyImage(R.drawable.common_search_empty)
        lsv_loading.updateDataStatus(LoadStatus.DataStatus.LOADING)
    }

    override fun onFollowed(intimacy: String?, position: Int) {
        // position indexes mList directly, which is valid because the adapter is built on this
        // same list.
        val friend = mList[position]
        // Following moves relation "2" to "3" and any other value to "1".
        if(friend.friendRelation == "2"){
            friend.friendRelation = "3"
        }else{
            friend.friendRelation = "1"
        }
        friend.intimacy = intimacy
        mAdapter.notifyItemChanged(position)
    }

    override fun onFollowCancelled(docId: String?, position: Int) {
        val friend = mList[position]
        // Cancelling moves relation "1" to "0" and any other value to "2"; intimacy is cleared to
        // an empty string.
        if(friend.friendRelation == "1"){
            friend.friendRelation = "0"
        }else{
            friend.friendRelation = "2"
        }
        friend.intimacy = ""
        mAdapter.notifyItemChanged(position)
    }

    override fun initData() {
        val searchKey = intent.extras?.getString("mutually_router_search_key")
        mPresenter.searchFriendUser(searchKey, mPage, LoadStatus.DataReqType.INIT)

        rv_user.layoutManager = LinearLayoutManager(this)
        mAdapter = FriendSearchAdapter(R.layout.mutually_item_search_user_result, mList)
        rv_user.adapter = mAdapter
        lsv_loading.updateDataStatus(LoadStatus.DataStatus.LOADING)

        refreshLayout.d0(object : d_2 {
            override fun q(it: j_2) {
                // A refresh restarts paging from page 1; the list itself is cleared when the
                // result arrives.
                mPage = 1
                mPresenter.searchFriendUser(searchKey, mPage, LoadStatus.DataReqType.REFRESH)
            }
        })

        refreshLayout.b0(object : b {
            override fun o(it: j_2) {
                mPresenter.searchFriendUser(searchKey, mPage, LoadStatus.DataReqType.MORE)
            }
        })

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Throws NullPointerException with this message if the adapter has no item at that
            // position.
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
                    val dialog = ConfirmDialog(mContext, getString(R.string.mutually_cancel_follow_tip), "", getString(R.string.mutually_yes), getString(R.string.mutually_no))
                    dialog.setConfirmTextColor(resources.getColor(R.color.common_c_666666))
                    dialog.setCancelTextColor(resources.getColor(R.color.common_c_2d2d2d))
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
                    h.a.a.a.c.a.j().d("/mutually/FriendDoctorHomeActivity")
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

    fun onDataLoaded(result: FriendUserSearchResult?, hasNext: Boolean, loadStatus: LoadStatus.DataReqType) {
        refreshLayout.l()
        refreshLayout.E()

        val friendList = result?.friendList
        if (h.h0.p.h.d.b.n(result)) {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.NORMAL)
        } else {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        }
        // Only an initial load or a refresh replaces the list; a MORE request appends to it.
        if (loadStatus == LoadStatus.DataReqType.INIT || loadStatus == LoadStatus.DataReqType.REFRESH) {
            mList.clear()
        }
        friendList?.let { mList.addAll(it) }


        // The empty state is decided by the accumulated list rather than by this page's result, so
        // a later page with no rows still shows the rows already loaded.
        if (h.h0.p.h.d.b.n(mList)) {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.NORMAL)
            if (hasNext) {
                refreshLayout.A(true)
                refreshLayout.setNoMoreData(false)//重置没有更多数据状态
                // mPage is advanced only when another page exists, so the next load-more asks for
                // the following page, and with no next page it repeats the last page requested.
                mPage++
            } else {
                refreshLayout.P(800, true, true)
            }
        } else {
            lsv_loading.updateDataStatus(LoadStatus.DataStatus.EMPTY)
        }

        // A full rebind is used because the list may have been cleared and replaced.
        mAdapter.notifyDataSetChanged()
    }
}
