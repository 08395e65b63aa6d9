/*
 * Binds top-level article comments, each with nickname, content, formatted date, avatar, a
 * total-reply counter and an inline list of replies. A full bind runs convert, which calls
 * setAllReplyNum and setReplyList. The payload overload reruns just one of those two, so a count
 * or reply list can refresh without redrawing the whole row. A tap on any inline reply goes to
 * mReplyClickListener with the parent comment and its position.
 */
package com.brivonex.article.ui.detail.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.article.R
import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.image.loader.ImageLoader

class ArticleCommentAdapter(layoutRes: Int, listData: MutableList<ArticleCommentDataItem>) :
    BaseQuickAdapter<ArticleCommentDataItem, BaseViewHolder>(layoutRes, listData) {

    companion object {

        /**
         * Codes sent with an item change notification; each one redraws only the matching part of
         * a row.
         */
        const val PAYLOAD_ALL_REPLY_NUM = 1002

        const val PAYLOAD_REPLY_LIST = 1003

    }

    interface ReplyClickListener {
        fun replyClickListener(item: ArticleCommentDataItem, position: Int)
    }

    /**
     * When null, taps on replies do nothing.
     */
    @JvmField
    var mReplyClickListener: ReplyClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ArticleCommentDataItem) {
        holder.setText(R.id.tv_nick, item.nickName)
        holder.setText(R.id.tv_content, item.content)

        holder.setText(
            R.id.tv_date, String.format(context.getString(R.string.comm_date_reply), item.getTimeStr())
        )

        setAllReplyNum(item, holder)

        ImageLoader.displayImage(
            context, item.headPhoto, holder.getView(R.id.iv_avatar), R.mipmap.commres_comment_avatar
        )

        setReplyList(holder, item)


    }

    /**
     * Each payload is read as an Int code, and codes other than the two above are skipped.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: ArticleCommentDataItem,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            when (payload as Int) {
                PAYLOAD_ALL_REPLY_NUM -> {
                    setAllReplyNum(item, holder)
                }

                PAYLOAD_REPLY_LIST -> {
                    setReplyList(holder, item)
                }
            }
        }
    }

    /**
     * The counter shows only when replyNum is above zero; null or 0 hides it.
     */
    fun setAllReplyNum(item: ArticleCommentDataItem, holder: BaseViewHolder) {
        if (item.replyNum != null && item.replyNum!! > 0) {
            holder.setGone(R.id.tv_all_reply, false)
            holder.setText(
                R.id.tv_all_reply,
                String.format(
                    context.getString(R.string.article_show_article_all_reply), item.replyNum
                )
            )
        } else {
            holder.setGone(R.id.tv_all_reply, true)
        }
    }

    fun setReplyList(holder: BaseViewHolder, item: ArticleCommentDataItem) {
        val rvReply = holder.getView<RecyclerView>(R.id.rv_reply)
        val mList = ArrayList<ArticleCommentDataItem>()
        // A new nested adapter is built on every bind, so a recycled row never keeps the replies
        // of the comment it showed before.
        val adapter = CommentReplyAdapter(R.layout.aritcle_item_comment_reply, mList)
        rvReply.adapter = adapter
        if (item.replyList != null && item.replyList!!.isNotEmpty()) {
            rvReply.visibility = View.VISIBLE
            mList.addAll(item.replyList!!)
            adapter.notifyDataSetChanged()
        } else {
            rvReply.visibility = View.GONE
        }

        // The position is read when the tap happens, not at bind time, so it follows later inserts
        // or removals above the row.
        adapter.setOnItemClickListener { _, _, _ ->
            mReplyClickListener?.replyClickListener(item, holder.adapterPosition)
        }

    }


    fun setOnReplyClickListener(replyClickListener: ReplyClickListener) {
        mReplyClickListener = replyClickListener
    }

}
