/*
 * Shows each url string unchanged as the text of one row.
 */
package com.brivonex.commlib.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commlib.R

/**
 * Custom urls entered before in ChangeEnvActivity.
 */
class UrlHistoryAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_history_url, item)
    }
}
