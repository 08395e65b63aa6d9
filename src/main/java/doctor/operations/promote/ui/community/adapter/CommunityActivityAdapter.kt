/*
 * Binds one community activity row: title, cover image, source, end time, an optional reward line,
 * a status badge image and a coloured type tag. Two string codes on the model, actType and
 * docTaskStatus, pick the badge, and actType "3" uses a smaller table than all other types. The
 * tag colours come from the model's taskProp strings, parsed after their first two characters are
 * dropped. Each bind sets or resets its views because BaseQuickAdapter reuses row views for
 * different items.
 */
package doctor.operations.promote.ui.community.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.StringUtils

import doctor.operations.promote.R
import doctor.operations.promote.model.CommunityActivityModel

class CommunityActivityAdapter(layoutResId: Int, datas: List<CommunityActivityModel>?)
    : BaseQuickAdapter<CommunityActivityModel, BaseViewHolder>(layoutResId, datas) {
    override fun convert(helper: BaseViewHolder, item: CommunityActivityModel) {
        var context: Context = mContext
        helper.setText(R.id.activityTitle, item.taskName)

        val view = helper.getView<ImageView>(R.id.activityIcon)
        // A null picture URL is turned into an empty string before the call, and the third
        // argument is the placeholder resource.
        IAskImageLoader.displayImage(item.appPicture ?: "", view, R.mipmap.promote_bg_bbs_events)
        val imgStatus = helper.getView<ImageView>(R.id.statusImage)
        // The badge is hidden first so a recycled row does not keep the previous item's badge.
        // Each branch below that shows it sets both its visibility and its image.
        imgStatus.visibility = View.GONE

        helper.setVisible(R.id.promoteNewLogo, false)
        helper.setVisible(R.id.solicitingStatus, false)

        helper.setVisible(R.id.activitySource, false)
        // The source label ends up visible on every row.
        helper.setVisible(R.id.activitySource, true)

        helper.setText(R.id.activitySource, context.resources.getString(R.string.promote_community_source) + "：" + item.source)

        helper.setText(R.id.activityTime, context.resources.getString(R.string.promote_index_endTime) + ": " + item.endTime)

        // The reward line appears only when activityReward is non-empty. For example, "50" gives
        // "最高可获得50元奖励".
        if (StringUtils.isNotEmpty(item.activityReward)) {
            helper.setText(R.id.activityReword, "最高可获得" + item.activityReward + "元奖励")
            helper.setVisible(R.id.activityReword, true)
        } else {
            helper.setVisible(R.id.activityReword, false)
        }

        // For actType "3", only docTaskStatus "3" (noinvolved image) and "5" (involved image) show
        // a badge. Any other value, or an empty status, leaves the badge hidden.
        if (item.actType.isNullOrEmpty().not() && item.actType == "3") {
            if (StringUtils.isNotEmpty(item.docTaskStatus)) {
                when (item.docTaskStatus) {
                    "3" -> {
                        imgStatus.visibility = View.VISIBLE
                        imgStatus.setImageResource(R.mipmap.promote_acivities_noinvolved)
                    }
                    "5" -> {
                        imgStatus.visibility = View.VISIBLE
                        imgStatus.setImageResource(R.mipmap.promote_acivities_involved)
                    }
                    else -> imgStatus.visibility = View.GONE
                }
            }
        } else {
            // For every other actType, including null or empty, an empty docTaskStatus leaves the
            // badge hidden by the reset above.
            if (StringUtils.isNotEmpty(item.docTaskStatus)) {
                when (item.docTaskStatus) {
                    "0" -> {
                        imgStatus.visibility = View.GONE
                    }
                    "1" -> {
                        // Statuses "1" and "2" show the part or whole badge only when actType is
                        // non-empty and is not "4", "5" or "6". For example, actType "2" with
                        // status "1" shows part, while actType "5" shows nothing.
                        if (item.actType.isNullOrEmpty().not() && item.actType != "5" && item.actType != "4" && item.actType != "6") {
                            imgStatus.visibility = View.VISIBLE
                            imgStatus.setImageResource(R.mipmap.promote_acivities_part)
                        } else {
                            imgStatus.visibility = View.GONE
                        }
                    }
                    "2" -> {
                        if (item.actType.isNullOrEmpty().not() && item.actType != "5" && item.actType != "4" && item.actType != "6") {
                            imgStatus.visibility = View.VISIBLE
                            imgStatus.setImageResource(R.mipmap.promote_acivities_whole)
                        } else {
                            imgStatus.visibility = View.GONE
                        }
                    }
                    "3" -> {
                        imgStatus.visibility = View.VISIBLE
                        imgStatus.setImageResource(R.mipmap.promote_acivities_noinvolved)
                    }
                    "4" -> {
                        imgStatus.visibility = View.VISIBLE
                        imgStatus.setImageResource(R.mipmap.promote_acivities_part)
                    }
                    "5" -> {
                        imgStatus.visibility = View.VISIBLE
                        // Status "5" always shows a badge. It is whole when actType is non-empty
                        // and not "5", and involved when actType is "5" or empty.
                        if (item.actType.isNullOrEmpty().not() && item.actType != "5") {
                            imgStatus.setImageResource(R.mipmap.promote_acivities_whole)
                        } else {
                            imgStatus.setImageResource(R.mipmap.promote_acivities_involved)
                        }
                    }
                    else -> imgStatus.visibility = View.GONE
                }
            }
        }

        val tvType = helper.getView<TextView>(R.id.tv_type)
        // The tag is shown only when actType is non-empty, and its text is activityTypeName.
        if (item.actType.isNullOrEmpty().not()) {
            tvType.visible()
            tvType.text = item.activityTypeName
            val prop = item.taskProp
            if (prop != null) {
                val fontColor = prop.fontColor
                // A colour string shorter than three characters is skipped, so the view keeps its
                // current colour. Otherwise the first two characters are dropped and "#" is
                // prefixed, so "0xFF8800" becomes "#FF8800". Color.parseColor throws
                // IllegalArgumentException on anything it cannot parse.
                if (fontColor != null && fontColor.length > 2) {
                    val fontColorStr = fontColor.substring(2)
                    tvType.setTextColor(Color.parseColor("#$fontColorStr"))
                }
                val backgroundColor = prop.backgroundColor
                if (backgroundColor != null && backgroundColor.length > 2) {
                    val bgColorStr = backgroundColor.substring(2)
                    tvType.setBackgroundColor(Color.parseColor("#$bgColorStr"))
                }
            }
        } else {
            tvType.gone()
        }
    }
}
