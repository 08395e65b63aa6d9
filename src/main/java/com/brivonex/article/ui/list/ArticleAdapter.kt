package com.brivonex.article.ui.list

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.article.R
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayCornerImage
import com.brivonex.utils.os.DensityUtil

class ArticleAdapter(layoutRes: Int, listData: ArrayList<ArticleListNewData>) : BaseQuickAdapter<ArticleListNewData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: ArticleListNewData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_date, item.time + " · ")
        holder.setText(R.id.tv_numbers, item.getNumbers())
        holder.setText(R.id.tv_state, item.getStateType())
        val imageView = holder.getView<ImageView>(R.id.iv_icon)
        val prepared = item.state
        // Only type 19 items get an 87×58 dp icon; every other item gets the layout's 48×48 dp back,
        // so a recycled view does not keep the size of the item it showed before. The size is set
        // on the view's existing layout params before the image is loaded into it.
        if (item.getTypeToInt() == 19) {
            val width = DensityUtil.dp2px(context,87)
            val height = DensityUtil.dp2px(context,58)
            val layoutParams = imageView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
        } else {
            val layoutParams = imageView.layoutParams
            layoutParams.width = DensityUtil.dp2px(context,48)
            layoutParams.height = DensityUtil.dp2px(context,48)
        }
        imageView.displayCornerImage(item.picUrl, 5)
        val textViews = holder.getView<TextView>(R.id.tv_state)
        // The state is highlighted only when item.state equals "PREPARED" exactly. Any other value,
        // including null, is shown grey.
        if (prepared == "PREPARED") {
            textViews.setTextColor(ContextCompat.getColor(context, R.color.C_423BB8))
        } else {
            textViews.setTextColor(ContextCompat.getColor(context, R.color.C_999999))
        }

        val ivHsMore = holder.getView<ImageView>(R.id.iv_hs_more)
        // The "more" icon is shown only in the doctor app.
        if (BaseBuildConfig.isDoctorApp(context)) {
            ivHsMore.visible()
        } else {
            ivHsMore.gone()
        }

    }
}
