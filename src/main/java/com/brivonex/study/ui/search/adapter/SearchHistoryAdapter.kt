/*
 * Shows each search-history keyword as the text of its row. convert sets the text and nothing
 * else.
 */
package com.brivonex.study.ui.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 搜索历史标签：每一项就是一个关键字，条目布局的根视图是 TextView。
 */
class SearchHistoryAdapter(layoutRes: Int, listData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, listData) {

    /**
     * The cast throws ClassCastException for any item layout whose root is not a TextView.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
