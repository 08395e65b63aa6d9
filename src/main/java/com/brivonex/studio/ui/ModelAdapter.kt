/*
 * Binds draggable module rows: each row gets a name, a description and a toggle that is checked
 * per hasShow and shown per displayButton. Rows whose moduleType is "consult" also host a nested
 * CaseCircleAdapter over the shared case list. That adapter has a footer that reports the row's
 * moduleId to the registered listener.
 */
package com.brivonex.studio.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.studio.R
import com.brivonex.studio.data.CaseItemData
import com.brivonex.studio.data.ModelItemData
import com.brivonex.studio.ui.caselist.CaseCircleAdapter

class ModelAdapter(
    layoutResId: Int, data: MutableList<ModelItemData>
) : BaseQuickAdapter<ModelItemData, BaseViewHolder>(layoutResId, data), DraggableModule {

    fun interface CaseClickListener {
        fun onCaseClick(moduleId: String?)
    }

    private var mCaseClickListener: CaseClickListener? = null
    /**
     * Passed by reference to every nested CaseCircleAdapter, so clearing and refilling it in
     * setCaseData changes what those adapters show.
     */
    private var mCaseList: ArrayList<CaseItemData> = arrayListOf()
    private var mCaseAdapter: CaseCircleAdapter? = null

    fun setCaseData(list: ArrayList<CaseItemData>) {
        this.mCaseList.clear()
        if (list.isNotEmpty()) {
            mCaseList.addAll(list)
        }
        // Rebinds every row, which rebuilds the nested adapter and footer for each consult row.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ModelItemData) {
        holder.setText(R.id.tv_title, item.moduleName)
        holder.setText(R.id.tv_des, item.moduleDesc)

        val toggle = holder.getView<ToggleButton>(R.id.tb_check)

        toggle.isChecked = item.hasShow

        if (item.displayButton) {
            toggle.visible()
        } else {
            toggle.gone()
        }

        if (item.moduleType == "consult") {
            val rv = holder.getView<RecyclerView>(R.id.rv_list)

            // A fresh adapter and footer are created on each bind, so a recycled consult row never
            // collects extra footers; mCaseAdapter keeps only the latest one.
            mCaseAdapter = CaseCircleAdapter(R.layout.studio_case_list_circle_item, mCaseList)
            val footerView: View = LayoutInflater.from(context).inflate(R.layout.studio_case_list_footer, null)
            footerView.findViewById<TextView>(R.id.tv_other_case).setOnClickListener {
                // The listener is read when the click happens, so one set after binding still
                // receives it. With none set, the click does nothing.
                mCaseClickListener?.onCaseClick(item.moduleId)
            }
            mCaseAdapter!!.addFooterView(footerView)

            rv.adapter = mCaseAdapter

            // The nested list's visibility follows hasShow, the same flag that sets the toggle's
            // checked state.
            if (item.hasShow) {
                rv.visible()
            } else {
                rv.gone()
            }
        }

    }


    fun setCaseClickListener(listener: CaseClickListener) {
        this.mCaseClickListener = listener
    }
}
