/*
 * Binds each prescription template to a card showing its name, applicable disease, selection
 * state, a label icon and a nested list of its drugs. For every row, convert builds a fresh
 * TemplateSelectItemAdapter over the list from getDrugList. Clicks on a nested drug row are
 * forwarded to mTemplateSelectListener with the template and the outer row's layout position. The
 * expand toggle's text and icon follow item.hasExpand, which this adapter only reads.
 */
package doctor.electronic.prescription.ui.template.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.TemplateListData
import doctor.electronic.prescription.data.TemplateTypeEnum
import doctor.electronic.prescription_export.data.DrugDetailData

/**
 * * desc  : 模板开方选择适配器
 */
class TemplateSelectAdapter(layoutRes: Int, listData: MutableList<TemplateListData>) :
    BaseQuickAdapter<TemplateListData, BaseViewHolder>(layoutRes, listData) {

    @JvmField
    var mTemplateSelectListener: TemplateSelectListener? = null

    override fun convert(holder: BaseViewHolder, item: TemplateListData) {
        holder.setText(R.id.tv_name, item.templateName)
        holder.setText(R.id.tv_disease, "适用疾病:" + item.remakeDisease())
        val ivSelect = holder.getView<ImageView>(R.id.iv_sel)
        ivSelect.isSelected = item.hasSelect!!
        val tagIv = holder.getView<ImageView>(R.id.iv_tag)
        // RECOMMEND, CUSTOMIZE and COPY each get their own label drawable, and any other label
        // type hides the tag.
        when (item.labelTypeEnum()) {
            TemplateTypeEnum.RECOMMEND -> {
                tagIv.setImageResource(R.drawable.prescription_template_recommended)
                tagIv?.visible()
            }
            TemplateTypeEnum.CUSTOMIZE -> {
                tagIv.setImageResource(R.drawable.prescription_template_custom)
                tagIv?.visible()
            }
            TemplateTypeEnum.COPY -> {
                tagIv.setImageResource(R.drawable.prescription_template_recommended_community)
                tagIv?.visible()
            }
            else -> {
                tagIv?.gone()
            }
        }
        val rv = holder.getView<RecyclerView>(R.id.rv_drug)
        val templateDrugLists = getDrugList(item)
        // A new nested adapter is built on every bind, so the drugs shown follow the item's
        // current hasExpand value.
        val mAdapter = TemplateSelectItemAdapter(R.layout.prescription_list_item,templateDrugLists)
        // Rows are recycled, so the divider is added only when none is present; otherwise each
        // rebind would stack another decoration.
        if (rv.itemDecorationCount == 0) {
            val mItemDecoration = LinearItemDecoration(
                context,
                3,
                context.resources.getColor(R.color.C_EEEEEE)
            )
            mItemDecoration.setLeftMargin(5)
            mItemDecoration.setRightMargin(5)
            rv.addItemDecoration(mItemDecoration)
        }
        rv.adapter = mAdapter
        //item点击
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, _: Int ->
            mTemplateSelectListener?.templateSelectItemClick(
                item,
                holder.layoutPosition
            )
        }
        // The toggle and its divider line appear only for more than two drugs: with 2 drugs,
        // getDrugList already shows both, while with 3 a collapsed card shows just two.
        val tvExpand = holder.getView<TextView>(R.id.tv_expand)
        val line = holder.getView<View>(R.id.line)
        //不超过两个隐藏展开操作
        if (item.templateDrugs == null || item.templateDrugs!!.isEmpty() || item.templateDrugs!!.size <= 2) {
            line?.gone()
            tvExpand?.gone()
        } else {
            tvExpand?.visible()
            line?.visible()
            // A null hasExpand counts as collapsed, the same test getDrugList uses.
            if (item.hasExpand == true) {
                var drawableUp = ContextCompat.getDrawable(BrivoNexConfig.mContext, R.drawable.prescription_template_close)
                // setCompoundDrawables draws nothing useful without bounds, so the arrow is sized
                // to its minimum dimensions before being placed to the right of the text.
                drawableUp?.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
                tvExpand.setCompoundDrawables(null, null, drawableUp, null)
                tvExpand.text = "收起"
            } else {
                var drawableUp = ContextCompat.getDrawable(BrivoNexConfig.mContext, R.drawable.prescription_template_open)
                drawableUp?.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
                tvExpand.setCompoundDrawables(null, null, drawableUp, null)
                tvExpand.text = "展开"
            }
        }
    }

    /**
     * 获取处方列表数据
     */
    private fun getDrugList(item: TemplateListData): ArrayList<DrugDetailData> {
        // A new list is filled, so the nested adapter never holds item.templateDrugs itself.
        val templateDrugList = ArrayList<DrugDetailData>()
        if (item.templateDrugs == null || item.templateDrugs!!.isEmpty()) {
            return templateDrugList
        }
        if (item.hasExpand == true) {
            templateDrugList.addAll(item.templateDrugs!!)
        } else {
            // When collapsed, fewer than 3 drugs are shown in full, while 5 drugs yield only
            // indices 0 and 1.
            if (item.templateDrugs!!.size < 3) {
                templateDrugList.addAll(item.templateDrugs!!)
            } else {
                templateDrugList.add(item.templateDrugs!!.get(0))
                templateDrugList.add(item.templateDrugs!!.get(1))
            }
        }
        return templateDrugList
    }

    fun setTemplateSelectListener(listener: TemplateSelectListener) {
        mTemplateSelectListener = listener
    }
}
