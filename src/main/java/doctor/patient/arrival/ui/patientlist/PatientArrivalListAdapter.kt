package doctor.patient.arrival.ui.patientlist

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.image.loader.displayCircleImage
import com.brivonex.utils.date.DateUtil
import doctor.patient.arrival.R
import doctor.patient.arrival.data.PatientListData

/**
 * Binds one patient row: avatar, name/sex/age line, creation time, unread dot and illness tags.
 */
class PatientArrivalListAdapter(layoutResId: Int, data: MutableList<PatientListData>?) :
    BaseQuickAdapter<PatientListData, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs on every bind, including recycled rows, so each view is set again from item here.
     */
    override fun convert(holder: BaseViewHolder, item: PatientListData) {
        //头像
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        ivAvatar.displayCircleImage(item.avatar, R.mipmap.img_pic_avatar)

        //基本信息
        holder.setText(R.id.tv_basic_info, "${item.patientTrueName}/${item.patientSex}/${item.patientAge}岁")

        //创建时间
        holder.setText(R.id.tv_date, DateUtil.convertDate2String("yyyy-MM-dd HH:mm:ss", item.createTime))

        //是否已读
        holder.setGone(R.id.iv_red_dot, !item.hasRead)

        //标签
        val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
        // A fresh layout manager and label adapter on each bind keep a recycled row from showing
        // the previous patient's tags.
        val manager = FlexboxLayoutManager(context)
        rvLabel.layoutManager = manager
        // WRAP moves tags that don't fit onto new lines instead of one row.
        manager.flexWrap = FlexWrap.WRAP
        rvLabel.adapter = PatientLabelAdapter(R.layout.arrival_item_label, item.illnessTags)
    }

}
