/*
 * Binds article comments into RecyclerView rows, each showing author, text, date, avatar, like
 * state, reply count and a nested list of that comment's replies. A full bind runs every setter.
 * The payload overload reruns only the setter matching each payload code, so a caller that changed
 * one field can refresh a row with notifyItemChanged(position, PAYLOAD_...) instead of rebinding
 * it fully. Taps on any nested reply are forwarded to mReplyClickListener together with the parent
 * comment, and nothing happens if no listener has been set.
 */
package com.brivonex.study.ui.detail.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.study.R
import com.brivonex.study_export.data.ArticleCommentData

/**
 *   文章评论列表的Adapter
 */
class ArticleCommentAdapter(
    layoutResId: Int,
    listData: MutableList<ArticleCommentData>
) : BaseQuickAdapter<ArticleCommentData, BaseViewHolder>(layoutResId, listData) {

    /**
     * Payload codes for partial refreshes; their values differ from PAYLOAD_DISCUSS_DETAIL_PRAISE
     * in ArticleDiscussDetailsAdapter.
     */
    companion object {
        const val PAYLOAD_COMMENT_PRAISE = 0x3E9 //点赞状态刷新
        const val PAYLOAD_ALL_REPLY_NUM = 0x3EA //全部回复条数刷新
        const val PAYLOAD_REPLY_LIST = 0x3EB //回复列表刷新
    }

    //回复的点击监听回调
    @JvmField
    var mReplyClickListener: ReplyClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ArticleCommentData) {
        holder.setText(R.id.tv_nick, item.nickname)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(
            R.id.tv_date,
            String.format(context.getString(R.string.comm_date_reply), item.createDate)
        )

        setAllReplyNum(item, holder)
        setPraiseStatus(item, holder, holder.getView(R.id.iv_praise))
        ImageLoader.displayImage(
            context,
            item.avatar,
            holder.getView<ImageView>(R.id.iv_avatar),
            R.mipmap.commres_comment_avatar
        )

        setReplyList(holder, item)
    }

    /**
     * Partial refresh: every payload is cast to Int, Int codes other than the three constants are
     * skipped, and several payloads in one call are applied in list order.
     */
    override fun convert(holder: BaseViewHolder, item: ArticleCommentData, payloads: List<Any>) {
        val ivPraise = holder.getView<ImageView>(R.id.iv_praise)

        payloads.forEach {
            when (it as Int) {
                PAYLOAD_COMMENT_PRAISE -> {
                    //刷新点赞状态
                    setPraiseStatus(item, holder, ivPraise)
                }
                PAYLOAD_ALL_REPLY_NUM -> {
                    //刷新全部回复条数
                    setAllReplyNum(item, holder)
                }
                PAYLOAD_REPLY_LIST -> {
                    //刷新回复列表
                    setReplyList(holder, item)
                }
            }
        }

    }

    /**
     *   刷新点赞状态
     */
    private fun setPraiseStatus(
        item: ArticleCommentData,
        holder: BaseViewHolder,
        ivPraise: ImageView
    ) {
        // Zero likes hides the count and larger counts are capped, e.g. 42 shows "42" while 150
        // shows "99+".
        if (item.likeNum == 0) {
            holder.setGone(R.id.tv_praise_num, true)
        } else {
            holder.setGone(R.id.tv_praise_num, false)
            if (item.likeNum > 99) {
                holder.setText(R.id.tv_praise_num, "99+")
            } else {
                holder.setText(R.id.tv_praise_num, item.likeNum.toString())
            }
        }

        // The icon follows isLike alone, independent of whether the count is visible.
        if (item.isLike) {
            ivPraise.setImageResource(R.mipmap.commres_article_praised)
        } else {
            ivPraise.setImageResource(R.mipmap.commres_article_unpraise)
        }
    }

    /**
     *  设置全部回复条数
     */
    fun setAllReplyNum(item: ArticleCommentData, holder: BaseViewHolder) {
        // The label is hidden unless replyNum is positive, e.g. 3 fills the format string with 3
        // and 0 hides it.
        if (item.replyNum > 0) {
            holder.setGone(R.id.tv_all_reply, false)
            holder.setText(
                R.id.tv_all_reply,
                String.format(context.getString(R.string.news_show_article_all_reply), item.replyNum)
            )
        } else {
            holder.setGone(R.id.tv_all_reply, true)
        }
    }


    /**
     *  设置回复列表
     */
    fun setReplyList(
        holder: BaseViewHolder,
        item: ArticleCommentData
    ) {
        //处理回复列表
        val rvReply = holder.getView<RecyclerView>(R.id.rv_reply)

        // A new list and nested adapter are created on every call, so replies from a recycled row
        // never carry over; the list is filled after the adapter is attached, which is why
        // notifyDataSetChanged follows.
        val replyList = ArrayList<ArticleCommentData>()
        val replyAdapter =
            CommentReplyAdapter(R.layout.news_item_comment_reply, replyList)

        rvReply.adapter = replyAdapter
        // A null or empty replyList hides the nested list but still leaves the empty adapter
        // attached.
        if (item.replyList.isNullOrEmpty()) {
            rvReply.visibility = View.GONE
        } else {
            rvReply.visibility = View.VISIBLE
            replyList.addAll(item.replyList!!)
            replyAdapter.notifyDataSetChanged()
        }

        // Any reply tap reports the parent comment and the outer row's adapterPosition, read at
        // tap time, not the index of the tapped reply.
        replyAdapter.setOnItemClickListener { _, _, _ ->
            mReplyClickListener?.replyClickListener(item, holder.adapterPosition)
        }
    }

    /**
     * 回复列表的点击监听
     *
     */
    interface ReplyClickListener {
        /**
         * 讨论评论列表条目的点击事件
         * @param item
         * @param position
         */
        fun replyClickListener(
            item: ArticleCommentData,
            position: Int
        )
    }

    fun setOnReplyClickListener(replyClickListener: ReplyClickListener) {
        this.mReplyClickListener = replyClickListener
    }
}
