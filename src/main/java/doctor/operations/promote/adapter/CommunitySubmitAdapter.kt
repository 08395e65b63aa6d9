/*
 * Binds SearchArticleModel rows for a selectable article list, showing the title, theme image, a
 * type badge and a checkbox image. The badge style is chosen by articleType, and the checkbox
 * image reflects isCheck on every bind.
 */
package doctor.operations.promote.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.doctor.commonlibrary.entity.SearchArticleModel
import com.brivonex.doctor.sdk.image.IAskImageLoader

import doctor.operations.promote.R

class CommunitySubmitAdapter(layoutResId: Int, data: ArrayList<SearchArticleModel>) :
    BaseQuickAdapter<SearchArticleModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SearchArticleModel) {
        val articleThemImage = holder.getView<ImageView>(R.id.articleThem)
        val articleTypeView = holder.getView<TextView>(R.id.articleType)
        holder.setText(R.id.articleName, item.articleTitle)
        IAskImageLoader.displayImage(item.articleThemeImg,articleThemImage)
        // Visibility is reset first because type 10 sets the badge to GONE, and a recycled row
        // would otherwise stay hidden.
        articleTypeView.visibility = View.VISIBLE
        // Types 1, 2 and 5 set the background, text and colour; 10 hides the badge; any other
        // value changes nothing beyond the reset above.
        when (item.articleType) {
            1 -> {
                articleTypeView.setBackgroundResource(R.drawable.promote_border_science_background)
                articleTypeView.text = mContext.getText(R.string.common_health_text)
                articleTypeView.setTextColor(ContextCompat.getColor(mContext,R.color.promote_c_35C57E))
            }
            2 -> {
                articleTypeView.setBackgroundResource(R.drawable.promote_border_diary_background)
                articleTypeView.text = mContext.getText(R.string.common_diary_text)
                articleTypeView.setTextColor(ContextCompat.getColor(mContext,R.color.promote_c_42AADB))
            }
            5 -> {
                articleTypeView.setBackgroundResource(R.drawable.promote_border_case_background)
                articleTypeView.text = mContext.getText(R.string.common_case_text)
                articleTypeView.setTextColor(ContextCompat.getColor(mContext,R.color.promote_c_EF5E63))
            }
            10 -> {
                articleTypeView.visibility = View.GONE
            }
        }
        // The checkbox image follows only item.isCheck, so a selection change must update the
        // model and rebind the row.
        if (item.isCheck) {
            holder.setImageResource(R.id.selectImage, R.drawable.common_btn_chb_selected)
        } else {
            holder.setImageResource(R.id.selectImage, R.drawable.common_btn_chb_no_selected)
        }
    }

}
