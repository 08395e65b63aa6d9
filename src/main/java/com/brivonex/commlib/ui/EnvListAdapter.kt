/*
 * Binds each environment item's name into its row and marks the row selected when the item is.
 */
package com.brivonex.commlib.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commlib.R
import com.brivonex.commlib.data.EnvItemData

/**
 * Environment rows of ChangeEnvActivity; the selected one is marked.
 */
class EnvListAdapter(layoutResId: Int, data: MutableList<EnvItemData>) :
    BaseQuickAdapter<EnvItemData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: EnvItemData) {
        holder.setText(R.id.tv_env_name, item.envName)
        // Set on every bind, so a reused row never keeps the mark of the item it showed before.
        holder.getView<android.widget.TextView>(R.id.tv_env_name).isSelected = item.hasSelected
    }
}
