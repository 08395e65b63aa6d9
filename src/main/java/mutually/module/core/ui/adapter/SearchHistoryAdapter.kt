/*
 * Binds each stored search word, unchanged, into its row's tv_history text view; rows use the
 * layout passed to the constructor, and the list given there is the adapter's data.
 */
package mutually.module.core.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import doctor.operations.mutually.R

/** The user search's history, one word per tag. */
class SearchHistoryAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_history, item)
    }
}
