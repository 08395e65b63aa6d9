/*
 * Binds PromoteActivityModel rows into a list cell for one of four activity kinds, chosen by
 * actType "0" to "3". convert first fills the shared title and icon and hides the three optional
 * views that only some kinds use. Each branch then sets the reward line, the time line and a
 * status badge image from docTaskStatus, whose codes map to different images per kind. Row views
 * are reused, so each view a branch touches gets its visibility set explicitly. The resets at the
 * top and before each status switch stop a recycled row from keeping the previous item's badge.
 */
package doctor.operations.promote.adapter

import android.view.View
import android.widget.ImageView

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.StringUtils

import doctor.operations.promote.R
import doctor.operations.promote.ui.community.model.PromoteActivityModel

/**
 * Takes a row layout resource and an optional list, both handed to BaseQuickAdapter, which calls
 * convert for each row it binds.
 */
class PromoteActivityAdapter(layoutResId: Int, data: List<PromoteActivityModel>?) :
    BaseQuickAdapter<PromoteActivityModel, BaseViewHolder>(layoutResId, data) {

    /**
     * May run on a recycled holder, so known visibilities are set before branching on actType; an
     * actType outside "0" to "3" gets only the title, icon and the three hidden views.
     */
    override fun convert(helper: BaseViewHolder, item: PromoteActivityModel) {

        helper.setText(R.id.activityTitle, item.taskName)
        IAskImageLoader.displayImage(item.appPicture, helper.getView<View>(R.id.activityIcon) as ImageView, R.mipmap.promote_bg_bbs_events)

        val statusImageView = helper.getView(R.id.statusImage) as ImageView

        // Each of these views belongs to one branch only (new logo to "0", soliciting status to
        // "2", source to "3"); hiding them here lets each branch switch on just what it needs.
        helper.setVisible(R.id.promoteNewLogo, false)
        helper.setVisible(R.id.solicitingStatus, false)
        helper.setVisible(R.id.activitySource, false)
        when (item.actType) {
            "0" -> { //继续教育活动


                // Shows the label, a full-width colon and the raw taskReward, so "12.5" stays
                // "12.5"; an empty reward hides the line so a recycled row drops the old text.
                if (StringUtils.isNotEmpty(item.taskReward)) {
                    helper.setText(
                        R.id.activityReword,
                        mContext.resources.getString(R.string.promote_index_reword) + "：" + item.taskReward
                    )
                    helper.setVisible(R.id.activityReword, true)
                } else {
                    helper.setVisible(R.id.activityReword, false)
                }

                helper.setText(
                    R.id.activityTime, mContext.resources.getString(R.string.promote_index_endTime) +
                            ": " + item.endTime
                )

                // Made visible with no drawable, so an empty or unlisted docTaskStatus leaves an
                // empty visible badge rather than the previous row's image.
                statusImageView.visibility = View.VISIBLE
                statusImageView.setImageDrawable(null)

                if (StringUtils.isNotEmpty(item.docTaskStatus)) {

                    when (item.docTaskStatus) {
                        "1" -> statusImageView.visibility = View.GONE
                        "2" -> statusImageView.setImageResource(R.mipmap.promote_label_18)
                        "8" -> statusImageView.setImageResource(R.mipmap.promote_label_21)
                        "6" -> statusImageView.setImageResource(R.mipmap.promote_label_11)
                        "4" -> statusImageView.setImageResource(R.mipmap.promote_label_09)
                        "7" -> statusImageView.setImageResource(R.mipmap.promote_completed_icon)
                        "3" -> statusImageView.setImageResource(R.mipmap.promote_pending_review)
                        "10" -> statusImageView.setImageResource(R.mipmap.promote_label_close)//失败
                        "5" -> statusImageView.setImageResource(R.mipmap.promote_label_20)
                    }
                }



                // taskType is compared as a number, unlike the string codes elsewhere; the logo
                // shows only for 5 and otherwise stays hidden from the reset above.
                if (5 == item.taskType) {
                    helper.setVisible(R.id.promoteNewLogo, true)
                }
            }
            "1" -> //每日签到
            {
                helper.setVisible(R.id.activityReword, false)

                // This kind shows the everyday string after the end-time label instead of endTime.
                helper.setText(
                    R.id.activityTime, mContext.resources.getString(R.string.promote_index_endTime) +
                            ": " + mContext.getString(R.string.promote_everyday)
                )

                // Hidden by default, so only status "2" ends with a visible badge; "1" and any
                // other value leave it hidden.
                statusImageView.visibility = View.GONE
                if (StringUtils.isNotEmpty(item.docTaskStatus)) {
                    when (item.docTaskStatus) {
                        "1" -> //未签到
                            statusImageView.visibility = View.GONE
                        "2" -> //已签到
                        {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_finish)
                        }
                    }
                }
            }
            "2" -> { //问答活动

                helper.setVisible(R.id.activityReword, false)
                // Only this kind shows the soliciting status image; its picture is set from
                // taskStatus below, and a null taskStatus or a code other than "1", "2" or "3"
                // sets no new image.
                helper.setVisible(R.id.solicitingStatus, true)

                helper.setText(
                    R.id.activityTime, mContext.resources.getString(R.string.promote_index_endTime) +
                            ": " + item.endTime
                )

                item.taskStatus?.let {
                    when (it) {
                        "2" -> helper.setImageResource(R.id.solicitingStatus, R.mipmap.promote_end_state) //结束
                        "1" -> helper.setImageResource(R.id.solicitingStatus, R.mipmap.promote_subject_proceeing) //进行中
                        "3" -> helper.setImageResource(R.id.solicitingStatus, R.mipmap.promote_off_state) //下架
                    }
                }

                // The two solicitingType paths read docTaskStatus differently: the expired image
                // is code "4" here but "5" in the else path, and "2" (to be confirmed) exists only
                // here; unlisted codes fall to else and hide the badge.
                if ("1" == item.solicitingType) {
                    when (item.docTaskStatus) {
                        "1" -> statusImageView.visibility = View.GONE
                        "3" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_complete) //已完成
                        }
                        "2" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_to_be_confirmed) //待确认
                        }
                        "4" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_label_20) //过期
                        }
                        "6" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_label_09) //未完成
                        }
                        "7" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_label_close) //待核销
                        }
                        else -> statusImageView.visibility = View.GONE
                    }
                } else {
                    when (item.docTaskStatus) {
                        "1" -> statusImageView.visibility = View.GONE
                        "5" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_label_20) //过期
                        }
                        "3" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_complete)
                        }
                        "6" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_label_09) //未完成
                        }
                        "7" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_label_close) //待核销
                        }
                        else -> statusImageView.visibility = View.GONE
                    }
                }
            }
            "3" -> {
                // Only this kind shows the source line, built from the label, a full-width colon
                // and item.source.
                helper.setVisible(R.id.activitySource, true)

                helper.setText(
                    R.id.activitySource,
                    mContext.resources.getString(R.string.promote_community_source) + "：" + item.source
                )

                helper.setText(
                    R.id.activityTime, mContext.resources.getString(R.string.promote_index_endTime) +
                            ": " + item.endTime
                )

                // Keeps only the text before the first dot and appends the gold unit, so "30.00"
                // shows as "30" followed by promote_reword_gold; the !! relies on the check just
                // above.
                if (StringUtils.isNotEmpty(item.taskReward)) {
                    helper.setText(
                        R.id.activityReword,
                        mContext.resources.getString(R.string.promote_index_reword) + "：" +
                                item.taskReward!!.split(".")[0] + " " + mContext.getString(R.string.promote_reword_gold)
                    )
                    helper.setVisible(R.id.activityReword, true)
                } else {
                    helper.setVisible(R.id.activityReword, false)
                }

                // Starts hidden so "0" and any unlisted code end with no badge; "1" and "3" share
                // one image.
                statusImageView.visibility = View.GONE
                if (StringUtils.isNotEmpty(item.docTaskStatus)) {
                    when (item.docTaskStatus) {
                        "0" -> statusImageView.visibility = View.GONE
                        "1" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_status_tag_s9)//未完成
                        }
                        "3" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_status_tag_s9)//未完成
                        }
                        "6" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_status_tag_s10) //报名成功
                        }
                        "2" -> {
                            statusImageView.visibility = View.VISIBLE
                            statusImageView.setImageResource(R.mipmap.promote_status_tag_s7) //已完成
                        }
                    }
                }
            }
        }
    }
}
