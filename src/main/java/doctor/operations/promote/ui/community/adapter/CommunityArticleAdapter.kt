/*
 * Binds one submitted article row for a community activity: its cover, a coloured content-type
 * tag, title, message, an optional grade label and a review status with its colours. The status
 * code sets the status text and colours and decides whether the resubmit button tv_contribution is
 * shown. Only a rejected item can show that button, and only when the item is not a live stream
 * and the activity model passed to the constructor has a docTaskStatus other than "3", "4" or "5".
 * Taps on the button reach the adapter's child click listener.
 */
package doctor.operations.promote.ui.community.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.doctor.sdk.image.IAskImageLoader

import doctor.operations.promote.R
import doctor.operations.promote.model.CommunityArticleModel
import doctor.operations.promote.ui.community.model.PromoteActivityModel

/**
 * 稿件适配器
 */
class CommunityArticleAdapter(layoutResId: Int, datas: List<CommunityArticleModel>?, val promoteActivityModel: PromoteActivityModel) :
        BaseQuickAdapter<CommunityArticleModel, BaseViewHolder>(layoutResId, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommunityArticleModel) {
        IAskImageLoader.displayImage(item.articlePic ?: "", holder.getView<ImageView>(R.id.iv_article_cover))
        val tv_type = holder.getView<TextView>(R.id.tv_type)
        // An articleType of "10" is tagged as video and "19" as live. Every other value, including
        // null, is tagged as an article.
        if ("10" == item.articleType) {  // 视频（10）
            tv_type.text = "视频"
            tv_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C_E45C9C))
        } else if ("19" == item.articleType) {  // 直播（19）
            tv_type.text = "直播"
            tv_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C_2CC18F))
        } else {  //图文
            tv_type.text = "文章"
            tv_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C_5884E6))
        }
        holder.setText(R.id.tv_article_name, item.articleTitle)
                .setText(R.id.tv_article_message, item.message)
                .addOnClickListener(R.id.tv_contribution)
        val tv_article_level = holder.getView<TextView>(R.id.tv_article_level)
        val tv_article_message = holder.getView<TextView>(R.id.tv_article_message)
        // The grade label is hidden when gradeName is null, empty or blank. Otherwise it shows
        // "内容等级：" followed by the name.
        if (item.gradeName.isNullOrBlank()) {
            tv_article_level.visibility = View.GONE
        } else {
            tv_article_level.visibility = View.VISIBLE
            tv_article_level.text = "内容等级：${item.gradeName}"
        }
        val tv_article_status = holder.getView<TextView>(R.id.tv_article_status)
        val tv_contribution = holder.getView<TextView>(R.id.tv_contribution)
        // Only codes "0" to "4" are handled. Any other status, or null, matches no branch, so this
        // bind does not set the status text, the colours or the button.
        when (item.status) {
            "0" -> {  // 待审核
                tv_article_status.text = "待审核"
                tv_contribution.gone()
                tv_article_status.setTextColor(ContextCompat.getColor(mContext, R.color.C_707202))
                tv_article_message.setTextColor(ContextCompat.getColor(mContext, R.color.C_666666))
            }
            "4" -> {  // 审核中
                tv_article_status.text = "审核中"
                tv_contribution.gone()
                tv_article_status.setTextColor(ContextCompat.getColor(mContext, R.color.C_707202))
                tv_article_message.setTextColor(ContextCompat.getColor(mContext, R.color.C_666666))
            }
            "3" -> {  // 已采纳待奖励
                tv_article_status.text = "已采纳待奖励"
                tv_contribution.gone()
                tv_article_status.setTextColor(ContextCompat.getColor(mContext, R.color.C_68BF7B))
                tv_article_message.setTextColor(ContextCompat.getColor(mContext, R.color.C_666666))
            }
            "1" -> {  // 已采纳已奖励
                tv_article_status.text = "已采纳已奖励"
                tv_contribution.gone()
                tv_article_status.setTextColor(ContextCompat.getColor(mContext, R.color.C_68BF7B))
                tv_article_message.setTextColor(ContextCompat.getColor(mContext, R.color.C_666666))
            }
            "2" -> {  // 已拒绝
                tv_article_status.text = "已拒绝"
                //  直播不能投稿
                if ("19" == item.articleType) {
                    tv_contribution.gone()
                } else {
                    // The same promoteActivityModel is read for every row. For example, a
                    // docTaskStatus of "4" hides the button on every rejected article.
                    if (promoteActivityModel.docTaskStatus == "3" || promoteActivityModel.docTaskStatus == "4"
                            || promoteActivityModel.docTaskStatus == "5") {
                        tv_contribution.gone()
                    } else {
                        tv_contribution.visible()
                    }
                }
                tv_article_status.setTextColor(ContextCompat.getColor(mContext, R.color.C_EE4E4E))
                // Rejected rows colour both the status and the message with C_EE4E4E. Every other
                // handled state sets the message to C_666666.
                tv_article_message.setTextColor(ContextCompat.getColor(mContext, R.color.C_EE4E4E))
            }
        }
    }

}
