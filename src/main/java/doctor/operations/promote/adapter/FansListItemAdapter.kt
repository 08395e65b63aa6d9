/*
 * Binds each FansListModel to a row showing the title from remakeTitle(), the time and a header
 * image. A null photo URL is passed as an empty string, with promote_fans_holder as the fallback
 * image.
 */
package doctor.operations.promote.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.doctor.sdk.image.IAskImageLoader

import doctor.operations.promote.R
import doctor.operations.promote.model.FansListModel

class FansListItemAdapter(resId: Int, listData: ArrayList<FansListModel>)
    : BaseQuickAdapter<FansListModel, BaseViewHolder>(resId, listData) {


    override fun convert(holder: BaseViewHolder, item: FansListModel) {
        holder.setText(R.id.tv_title,item.remakeTitle())
        holder.setText(R.id.tv_time,item.time)

        val view=holder.getView<ImageView>(R.id.iv_header)
        IAskImageLoader.displayImage(item.photoPicUrl ?: "",view,R.mipmap.promote_fans_holder)
    }
}
