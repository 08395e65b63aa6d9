/*
 * Binds each template row: its name, a tag icon chosen by label type, a nested drug list and an
 * expand toggle. getDrugList builds the drug list from templateDrugs and the row's hasExpand flag,
 * so a collapsed template with three or more drugs shows only its first two. TemplateListActivity
 * flips hasExpand and rebinds the rows to switch between the two views. Tapping a drug passes its
 * url to JumpUtil.
 */
package doctor.electronic.prescription.ui.template.list

import android.annotation.SuppressLint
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
import com.brivonex.jump.JumpUtil
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.TemplateListData
import doctor.electronic.prescription.data.TemplateTypeEnum
import doctor.electronic.prescription_export.data.DrugDetailData

class TemplateListAdapter(
    layoutRes: Int,
    listData: MutableList<TemplateListData>
) : BaseQuickAdapter<TemplateListData, BaseViewHolder>(layoutRes, listData) {


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: TemplateListData) {
        holder.setText(R.id.tv_name, item.templateName)
        val iv_tag = holder.getView<ImageView>(R.id.iv_tag)
        // Any other label type hides the tag, so a recycled row does not keep a previous icon.
        when (item.labelTypeEnum()) {
            TemplateTypeEnum.RECOMMEND -> {
                iv_tag.setImageResource(R.drawable.prescription_template_recommended)
                iv_tag?.visible()
            }
            TemplateTypeEnum.CUSTOMIZE -> {
                iv_tag.setImageResource(R.drawable.prescription_template_custom)
                iv_tag?.visible()
            }
            TemplateTypeEnum.COPY -> {
                iv_tag.setImageResource(R.drawable.prescription_template_recommended_community)
                iv_tag?.visible()
            }
            else -> {
                iv_tag?.gone()
            }
        }

        val rvDrug = holder.getView<RecyclerView>(R.id.rv_drug)
        val drugList = getDrugList(item)
        // A new nested adapter is created on every bind, so the inner list always matches the
        // row's current expand state.
        val drugAdapter = TemplateListDrugAdapter(R.layout.prescription_list_item, drugList)
        val decoration = LinearItemDecoration(
            context,
            3,
            context.resources.getColor(R.color.C_EEEEEE)
        )
        decoration.setLeftMargin(5)
        decoration.setRightMargin(5)
        // recycled views already carry the divider
        if (rvDrug.itemDecorationCount == 0) {
            rvDrug.addItemDecoration(decoration)
        }
        rvDrug.adapter = drugAdapter
        // The handler captures this bind's drugList, so positions refer to the drugs actually
        // shown; for example, position 1 in a collapsed row is the second drug.
        drugAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtil.get().jumpTo(drugList[position].url)
        }

        val tv_expand = holder.getView<TextView>(R.id.tv_expand)
        val line = holder.getView<View>(R.id.line)

        // The toggle appears only when there are three or more drugs, the same cutoff getDrugList
        // uses. With two or fewer, every drug is already shown.
        if (item.templateDrugs.isNullOrEmpty() || (item.templateDrugs?.size ?: 0) <= 2) {
            line?.gone()
            tv_expand?.gone()
        } else {
            line?.visible()
            tv_expand?.visible()
            // A null hasExpand counts as collapsed.
            if (item.hasExpand == true) {
                var drawable = ContextCompat.getDrawable(
                    BrivoNexConfig.mContext,
                    R.drawable.prescription_template_close
                )
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; without bounds the icon would not appear.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_expand.setCompoundDrawables(null, null, drawable, null)
                tv_expand.text = "收起"
            } else {
                var drawable = ContextCompat.getDrawable(
                    BrivoNexConfig.mContext,
                    R.drawable.prescription_template_open
                )
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_expand.setCompoundDrawables(null, null, drawable, null)
                tv_expand.text = "展开"
            }
        }
    }

    /**
     * Builds a new list on each call. With five drugs it returns drugs 0 and 1 when collapsed and
     * all five when expanded. With two drugs it returns both either way, and with null or no drugs
     * it returns an empty list.
     */
    fun getDrugList(item: TemplateListData): ArrayList<DrugDetailData> {
        var list = ArrayList<DrugDetailData>()
        if (!item.templateDrugs.isNullOrEmpty()) {
            if (item.hasExpand == true) {
                list.addAll(item.templateDrugs!!)
            } else {
                if (item.templateDrugs!!.size < 3)
                    list.addAll(item.templateDrugs!!)
                else {
                    list.add(item.templateDrugs!![0])
                    list.add(item.templateDrugs!![1])
                }
            }
        }
        return list
    }

}
