package share.promote.module.view.adapter

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import doctor.promotion.share.R
import doctor.promotion.share.data.model.ShareInsertActivityModel

/**
 * 可插入活动的列表：每行显示活动名称和勾选框。The checkbox's taps go to the screen's item child click
 * listener (it toggles the item), so the box only shows the item's isCheck.
 */
class ShareInsertAdapter(layoutResId: Int, data: List<ShareInsertActivityModel>?) :
    BaseQuickAdapter<ShareInsertActivityModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ShareInsertActivityModel) {
        helper.setText(R.id.tv_link_title, item.activityName)
            .setChecked(R.id.cb_link, item.isCheck)
            .addOnClickListener(R.id.cb_link)
    }
}
