/*
 * Binds each ArticleListNewData row to an item view, showing its title and a selected or
 * unselected icon chosen from isSelect, which the activity toggles before refreshing the whole
 * list.
 */
package com.brivonex.richedit.ui.article

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.richedit.R

class InsertArticleAdapter(layoutRes: Int, listData: MutableList<ArticleListNewData>) :
    BaseQuickAdapter<ArticleListNewData, BaseViewHolder>(layoutRes, listData) {

    /**
     * Runs on every redraw, so the icon follows the row's isSelect flag at that moment.
     */
    public override fun convert(holder: BaseViewHolder, item: ArticleListNewData) {
        holder.getView<TextView>(R.id.tv_title).text = item.title
        if (item.isSelect) {
            holder.setImageResource(R.id.iv_select, R.mipmap.richedit_select_article)
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.richedit_no_select_article)
        }
    }
}
