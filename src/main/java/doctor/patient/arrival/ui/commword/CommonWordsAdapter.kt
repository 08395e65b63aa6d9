/*
 * BaseQuickAdapter for the common-phrase list: each row only shows the item's content in tv_text,
 * while clicks and swipe menus are wired by the owning activity.
 */
package doctor.patient.arrival.ui.commword

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import doctor.patient.arrival.R
import doctor.patient.arrival.data.CommonWordsListData

class CommonWordsAdapter(layoutResId: Int, data: MutableList<CommonWordsListData>?) :
    BaseQuickAdapter<CommonWordsListData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CommonWordsListData) {
        holder.setText(R.id.tv_text, item.content)
    }

}
