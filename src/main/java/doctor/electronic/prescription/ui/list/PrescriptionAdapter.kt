/*
 * Renders each prescription card with its status, title, formatted creation time and disease text,
 * and nests a RecyclerView of its drugs inside the card. getDrugList decides which drugs the
 * nested DrugItemAdapter receives, based on the item's isExpand flag. convert shows or hides the
 * expand bar and sets its label and arrow from that same flag. Tapping any drug row opens the
 * prescription detail page in a web view through ARouter, using a URL built from the prescription
 * id.
 */
package doctor.electronic.prescription.ui.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.utils.date.TimeUtil

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.PrescriptionItemData
import doctor.electronic.prescription_export.data.DrugDetailData

class PrescriptionAdapter(layoutRes: Int, listData: MutableList<PrescriptionItemData>) :
    BaseQuickAdapter<PrescriptionItemData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: PrescriptionItemData) {
        holder.setText(R.id.tv_status, item.makeStatus())
        holder.setText(R.id.tv_name, item.title)
        // With a null createTime, tv_time is cleared.
        item.createTime?.let {
            holder.setText(
                R.id.tv_time,
                TimeUtil.chinaY_M_DHMS.format(it)
            )
        } ?: holder.setText(R.id.tv_time, "")
        holder.setText(R.id.tv_disease_name, item.diseaseStr)
        val expandView = holder.getView<TextView>(R.id.tv_expand)
        val arrowView = holder.getView<ImageView>(R.id.iv_arrow)
        val llExpand = holder.getView<LinearLayoutCompat>(R.id.ll_expand)
        val viewLine = holder.getView<View>(R.id.view_line)
        val rvDrug = holder.getView<RecyclerView>(R.id.rv_drug)


        val list = item.prescriptionDrugs
        // A null or empty drug list hides the nested list, the expand bar and the divider line,
        // and no adapter is attached.
        if (list.isNullOrEmpty()) {
            rvDrug.gone()
            llExpand.gone()
            viewLine.gone()
        } else {
            // One or two drugs always fit, so no expand bar is needed. With three or more drugs,
            // the bar's text and arrow follow isExpand.
            if (list.size <= 2) {
                rvDrug.visible()
                llExpand.gone()
                viewLine.gone()
            } else {
                llExpand.visible()
                rvDrug.visible()
                viewLine.visible()
                if (item.isExpand) {
                    expandView.text = "收起"
                    arrowView.setImageResource(R.drawable.prescription_template_close)
                } else {
                    expandView.text = "展开"
                    arrowView.setImageResource(R.drawable.prescription_template_open)
                }
            }
            // A new adapter is built on every bind from getDrugList, so a rebound row always
            // reflects the item's current isExpand value.
            val drugItemAdapter = DrugItemAdapter(R.layout.prescription_list_item, getDrugList(item))
            val decoration = LinearItemDecoration(context, 3, context.resources.getColor(R.color.C_EEEEEE))
            decoration.leftMargin = 5;
            decoration.rightMargin = 5;
            // convert runs again whenever a row is recycled. Without this check, each bind would
            // add another decoration and the dividers would stack.
            if (rvDrug.itemDecorationCount == 0) rvDrug.addItemDecoration(decoration)
            rvDrug.adapter = drugItemAdapter
            drugItemAdapter.setOnItemClickListener { _, _, _ ->
                val bundle = Bundle()
                val templateUrl =
                    BaseBuildConfig.prescriptionDetailUrl + "id=${item.id}"
                bundle.putString("h5_title", "西药处方笺")
                bundle.putString("h5_url", templateUrl)
                ARouter.getInstance()
                    .build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
        }
    }

    // A collapsed item with more than two drugs shows only the first two
    fun getDrugList(item: PrescriptionItemData): ArrayList<DrugDetailData> {
        // A null or empty drug list returns this new empty list.
        var list = ArrayList<DrugDetailData>()
        val prescriptionDrugs = item.prescriptionDrugs
        if (!prescriptionDrugs.isNullOrEmpty()) {
            if (item.isExpand) {
                // The item's own list is handed to the adapter rather than a copy, both here and
                // for lists of two or fewer.
                list = prescriptionDrugs
            } else {
                if (prescriptionDrugs.size <= 2) {
                    list = prescriptionDrugs
                } else {
                    // For example, a collapsed item with five drugs yields a new list holding only
                    // the entries at index 0 and 1.
                    list.add(prescriptionDrugs[0])
                    list.add(prescriptionDrugs[1])
                }
            }
        }
        return list
    }
}
