/*
 * Binds PromoteActivityModel rows into a fixed-width card showing the title, a whole-number gold
 * reward and an end-time hint. convert resizes the card from the screen width on every bind, then
 * fills the text, writing the truncated reward back into the model.
 */
package doctor.operations.promote.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.doctor.sdk.utils.ActivityUtils
import com.brivonex.doctor.sdk.utils.StringUtils

import doctor.operations.promote.R
import doctor.operations.promote.ui.community.model.PromoteActivityModel

class PromoteCommunityAdapter (
    layoutResId: Int,
    data: List<PromoteActivityModel>?
) :
    BaseQuickAdapter<PromoteActivityModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PromoteActivityModel) {
        val layout = helper.getView<LinearLayout>(R.id.adapterLinear)
        val params: ViewGroup.LayoutParams = layout.layoutParams
        // Integer math on the display width: 1080 px gives 1080 * 5 / 9 = 600 px per card.
        params.width = ActivityUtils.getDisplayPixelWidth(mContext) * 5 / 9
        layout.layoutParams = params

        helper.setText(R.id.communityTitle, item.taskName)

        if (StringUtils.isNotEmpty(item.taskReward)) {
            // Stores the part before the first dot in the shared model, e.g. "12.50" becomes "12";
            // binding the same item again splits "12" and gets the same value.
            item.taskReward = item.taskReward!!.split(".")[0]
            helper.setText(R.id.rewardTv, "· " + item.taskReward + mContext.getString(R.string.promote_reword_gold) + " ·")
            helper.setVisible(R.id.rewardTv, true)
        } else {
            helper.setGone(R.id.rewardTv, false)
        }

        helper.setText(R.id.endTime, item.endTime + mContext.getString(R.string.promote_end_time_hint))
    }
}
