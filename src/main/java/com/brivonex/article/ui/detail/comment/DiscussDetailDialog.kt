/*
 * Shows a bottom-anchored dialog that lists one parent comment and its paged replies, lets the
 * user reply to the parent or to any row, and lets the signed-in user swipe to delete rows they
 * wrote. Arguments supply the reply nick name, parent comment id and article id. onViewCreated
 * wires the views and requests the first page, and each load-more fetches mNextPageNum through the
 * activity-scoped ArticleViewModel. Page one clears the adapter and puts the main comment at
 * position 0, so every later index is a reply. After a delete or reply succeeds, the article's
 * first comment page is reloaded into the shared view model, and swipe menus are re-enabled per
 * row by comparing the row's userId with the logged-in user's.
 */
package com.brivonex.article.ui.detail.comment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivonex.article.R
import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.os.DensityUtil
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**评论详情*/
class DiscussDetailDialog : DialogFragment() {

    lateinit var mViewModel: ArticleViewModel
    lateinit var mRvDiscussDetail: SwipeRecyclerView
    lateinit var mArticleDiscussDetailsAdapter: ArticleDiscussDetailsAdapter
    /**
     * Backing list handed to the adapter; refreshSwipeMenus walks it by index, so its order must
     * match the rows on screen.
     */
    var mDiscussDetailList: ArrayList<ArticleCommentDataItem> = arrayListOf()
    /**
     * Set from each page response; null until the first page arrives, so the hint's reply action
     * can pass null before then.
     */
    var mMainComment: ArticleCommentDataItem? = null //父评论
    var mParentCommentId: String? = null //父评论Id
    /**
     * Page to request next; 1 means the next response rebuilds the list from scratch, and later
     * values come from the server's nextPageNum.
     */
    var mNextPageNum = 1
    var mNickName: String? = null //要回复用户的昵称
    var mArticleId: String? = null //文章Id
    lateinit var mDiscussSmartRefreshLayout: SmartRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the host screen and this dialog share one ArticleViewModel,
        // including its commentList.
        mViewModel = ViewModelProvider(requireActivity()).get(ArticleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.article_layout_discuss_details, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments leave all three ids null, and requests are then sent with null ids.
        arguments?.let {
            mNickName = it.getString("reply_nick_name")
            mParentCommentId = it.getString("comment_id")
            mArticleId = it.getString("article_id")
        }

        val ivClose: View = view.findViewById(R.id.iv_close)
        ivClose.clickDelay {
            dialog?.dismiss()
        }
        val discussReplyText: TextView = view.findViewById(R.id.tv_discuss_text)
        mRvDiscussDetail = view.findViewById(R.id.rv_discuss)
        mDiscussSmartRefreshLayout = view.findViewById(R.id.smart_refresh)
        //侧滑删除
        mRvDiscussDetail.setSwipeMenuCreator(mSwipeMenuCreator)
        mRvDiscussDetail.setOnItemMenuClickListener(mDiscussDeleteListener)
        // The hint names the user from the reply_nick_name argument, e.g. a format like "Reply %s"
        // with "Ann" gives "Reply Ann".
        val discussHint = String.format(getString(R.string.comm_reply_hint), mNickName)
        discussReplyText.text = discussHint
        discussReplyText.clickDelay {
            showDiscussReplyDialog(mMainComment)
        }

        mDiscussSmartRefreshLayout.setOnLoadMoreListener {
            getDiscussDetail(mParentCommentId)
        }

        // Cleared before the adapter is built so a recreated view does not keep rows from a
        // previous showing.
        mDiscussDetailList.clear()
        mArticleDiscussDetailsAdapter = ArticleDiscussDetailsAdapter(
            R.layout.article_item_discuss_details,
            mDiscussDetailList
        )
        mRvDiscussDetail.adapter = mArticleDiscussDetailsAdapter
        // Tapping any row, the main comment included, opens a reply aimed at that row's author.
        mArticleDiscussDetailsAdapter.setOnItemClickListener { adapter, _, position ->
            val discussData = adapter.getItem(position) as ArticleCommentDataItem
            showDiscussReplyDialog(discussData)
        }

        // Loads page 1, which also places the main comment at the top.
        getDiscussDetail(mParentCommentId)
    }

    /**回复评论的弹窗*/
    fun showDiscussReplyDialog(item: ArticleCommentDataItem?) {
        // The reply dialog only receives the target's nick name; the target item itself is kept in
        // the listener closure and used when content is sent.
        val replyDialog = DiscussDetailReplyDialog()
        replyDialog.setStyle(STYLE_NORMAL, R.style.discuss_reply_dialog)
        val bundle = Bundle()
        bundle.putString("reply_nick_name", item?.nickName)
        replyDialog.arguments = bundle
        replyDialog.show(childFragmentManager, "discussDetailReplyDialog")
        replyDialog.setOnReplyClickListener(object : DiscussDetailReplyDialog.SendReplyListener {
            override fun sendReplyListener(content: String?) {
                replyComment(item, content)
            }
        })
    }

    /**评论详情*/
    fun getDiscussDetail(commentId: String?) {
        // Observed with the fragment as owner, and each call starts a new observation of the
        // returned LiveData.
        mViewModel.getDiscussionDetailsPage(mNextPageNum, commentId).observe(this) {
            it.handleResponse(suc = {
                it.data?.let {
                    mMainComment = it.mainComment
                    //第一页添加主评论
                    if (mNextPageNum == 1) {
                        // On page one the adapter is emptied and the main comment goes in first,
                        // keeping index 0 reserved for it.
                        mArticleDiscussDetailsAdapter.data.clear()
                        mMainComment?.let { it1 -> mArticleDiscussDetailsAdapter.addData(it1) }
                    }
                    // Stored before rows are appended, so the next load-more asks for the page the
                    // server named.
                    mNextPageNum = it.nextPageNum
                    if (it.hasNext()) {
                        mDiscussSmartRefreshLayout.finishLoadMore()
                    } else {
                        mDiscussSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    // Needed to decide, per row, whether the current user may delete it.
                    val userId = ARouter.getInstance().navigation(LoginService::class.java).getLoginData().userId
                    val discussDetailRows = it.rows
                    if (discussDetailRows != null && discussDetailRows.size > 0) {
                        mArticleDiscussDetailsAdapter.addData(discussDetailRows)
                        var index = 0
                        // Rows are enabled only when their userId equals the logged-in userId,
                        // e.g. at index 3 a row by another user gets no delete menu.
                        mDiscussDetailList.forEach { it ->
                            mRvDiscussDetail.setSwipeItemMenuEnabled(
                                index,
                                userId == it.userId
                            )
                            index++
                        }
                    }
                }
            })
        }
    }

    //侧滑菜单
    val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        // 添加右侧的菜单
        rightMenu.addMenuItem(
            SwipeMenuItem(requireContext())
                .setBackground(R.color.C_FF0000)
                .setText(getString(R.string.comm_delete))
                .setTextColor(getColors(R.color.C_FFFFFF))
                .setWidth(
                    DensityUtil.dip2px(
                        requireContext(),
                        100F
                    )
                ).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    //侧滑菜单事件
    val mDiscussDeleteListener =
        OnItemMenuClickListener { menuBridge, position -> // 先关闭菜单
            menuBridge.closeMenu()
            // 左侧还是右侧菜单：
            val direction = menuBridge.direction
            // Only the right-side menu carries the delete item, so other directions do nothing.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) { // 删除操作。
                // The adapter position is passed on because position 0 is the main comment and is
                // handled differently.
                deleteComment(
                    (mArticleDiscussDetailsAdapter.getItem(position) as ArticleCommentDataItem),
                    position
                )
            }
        }

    /**
     * Window settings are applied before super.onStart shows the dialog, so it opens already sized
     * and placed.
     */
    override fun onStart() {
        dialog?.let {
            it.setCanceledOnTouchOutside(true) // 外部点击取消
            it.setCancelable(true)
        }
        // Zero decor padding lets MATCH_PARENT width reach the screen edges.
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            window.setWindowAnimations(R.style.bottom_anim_dialog)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height is 80% of the screen, e.g. 2000 px gives 1600 px.
            lp.height = (DensityUtil.getScreenHeight(requireContext()) * 0.8).toInt()
            lp.dimAmount = 0.5f //黑暗度
        }
        super.onStart()
    }

    //删除评论
    fun deleteComment(item: ArticleCommentDataItem?, position: Int) {
        // A null item makes the delete a no-op.
        item?.let {
            // Observed with the activity as owner, so the result is still handled while the
            // activity is alive.
            mViewModel.delComment(item.commentId).observe(requireActivity()) {
                it.handleResponse(suc = {
                    refreshCommentList()
                    if (position == 0) {
                        dialog?.dismiss()
                    } else {
                        // Removal shifts later rows up, so swipe menus are recomputed for the new
                        // indexes.
                        mArticleDiscussDetailsAdapter.remove(item)
                        refreshSwipeMenus()
                    }
                })
            }
        }
    }

    /**回复评论*/
    private fun replyComment(commentData: ArticleCommentDataItem?, content: String?) {
        // commentData's id is the comment being answered, while mParentCommentId keeps the reply
        // inside this thread.
        mViewModel.replyComment(commentData?.commentId, content, mParentCommentId)
            .observe(this) {
                // The new row is built locally from login data and the returned commentId instead
                // of reloading this dialog's pages.
                it.handleResponse(suc = {
                    refreshCommentList()
                    val loginData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
                    val item = ArticleCommentDataItem(
                        articleId = mArticleId,
                        commentId = it.data?.commentId,
                        content = content,
                        createTime = System.currentTimeMillis(),
                        replyNum = 0,
                        headPhoto = loginData.headImg,
                        nickName = loginData.realName,
                        toNickName = commentData?.nickName,
                        toUserId = null,
                        userId = loginData.userId,
                        parentId = mParentCommentId,
                        avatar = loginData.headImg,
                        fromUserId = loginData.userId,
                        userType = null,
                        replyList = null
                    )
                    if (mDiscussDetailList.size >= 1) {
                        // Inserted at index 1, directly under the main comment, and only when the
                        // list holds at least the main comment.
                        mArticleDiscussDetailsAdapter.addData(1, item)
                        mRvDiscussDetail.smoothScrollToPosition(0)
                        // Rows shift down after the insert, so the delete menus are set again by
                        // ownership for every position.
                        refreshSwipeMenus()
                    }
                })
            }
    }

    /**刷新评论列表*/
    fun refreshCommentList() {
        // Reloads page 1 of the article's comments so the host screen's list reflects reply counts
        // and deletions.
        val viewModel = mViewModel
        viewModel.getCommentList(1, mArticleId).observe(requireActivity()) {
            // Results are forwarded into commentList, which other observers of the shared view
            // model receive.
            viewModel.commentList.postValue(it)
        }
    }

    /**
     * Re-enables each row's delete menu by index, using the same ownership test as page loading.
     */
    private fun refreshSwipeMenus() {
        val userId = ARouter.getInstance().navigation(LoginService::class.java).getLoginData().userId
        mDiscussDetailList.forEachIndexed { index, row ->
            mRvDiscussDetail.setSwipeItemMenuEnabled(index, userId == row.userId)
        }
    }

    /**
     * Resolves a color resource for the swipe menu text, requiring a positive id and an attached
     * context.
     */
    private fun getColors(colorResId: Int): Int {
        if (colorResId > 0 && context != null) {
            return ContextCompat.getColor(requireContext(), colorResId)
        }
        // Reached for a non-positive id or a detached fragment, so callers get an exception rather
        // than a default color.
        throw Exception("colorResId or mContext is wrong or null")
    }
}
