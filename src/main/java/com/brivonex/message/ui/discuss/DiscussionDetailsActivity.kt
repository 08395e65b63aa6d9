/*
 * Shows one discussion thread and lets the user page through its replies, reply to any row, like
 * or unlike a row, and swipe-delete the rows they wrote. initView reads the root comment id and
 * the flow source from the router bundle. initData then wires the swipe menu, builds the adapter
 * on mDiscussDetailList and loads page 1. getDiscussDetail fetches the page held in
 * mDiscussReplyPage and stores the next page number from each response. initListener attaches to
 * mDiscussDetailAdapter through safe calls, so its row listeners take effect only if initData has
 * already created the adapter.
 */
package com.brivonex.message.ui.discuss

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.login_export.service.LoginService
import com.brivonex.message.R
import com.brivonex.message.databinding.MessActivityDiscussionDetailsBinding
import com.brivonex.message.net.MsgViewModel
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.dialog.DiscussDetailReplyDialog
import com.brivonex.utils.os.DensityUtil
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlin.jvm.JvmField

/**
 * Description: 讨论详情
 */
@Route(path = "/message/DiscussionDetailsActivity", extras = 100)
class DiscussionDetailsActivity : BaseBindingTitleActivity<MessActivityDiscussionDetailsBinding>() {

    /**
     * Filled by the ARouter injector from the intent extra "router_bundle"; it carries
     * "comment_id" and "article_flow_source".
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    /**
     * Supplies the logged-in user's id for swipe-menu ownership checks, and the user's name and
     * avatar for locally added replies.
     */
    @JvmField
    @Autowired
    var ser: LoginService? = null

    //讨论回复列表Adapter
    var mDiscussDetailAdapter: DiscussDetailAdapter? = null

    //声明一个消息模块的 viewModel
    lateinit var mMessViewModel: MsgViewModel

    //讨论列表当前页
    var mDiscussReplyPage = 1

    //讨论数据源
    var mDiscussDetailList = ArrayList<ArticleCommentData>()

    //讨论id
    var mRootCommentId: String? = ""

    //埋点参数 文章来源
    var mArticleFlowSource: String? = ""

    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.setTitle(getString(R.string.comm_discuss_details))

            // The page number is unchanged after a failed request, so a retry re-requests that
            // same page.
            setNetRetryClick {
                showLoading()
                getDiscussDetail()
            }

            // A missing bundle or key leaves mRootCommentId null, which initData treats as an
            // error.
            mRootCommentId = extras?.getString("comment_id")
            mArticleFlowSource = extras?.getString("article_flow_source")
        }
    }

    override fun initViewModel() {
        mMessViewModel = ViewModelProvider(this).get(MsgViewModel::class.java)
    }

    override fun initData() {
        // On this branch the adapter is never created, so later adapter calls through safe calls
        // do nothing.
        if (mRootCommentId.isNullOrEmpty()) {
            baseRootDelegate.showError()
        } else {
            //滑动删除 - 注意创建的顺序
            mBinding.rvReply.setSwipeMenuCreator(mSwipeMenuCreator)
            mBinding.rvReply.setOnItemMenuClickListener(mDeleteListener)
            //setup rv
            mDiscussDetailAdapter = DiscussDetailAdapter(R.layout.mess_item_discuss_detail, mDiscussDetailList).apply {
                mBinding.rvReply.adapter = this
            }
            // Only views registered here reach the child click listener below.
            mDiscussDetailAdapter?.addChildClickViewIds(R.id.iv_praise)
            //获取讨论详情(少一个用户标记
            getDiscussDetail()
        }
    }

    override fun initListener() {
        //点击空的 输入框
        mBinding.tvDiscussText.clickDelay {
            // After page 1 loads, row 0 is the main comment, so tapping the empty input replies to
            // it; before any data arrives the tap does nothing.
            if (mDiscussDetailList.isNotEmpty()) {
                val t = mDiscussDetailAdapter?.getItem(0)
                showDiscussReplyDialog(t)
            }
        }
        //回复框 列表
        mDiscussDetailAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as ArticleCommentData
            // The tapped row becomes the reply target passed on to replyComment.
            showDiscussReplyDialog(data)
        }
        //点赞
        mDiscussDetailAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ArticleCommentData
            when (view.id) {
                R.id.iv_praise -> {
                    // The position is kept so that only this row is refreshed after the server
                    // confirms.
                    commentPraiseOrCancel(item, position)
                }
            }
        }
        // 外部上拉加载更多监听
        mBinding.smartRefresh.setOnLoadMoreListener {
            // Requests the page number that the last successful response stored.
            getDiscussDetail()
        }
    }

    /**
     ** @method 获取评论列表
     ** @description
     **/
    fun getDiscussDetail() {
        // Does nothing while the id is null; each call observes a new request.
        mRootCommentId?.let {
            mMessViewModel.getDiscussDetailReplyList(it, mDiscussReplyPage).observe(this@DiscussionDetailsActivity) { response ->
                //①: 成功 碎片
                handleResponse(response,
                    star = { baseRootDelegate.showContent() },
                    suc = {
                        response.data?.let {
                            // The main comment is added only with page 1, so it sits at index 0
                            // ahead of all replies.
                            if (mDiscussReplyPage == 1) { //主 第一个开
                                it.mainComment?.let { replies ->
                                    mDiscussDetailAdapter?.addData(replies)
                                }
                            }

                            //设置当前页
                            mDiscussReplyPage = it.nextPageNum
                            // A nextPageNum of -1 ends paging; for example, page 1 returning 2
                            // makes the next load-more request page 2.
                            if (mDiscussReplyPage == -1) {
                                mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.smartRefresh.finishLoadMore()
                            }

                            //设置集合
                            val discussDetailReply = it.rows
                            // If ser or its login data is null, useId is null, and Kotlin's
                            // nullable equals then matches only rows whose userId is also null.
                            val useId = ser?.getLoginData()?.userId
                            // An empty or null rows list adds nothing, but the swipe flags below
                            // are still recomputed.
                            if (discussDetailReply != null && discussDetailReply.size > 0) {
                                mDiscussDetailAdapter?.addData(discussDetailReply)
                            }
                            // Swipe flags are set by adapter position, so they are recomputed for
                            // the whole list whenever rows are added.
                            run {
                                var j = 0
                                for (entityBean in mDiscussDetailList) {
                                    mBinding.rvReply.setSwipeItemMenuEnabled(j, useId.equals(entityBean.userId))
                                    j += 1
                                }
                            }
                        }
                    },
                    error = {
                        //②: 其它 改页面fragment 重试
                        baseRootDelegate.showError(response.status)
                    },
                )
            }
        }
    }

    /**
     ** @method 输入框弹窗 回复评论
     ** @description [position]
     **/
    fun showDiscussReplyDialog(position: ArticleCommentData?) {
        // A new dialog is shown for each reply, and the target row is held in the listener
        // closure.
        val discussDetailReplyDialog = DiscussDetailReplyDialog()
        discussDetailReplyDialog.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.discuss_reply_dialog
        )
        val bundle = Bundle().apply {
            // Only the nickname is passed; a null target gives a null nickname.
            putString("reply_nick_name", position?.nickname)
        }
        discussDetailReplyDialog.arguments = bundle
        discussDetailReplyDialog.show(supportFragmentManager, "discussDetailReplyDialog");
        discussDetailReplyDialog.setOnReplyClickListener(object :
            DiscussDetailReplyDialog.SendReplyListener {
            override fun sendReplyListener(content: String?) {
                // The typed content and the same target row are passed on to replyComment.
                replyComment(position, content)
            }
        })
    }

    /**
     ** @method 回复评论
     ** @description [position, content]
     **/
    fun replyComment(position: ArticleCommentData?, content: String?) {
        // Sends the target's article id, the content, the target row, the root comment id and the
        // flow source.
        mMessViewModel.replyComment(
            position?.articleId, content, position, mRootCommentId,
            mArticleFlowSource
        ).observe(this@DiscussionDetailsActivity) { response ->
            //评论结果处理
            handleResponse(
                response,
                suc = {
                    // 回复成功后把新回复追加到列表
                    response.data?.let { reply ->
                        // The local row takes its id from the server and the author from the login.
                        val loginData = ser?.getLoginData()
                        // The row is appended to the end of the list rather than reloaded from the
                        // server; except for the ids, it is filled from the reply target, the
                        // login data and the typed content.
                        mDiscussDetailAdapter?.addData(
                            ArticleCommentData(
                                0, position?.articleId, loginData?.headImg, content, "刚刚", reply.id,
                                false, 0, loginData?.realName, loginData?.userId, position?.userId,
                                position?.nickname, arrayListOf()
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     ** @method 点赞/点赞取消
     ** @description [data, position]
     **/
    fun commentPraiseOrCancel(data: ArticleCommentData, position: Int) {
        // Rows without an id cannot be liked, so the tap is ignored.
        val id = data.id
        if (id != null) {
            // Sends the desired new state; the local flag and count change only after a successful
            // response.
            mMessViewModel.commentPraiseOrCancel(
                id, !data.isLike,
                data.userId, mRootCommentId
            ).observe(this@DiscussionDetailsActivity) { response ->
                handleResponse(
                    response,
                    suc = {
                        data.isLike = !data.isLike
                        if (data.isLike) {
                            data.likeNum = data.likeNum + 1
                        } else {
                            // Unliking never lets the count go below zero: 5 becomes 4, while 1 or
                            // 0 becomes 0.
                            if (data.likeNum > 1) {
                                data.likeNum = data.likeNum - 1
                            } else {
                                data.likeNum = 0
                            }
                        }
                        mDiscussDetailAdapter?.notifyItemChanged(
                            position,
                            1005
                        )
                    },
                )
            }
        }
    }

    /**
     ** @method 滑动删除 - 右 - 注意左右判断，否则多次回调
     ** @description [swipeLeftMenu, swipeRightMenu, viewType]
     **/
    val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val deleteItem = SwipeMenuItem(this) // A color int or resource id.
            .setBackground(R.color.C_FF0000)
            .setText(getString(R.string.comm_delete))
            .setTextColor(getColors(R.color.C_FFFFFF)) // Color int or resource id.
            .setWidth(DensityUtil.dip2px(this, 100f))
            .setHeight(-1) // - 1 为match_parent，-2 为wrap_content
        // Only a right-side item is added, which is why the delete listener handles just one
        // direction.
        rightMenu.addMenuItem(deleteItem) // 在Item右侧添加一个菜单。
    }

    /**
     ** @method 评论删除
     ** @description [menuBridge, adapterPosition]
     **/
    val mDeleteListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        // Only direction -1 triggers a delete; any other direction does nothing after the menu
        // closes.
        val direction = menuBridge.direction
        when (direction) {
            -1 -> {
                val commentData = mDiscussDetailAdapter?.getItem(position)
                val articleId = commentData?.articleId
                val commentId = commentData?.id
                // The row object is captured before the request, so the same object is removed
                // even if positions shift while the request runs.
                val entityBean = commentData
                // The request is sent even when the article id or the comment id is null.
                mMessViewModel.deleteComment(articleId, commentId)
                    .observe(this@DiscussionDetailsActivity) { response ->
                        handleResponse(
                            response,
                            suc = {
                                entityBean?.let {
                                    // The row is removed by object, not by the position captured
                                    // at swipe time.
                                    mDiscussDetailAdapter?.remove(it)
                                    val useId = ser?.getLoginData()?.userId
                                    // Removal shifts the positions of later rows, so the ownership
                                    // flags are recomputed for every row.
                                    var j = 0
                                    for (bean in mDiscussDetailList) {
                                        mBinding.rvReply.setSwipeItemMenuEnabled(j, useId.equals(bean.userId))
                                        j += 1
                                    }
                                }
                            },
                        )
                    }
            }//右侧菜单
        }
    }


}
