/*
 * Shows an article's comments in a swipeable list, pages through them, and lets the user reply to,
 * post or delete comments. The list data comes from an ArticleViewModel shared with the host
 * activity. lazyInit requests a page and forwards the result into commentList, whose observer set
 * up in initViewModel fills mCommentList and the adapter. Replies and new comments are patched
 * into the local list instead of reloading it, and every change adjusts the shared
 * articleCommentCount so its other observers see the new total. The listeners in initListener
 * attach only if initView has already created the adapter.
 */
package com.brivonex.article.ui.detail.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment.STYLE_NORMAL
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.R
import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.article.databinding.ArticleDetailCommentBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.os.DensityUtil
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class CommentFragment : BaseBindingTitleFragment<ArticleDetailCommentBinding>() {

    private var mArticleCommentAdapter: ArticleCommentAdapter? = null

    /**
     * Backing list handed to the adapter. The page handler clears it for page 1 and appends rows
     * for later pages.
     */
    private var mCommentList: ArrayList<ArticleCommentDataItem> = ArrayList()

    private lateinit var mViewModel: ArticleViewModel

    private var mArticleId = ""

    /**
     * Page to request next. It starts at 1 and moves to the response's nextPageNum only while
     * hasNext() is true.
     */
    private var mNextPageNum = 1

    //回复评论的位置
    private var mReplyPosition = 0

    //回复的评论数据参数
    private var mCommentItemData: ArticleCommentDataItem? = null

    override fun initView() {
        // Without an "article_id" argument the id stays an empty string.
        mArticleId = arguments?.getString("article_id") ?: mArticleId
        baseRootDelegate.titleBar?.gone()

        // The swipe menu creator and its click listener are set here, before the adapter is
        // attached below.
        mBinding.rvComment.setSwipeMenuCreator(mSwipeMenuCreator)
        mBinding.rvComment.setOnItemMenuClickListener(mCommentDeleteListener)

        mArticleCommentAdapter = ArticleCommentAdapter(R.layout.article_comment_item, mCommentList)
        mBinding.rvComment.adapter = mArticleCommentAdapter
    }

    override fun initViewModel() {
        // Scoping to requireActivity() shares one ViewModel, with its commentList and
        // articleCommentCount, among all fragments of the activity.
        mViewModel = ViewModelProvider(requireActivity()).get(ArticleViewModel::class.java)

        mViewModel.commentList.observe(viewLifecycleOwner) {
            handleResponse(it, suc = {
                it.data?.run {
                    // Page 1 replaces the list and later pages append to it. For example, page 1
                    // with 10 rows leaves 10 items, and a following page 2 with 10 rows makes 20.
                    if (mNextPageNum == 1) mCommentList.clear()
                    // An empty list at this point clears the adapter and installs the "no
                    // comments" empty view. Any rows that follow are then added and set as the
                    // adapter's list.
                    if (mCommentList.isEmpty()) {
                        mArticleCommentAdapter?.data?.clear()
                        mArticleCommentAdapter?.notifyDataSetChanged()
                        val view = LayoutInflater.from(requireContext()).inflate(R.layout.commlib_net_empty, null)
                        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        view.findViewById<ImageView>(R.id.iv_img).setImageResource(R.mipmap.commlib_no_data)
                        view.findViewById<TextView>(R.id.tv_tip).text = "暂无评论"
                        mArticleCommentAdapter?.setEmptyView(view)
                    }
                    // A null or empty rows list leaves the current items untouched.
                    if (!rows.isNullOrEmpty()) {
                        mCommentList.addAll(rows!!)
                        mArticleCommentAdapter?.setList(mCommentList)
                    }
                    if (hasNext()) mNextPageNum = nextPageNum
                }
            })
        }

    }

    override fun lazyInit() {
        // The result is posted into commentList so the observer from initViewModel handles it. Its
        // owner is the activity, not this fragment's view lifecycle.
        mViewModel.getCommentList(mNextPageNum, mArticleId).observe(requireActivity()) {
            mViewModel.commentList.postValue(it)
        }
    }

    override fun initListener() {
        // Keeps the tapped item and position so replyComment can update that row once a reply is
        // sent.
        mArticleCommentAdapter?.setOnItemClickListener { adapter, view, position ->
            mCommentItemData = adapter.getItem(position) as ArticleCommentDataItem
            mReplyPosition = position
            showCommentOrReplyDialog(true)
        }

        // The child click listener only fires for view ids registered here.
        mArticleCommentAdapter?.addChildClickViewIds(R.id.tv_all_reply)
        mArticleCommentAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ArticleCommentDataItem
            if (view.id == R.id.tv_all_reply) {
                showDiscusDetailDialog(item)
            }
        }

        mArticleCommentAdapter?.setOnReplyClickListener(object : ArticleCommentAdapter.ReplyClickListener {
            override fun replyClickListener(item: ArticleCommentDataItem, position: Int) {
                showDiscusDetailDialog(item)
            }
        })
    }

    /**
     * Opens the reply thread of a comment, passing its nickname and id plus the article id as
     * arguments.
     */
    private fun showDiscusDetailDialog(item: ArticleCommentDataItem) {
        val detailDialog = DiscussDetailDialog()
        detailDialog.setStyle(STYLE_NORMAL, R.style.discuss_detail_dialog)
        val bundle = Bundle()
        bundle.putString("reply_nick_name", item?.nickName)
        bundle.putString("comment_id", item?.commentId)
        bundle.putString("article_id", mArticleId)
        detailDialog.arguments = bundle
        detailDialog.show(childFragmentManager, "discussDetailReplyDialog")
    }

    private fun showCommentOrReplyDialog(isReply: Boolean) {
        val commentDialog = DiscussDetailReplyDialog()
        commentDialog.setStyle(STYLE_NORMAL, R.style.discuss_reply_dialog)
        // Posting a new comment passes an empty nickname, so the dialog shows no reply target.
        val replyNickName= if (isReply) mCommentItemData?.nickName else ""
        val bundle = Bundle()
        bundle.putString("reply_nick_name",replyNickName)
        commentDialog.arguments = bundle
        commentDialog.show(childFragmentManager, "showCommentOrReplyDialog")
        // The send callback captures isReply and sends the text either as a reply to
        // mCommentItemData or as a new article comment.
        commentDialog.setOnReplyClickListener(object : DiscussDetailReplyDialog.SendReplyListener {
            override fun sendReplyListener(msgContent: String?) {
                if (isReply) {
                    replyComment(mCommentItemData, msgContent)
                } else {
                    commentArticle(msgContent)
                }
            }
        })
    }

    /*回复评论*/
    private fun replyComment(commentData: ArticleCommentDataItem?, msgContent: String?) {
        // The comment's id is passed as both the first and the third argument.
        mViewModel.replyComment(commentData?.commentId, msgContent, commentData?.commentId).observe(this) {
            // On success the reply is built locally from the logged-in user's data, and the row's
            // replyNum goes up by one.
            handleResponse(it, suc = {
                val userData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
                val replyData = ArticleCommentDataItem(null, mArticleId, commentData?.commentId, msgContent, System.currentTimeMillis(), 0,
                    userData.headImg, userData.realName, commentData?.nickName, null, userData.userId, null, userData.headImg, userData.userId, null, null)
                mCommentItemData?.replyNum = mCommentItemData?.replyNum?.plus(1)!!

                if (mCommentItemData?.replyList.isNullOrEmpty()) {
                    // A null or empty reply list is replaced by a new list before the preview is
                    // updated.
                    mCommentItemData?.replyList = ArrayList()
                }
                if (mCommentItemData?.replyList!!.size >= 3) {
                    // At most three replies are previewed: with [a, b, c] the last is dropped, and
                    // inserting the new reply at the front gives [new, a, b].
                    mCommentItemData?.replyList?.removeAt(mCommentItemData?.replyList!!.lastIndex)
                }
                mCommentItemData?.replyList?.add(0, replyData)
                mArticleCommentAdapter?.notifyItemChanged(mReplyPosition, 1003)
                mArticleCommentAdapter?.notifyItemChanged(mReplyPosition, 1002)

                mViewModel.articleCommentCount.postValue(mViewModel.articleCommentCount.value?.plus(1))
            })
        }
    }

    /*评论文章*/
    private fun commentArticle(msgContent: String?) {
        // The new comment's commentId is taken from the saveComment response. The other fields
        // come from the message and the login data.
        mViewModel.saveComment(mArticleId, msgContent).observe(this) {
            handleResponse(it, suc = {
                val commentData = it.data
                commentData?.run {
                    val userData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
                    val articleComment = ArticleCommentDataItem(null, mArticleId, commentId, msgContent, System.currentTimeMillis(), 0,
                        userData.headImg, userData.realName, "", null, userData.userId, null, userData.headImg, userData.userId, null, null)
                    // New comments go to the top of the list.
                    mArticleCommentAdapter?.addData(0, articleComment)
                    //启动指定位置Item侧滑菜单的功能
                    mBinding.rvComment.setSwipeItemMenuEnabled(0,true)
                    // If the count has no value yet, plus(1) yields null and null is posted.
                    mViewModel.articleCommentCount.postValue(mViewModel.articleCommentCount.value?.plus(1))
                }
            })
        }
    }

    /*删除评论*/
    private fun deleteComment(item: ArticleCommentDataItem?) {
        // On success the item is removed from the adapter and the count is lowered.
        mViewModel.delComment(item?.commentId).observe(this) {
            handleResponse(it, suc = {
                item?.run {
                    mArticleCommentAdapter?.remove(this)
                    // A deleted comment takes its replies with it: with replyNum 4 the count drops
                    // by 5, and with a null replyNum by 1.
                    mViewModel.articleCommentCount.postValue(mViewModel.articleCommentCount.value?.minus(1 + if (replyNum == null) 0 else replyNum!!))
                }
            })
        }
    }

    /**
     * 1.设置菜单创建器。
     * 2.设置Item将要被删除的侦听。
     */
    private val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
            val deleteItem = SwipeMenuItem(requireContext())
                .setBackground(R.color.C_FF0000)
                .setText(getString(R.string.comm_delete))
                .setTextColor(getColors(R.color.C_FFFFFF))
                .setWidth(DensityUtil.dip2px(requireContext(), 100f))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            // Each row gets a single 100dp delete button on its right side only.
            rightMenu.addMenuItem(deleteItem)
        }

    //点击删除
    private val mCommentDeleteListener = OnItemMenuClickListener { menuBridge, position ->
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu()
        // Direction -1 is the right-side menu, where the delete item was added.
        if (menuBridge.direction == -1) {
            deleteComment(mArticleCommentAdapter?.getItem(position))
        }
    }

    override fun supportNetLayout(): Boolean = false

}
