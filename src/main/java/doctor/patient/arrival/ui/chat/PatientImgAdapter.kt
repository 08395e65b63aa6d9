/*
 * Shows each string in the list as an image in the row's ImageView by passing the string to the
 * displayCornerImage extension, together with a fixed number and a mipmap resource.
 */
package doctor.patient.arrival.ui.chat

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayCornerImage
import doctor.patient.arrival.R

class PatientImgAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView(R.id.iv_patient_img) as ImageView
        view.displayCornerImage(item, 4, R.mipmap.img_pic_square)
    }
}
