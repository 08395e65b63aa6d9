/*
 * Lists article names and colours every case-insensitive match of the keyword set through
 * setInputKeyword. The keyword is compiled once into a pattern, and convert applies it to each row
 * as the row is bound. Until a keyword is set, names show with no highlighting.
 */
package com.garlelin.consult.ui.consult.detail.article

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.garlelin.consult.R
import com.garlelin.consult.data.ArticleItemData
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import java.util.regex.Pattern

class ArticleSelectAdapter(layoutResId: Int, listData: List<ArticleItemData>)
    : BaseQuickAdapter<ArticleItemData, BaseViewHolder>(layoutResId, listData) {

    private var pattern: Pattern? = null

    fun setInputKeyword(inputKey: String){
        // Pattern.quote makes the keyword match as literal text, so "a.b" matches only that text.
        // Setting a keyword does not redraw anything; only rows bound afterwards pick it up.
        pattern = Pattern.compile("(?i)" + Pattern.quote(inputKey))
    }

    override fun convert(helper: BaseViewHolder, item: ArticleItemData) {
        val span =SpannableString(item.name)
        pattern?.let {
            val matcher = it.matcher(item.name)
            // Each match gets its own span, so "ab" in "Ab ab" colours both places.
            while (matcher.find()) {
                span.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.C_423BB8)),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        helper.setText(R.id.tv_content,span)
    }


}
