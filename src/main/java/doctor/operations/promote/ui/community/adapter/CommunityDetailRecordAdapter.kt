/*
 * Binds one contribution record on a community task detail page: its title, cover, content-type
 * tag, optional level label, a status line, a message built from the record, and a resubmit
 * button. auditStatus is checked first (waiting or rejected), and rewardStatus only after that, so
 * the reward branches apply only to records that are neither waiting nor rejected. Whether a
 * rejected record can be resubmitted depends on the task state held in communityTaskDetailData and
 * mActivityStatus, which the screen replaces through resetCommunityTaskDetailData. Colours are
 * resolved from BrivoNexConfig.mContext rather than from the row's own context.
 */
package doctor.operations.promote.ui.community.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.doctor.sdk.image.IAskImageLoader

import doctor.operations.promote.R
import doctor.operations.promote.ui.community.model.AuditStatusEnum
import doctor.operations.promote.ui.community.model.CommunityTaskDetailData
import doctor.operations.promote.ui.community.model.ContentTypeList
import doctor.operations.promote.ui.community.model.Record
import doctor.operations.promote.ui.community.model.RewardStatusEnum

/**
 * 稿件适配器
 */
class CommunityDetailRecordAdapter(layoutRes: Int, data: ArrayList<Record>?, var communityTaskDetailData: CommunityTaskDetailData)
    : BaseQuickAdapter<Record, BaseViewHolder>(layoutRes, data) {

    /**
     * Activity state that is compared against "ENDED" when a rejected record is bound. It starts
     * empty and is changed only by resetCommunityTaskDetailData.
     */
    var mActivityStatus: String? = ""

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.tv_article_name, item.contentName)
        IAskImageLoader.displayImage(item.cover ?: "", holder.getView<ImageView>(R.id.iv_article_cover))
        val tv_type = holder.getView<TextView>(R.id.tv_type)
        // contentType is compared with the enum values' toString(). An unmatched or null value
        // gets an empty tag on the C_00000000 background, so a recycled row drops its old label.
        if (item.contentType == ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString()) { //视频
            tv_type.text = "视频"
            tv_type.setBackgroundColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_E45C9C))
        } else if (item.contentType == ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString()) { //直播
            tv_type.text = "直播"
            tv_type.setBackgroundColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_2CC18F))
        } else if (item.contentType == ContentTypeList.POPULARIZATION_CONTENT_ARTICLE.toString()) { //文章
            tv_type.text = "文章"
            tv_type.setBackgroundColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_5884E6))
        } else {
            tv_type.text = ""
            tv_type.setBackgroundColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_00000000))
        }

        val tvLevel = holder.getView<TextView>(R.id.tv_article_level)
        if (item.levelName.isNullOrBlank()) {
            tvLevel.visibility = View.GONE
        } else {
            tvLevel.visibility = View.VISIBLE
            tvLevel.text = "内容等级：${item.levelName}"
        }

        val tv_article_message = holder.getView<TextView>(R.id.tv_article_message)
        val tv_article_status = holder.getView<TextView>(R.id.tv_article_status)
        val tv_contribution = holder.getView<TextView>(R.id.tv_contribution)

        // The audit checks come before the reward checks, so a rejected record shows as rejected
        // whatever its rewardStatus is. A record that matches none of the four branches gets no
        // new message, status or button state on this bind.
        if (item.auditStatus == AuditStatusEnum.WAIT_AUDIT.toString()) {  //待审核
            tv_article_message.text = "感谢投稿！我们会在3个工作日内审核您投稿的内容，审核通过后将尽快为您发放奖励。"
            tv_article_status.text = "待审核"
            tv_contribution.gone()
            tv_article_status.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_707202))
            tv_article_message.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_666666))
        } else if (item.auditStatus == AuditStatusEnum.REJECT_AUDIT.toString()) {  //拒绝
            tv_article_message.text = "很遗憾，您的投稿暂未被采纳，您可以修改内容后重新提交。审核拒绝理由如下:${item.operateReason}"
            tv_article_status.text = "已拒绝"
            tv_article_status.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_EE4E4E))
            tv_article_message.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_EE4E4E))
            // The resubmit button is hidden when the task is CLOSE, the record is a live stream,
            // banStatus is BAN, or the activity status is ENDED. For example, a non-live record on
            // a task that is not CLOSE, with no ban and mActivityStatus null, shows the button.
            if (communityTaskDetailData.activityTaskStatus == "CLOSE" ||
                    item.contentType == ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString() ||
                    communityTaskDetailData.banStatus == "BAN" ||
                    mActivityStatus == "ENDED"
            ) {
                tv_contribution.gone()
            } else {
                tv_contribution.visible()
            }
        } else if (item.rewardStatus == RewardStatusEnum.WAIT_GRANT.toString()) {  //待奖励
            tv_article_message.text = "恭喜您投稿的内容已被采纳，活动奖励即将发放给您，请耐心等候。"
            // The newline splits the status label over two lines.
            tv_article_status.text = "已采纳\n待奖励"
            tv_contribution.gone()
            tv_article_status.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_68BF7B))
            tv_article_message.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_666666))
        } else if (item.rewardStatus == RewardStatusEnum.GRANT.toString() ||
                item.rewardStatus == RewardStatusEnum.ISSUING.toString()) {  //奖励
            tv_article_message.text = "恭喜您投稿的内容已被采纳，活动奖励${item.rewardAmount}元已发送给您，请注意查收！"
            tv_article_status.text = "已采纳\n已奖励"
            tv_contribution.gone()
            tv_article_status.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_68BF7B))
            tv_article_message.setTextColor(ContextCompat.getColor(BrivoNexConfig.mContext, R.color.C_666666))
        }

    }

    /**
     * 拒绝状态需要判断（活动是否在进行中）
     */
    fun resetCommunityTaskDetailData(commTaskDetailData: CommunityTaskDetailData, activityStatus: String? = null) {
        // This only swaps the stored state. Rows already on screen keep their button until they
        // are bound again, so a caller that wants them updated must trigger a refresh after this
        // call. Leaving out activityStatus sets it to null, which never equals "ENDED".
        this.communityTaskDetailData = commTaskDetailData
        this.mActivityStatus = activityStatus
    }

}
