/*
 * Binds each CommunityData to a list row showing the logo, the name, an optional affiliation line
 * and a row of small tag TextViews built in code inside a SingleLineFlowLayout. Because rows are
 * recycled, the affiliation visibility is set on both branches and the tags are rebuilt on every
 * bind. The first tag gets its own colour and background.
 */
package doctor.operations.promote.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.doctor.commonlibrary.widgets.SingleLineFlowLayout
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.StringUtils

import doctor.operations.promote.R
import doctor.operations.promote.model.CommunityData

class CommunityListAdapter(layoutResId: Int, data: List<CommunityData>?) : BaseQuickAdapter<CommunityData, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("RtlSetMargins")
    override fun convert(holder: BaseViewHolder, item: CommunityData) {
        val communityImage = holder.getView<ImageView>(R.id.communityImage)
        val labelGroup = holder.getView<SingleLineFlowLayout>(R.id.mLabelLayout)
        // A null logoUrl is passed as an empty string, with common_logo_square given as the
        // fallback drawable.
        IAskImageLoader.displayImage(item.logoUrl ?: "", communityImage, R.drawable.common_logo_square)
        holder.setText(R.id.communityName, item.comtyName)
        if (StringUtils.isNotEmpty(item.corporateName)) {
            holder.setText(R.id.affiliation, mContext.getString(R.string.promote_community_belongMechanism) + "：" + item.corporateName)
            holder.setVisible(R.id.affiliation, true)
        } else {
            holder.setVisible(R.id.affiliation, false)
        }
        // Tags are ordered with communityTypeName first, then labelName. If the type is null, the
        // label becomes index 0 and takes the first-tag style.
        val communityList = ArrayList<String>()
        item.communityTypeName?.let {
            communityList.add(it)
        }
        // Both null and empty labels are skipped.
        if (StringUtils.isNotEmpty(item.labelName)) {
            item.labelName?.let {
                communityList.add(it)
            }
        }
        // Clears tags left from an earlier bind of this recycled view; without this, tags would
        // pile up.
        labelGroup.removeAllViews()
        for (i in communityList.indices) {
            var layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val view = TextView(mContext)
            // Padding and margins here are raw pixels, not dp, while the text size is in sp.
            view.setPadding(10, 2, 10, 2)
            view.text = communityList[i]
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            view.setSingleLine()
            // The first tag has no left margin and orange colours; later tags get a 10px left
            // margin and purple colours.
            if (i == 0) {
                layoutParams.setMargins(0, 5, 10, 5)
                view.setBackgroundResource(R.drawable.promote_border_community_label_source)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.common_c_f07202))
            } else {
                layoutParams.setMargins(10, 5, 10, 5)
                view.setBackgroundResource(R.drawable.promote_border_community_label)
                view.setTextColor(ContextCompat.getColor(mContext, R.color.common_c_423BB8))
            }
            view.layoutParams = layoutParams
            labelGroup.addView(view, layoutParams)
        }

    }

}
