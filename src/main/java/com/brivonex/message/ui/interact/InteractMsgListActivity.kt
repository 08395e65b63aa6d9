/*
 * Shows a paged list of interaction messages, fetching each page from MsgViewModel and handing it
 * to the base list activity's observer. Tapping a row opens the discussion details for the
 * message's root comment. Tapping the article link records an article click and opens the article
 * details. Both paths stop with a toast when their target is flagged as deleted. mViewModel is
 * lateinit, so getListData throws if it runs before initViewModel.
 */
package com.brivonex.message.ui.interact

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.base.newlist.BaseNewListActivity
import com.brivonex.message.R
import com.brivonex.message.data.InteractMessageData
import com.brivonex.message.net.MsgViewModel
import com.brivonex.study_export.constant.NewsClickEvent
import com.brivonex.toast.comm.ToastUtils

@Route(extras = 100, path = "/message/InteractMsgListActivity")
class InteractMsgListActivity : BaseNewListActivity<InteractMessageData>() {

    lateinit var mViewModel: MsgViewModel
    /**
     * Backing list handed to the adapter when the adapter is built.
     */
    var mMsgList = ArrayList<InteractMessageData>()

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MsgViewModel::class.java)
    }

    override fun initRecyclerView() {
        emptyImgResId = R.mipmap.mess_no_message
        emptyTipMsg = getString(R.string.mess_no_message)

        baseRootDelegate.run {
            titleBar?.setTitle("互动消息")
            // After a network error, retry shows the loading state and requests the list again
            // through getListData.
            setNetRetryClick {
                showLoading()
                getListData()
            }
        }
        mAdapter = InteractMessageAdapter(R.layout.mess_item_interact, mMsgList)
        mRecyclerView?.adapter = mAdapter
        // Registering tv_article routes its taps to the child click listener below rather than the
        // row listener.
        mAdapter.addChildClickViewIds(R.id.tv_article)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            var msgData = adapter.getItem(position) as InteractMessageData
            // The article check comes first, so a message with both the article and comment flags
            // set shows the article-deleted toast.
            when {
                msgData.articleIsDeleted == 1 -> { // 文章不可用
                    ToastUtils.show(getString(R.string.comm_article_has_deleted))
                    return@setOnItemClickListener
                }
                msgData.commentIsDeleted == 1 || msgData.replyIsDeleted == 1 -> {
                    ToastUtils.show(getString(R.string.comm_comment_has_deleted))
                    return@setOnItemClickListener
                }
                else -> {
                    val bundle = Bundle()
                    bundle.run {
                        // The details page is keyed by rootCommentId, not by the reply's own id.
                        putString("comment_id", msgData.rootCommentId)
                        putString(
                            "article_flow_source",
                            "站内信-互动消息"
                        )
                    }
                    ARouter.getInstance().build("/message/DiscussionDetailsActivity")
                        .withBundle("router_bundle", bundle).navigation()

                }
            }
        }

        // Handles only the article link; taps on any other child view fall through without action.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            var msgData = adapter.getItem(position) as InteractMessageData
            when (view.id) {
                R.id.tv_article -> {
                    when {
                        msgData.articleIsDeleted == 1 -> { // 文章不可用
                            ToastUtils.show(getString(R.string.comm_article_has_deleted))
                            return@setOnItemChildClickListener
                        }
                        else -> {
                            // Null entries are dropped from subjectNameList and the rest are
                            // copied into an ArrayList; a null list is passed on as null.
                            NewsClickEvent.articleClick(
                                msgData.articleId, msgData.subjectNameList?.filterNotNull()?.let { ArrayList(it) },
                                "站内信-互动消息", null,
                                msgData.articleTitle, msgData.getProperPerson(),
                                msgData.getArticleTypeLabel(), msgData.isCommercial(),
                                msgData.newOriginalLink, msgData.communityName,
                                msgData.contentId
                            )
                            val bundle = Bundle()
                            bundle.run {
                                putString("article_id", msgData.articleId)
                                putString(
                                    "article_flow_source",
                                    "站内信-互动消息"
                                )
                                putInt("USER_TYPE", 8)

                            }
                            ARouter.getInstance().build("/study/ArticleDetailsActivity")
                                .withBundle("router_bundle", bundle).navigation()
                        }
                    }
                }
            }
        }
    }

    override fun getListData() {
        // Requests page mNextPageNum, and the result goes to the base class's mListObserver for as
        // long as this activity's lifecycle is active.
        mViewModel.getInteractMessage(mNextPageNum).observe(this, mListObserver)
    }
}
