/*
 * Shows a grouped list of filter tags in a popup, lets the user toggle them, and reports the
 * confirmed choice through PopClick. refreshUiView fills mFilterList, and onViewCreated hands that
 * same list to FilterAdapter, so the list is cleared and refilled in place rather than replaced.
 * Taps go through setSelectIndex, which only flips hasSelect flags. Confirming runs sureCallBack,
 * which turns the flags into tag strings and stores the chosen items in mSelectFilterList.
 * refreshEchoData later uses that store to restore the flags, and it needs mAdapter, so it must
 * run after onViewCreated.
 */
package com.brivonex.patient.ui

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.commres.clickDelay
import com.brivonex.patient.R
import com.brivonex.patient.data.Item
import com.brivonex.patient.data.MultiItemData
import com.brivonex.patient.ui.adapter.FilterAdapter

import razerdp.basepopup.BasePopupWindow

class FilterPopWindow(context: Context) : BasePopupWindow(context) {
    interface PopClick {
        fun onPopClick(timeTags: String?, customTags: String?, serviceTags: String?)
        fun dismissView()
    }

    private lateinit var mAdapter: FilterAdapter

    private var mSelectListener: PopClick? = null
    /**
     * The adapter holds this exact instance, which is why it is never reassigned.
     */
    private val mFilterList: ArrayList<MultiItemData> = ArrayList()

    // 内部筛选做回显使用
    private val mSelectFilterList: ArrayList<Item> = ArrayList()

    init {
        setContentView(R.layout.patient_filter_layout)
    }

    /**
     * A null or empty list leaves the filter list empty; no adapter refresh happens here.
     */
    fun refreshUiView(list: ArrayList<MultiItemData>?) {
        mFilterList.clear()
        if (!list.isNullOrEmpty()) {
            mFilterList.addAll(list)
        }
    }

    /**
     * Marks each non-header Item as selected when any remembered item shares its non-empty
     * serverType or its non-empty tagId. Example: an item with serverType "A" and a null tagId is
     * selected if a remembered item also has serverType "A". Headers keep their flag.
     */
    fun refreshEchoData() {
        mFilterList.forEach {
            if (!it.isHeader && it.itemData is Item) {
                val item = it.itemData as Item
                var selected = false
                for (selectItem in mSelectFilterList) {
                    // && binds tighter than ||, so this reads as (serverType matches) or (tagId
                    // matches), and either one is enough.
                    if (!item.serverType.isNullOrEmpty() && item.serverType == selectItem.serverType || !item.tagId.isNullOrEmpty() && item.tagId == selectItem.tagId) {
                        selected = true
                    }
                }
                it.hasSelect = selected
            }
        }
        // mAdapter is lateinit, so calling this before onViewCreated throws
        // UninitializedPropertyAccessException.
        mAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val mRecyclerView = contentView.findViewById<RecyclerView>(R.id.rv_filter)
        val flexBoxLayoutManager = FlexboxLayoutManager(context)
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        mRecyclerView.layoutManager = flexBoxLayoutManager
        mAdapter = FilterAdapter(mFilterList)
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            setSelectIndex(position)
        }

        val tvReset = contentView.findViewById<TextView>(R.id.tv_reset)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)

        // Reset clears every flag and the remembered selection, then reports all three tag groups
        // as null, unlike confirm, which reports empty strings.
        tvReset.clickDelay {
            for (i in 0 until mFilterList.size) {
                mFilterList[i].hasSelect = false
            }
            mAdapter.notifyDataSetChanged()
            mSelectFilterList.clear()
            mSelectListener?.onPopClick(null, null, null)
            dismiss(true)
        }

        tvSure.clickDelay {
            sureCallBack()
        }
    }

    /**
     * Rebuilds the remembered selection from the current flags. Time tags are joined with no
     * separator, while service types and custom tag ids are joined with commas. Example: custom
     * items with tagIds "3" and "7" give "3,7". When nothing is chosen, all three strings are
     * empty.
     */
    fun sureCallBack() {
        mSelectFilterList.clear()
        var timeTagString = ""
        var oftenTagString = ""
        var serviceTagString = ""
        for (i in 0 until mFilterList.size) {
            val data = mFilterList[i]
            if (!data.isHeader && data.itemData is Item && data.hasSelect) {
                val item = data.itemData as Item
                mSelectFilterList.add(item)
                // No separator is added here, so several selected time tags run together, e.g. "1"
                // and "2" give "12".
                if (data.itemTypes == "timeTag") {
                    timeTagString += item.tagId
                }
                if (data.itemTypes == "serviceTag") {
                    serviceTagString = serviceTagString + item.serverType + ","
                }
                if (data.itemTypes == "customTag") {
                    oftenTagString = oftenTagString + item.tagId + ","
                }
            }
        }
        // 去掉末尾的逗号
        if (oftenTagString.isNotEmpty()) {
            oftenTagString = oftenTagString.dropLast(1)
        }
        if (serviceTagString.isNotEmpty()) {
            serviceTagString = serviceTagString.dropLast(1)
        }
        mSelectListener?.onPopClick(timeTagString, oftenTagString, serviceTagString)
        dismiss(true)
    }


    /**
     * In section 0, tapping an item toggles it and clears every other section-0 item, so at most
     * one stays selected and a second tap on it deselects it. In any other section, only the
     * tapped item toggles, so several can be selected together.
     */
    fun setSelectIndex(position: Int) {
        for (i in 0 until mFilterList.size) {
            // This reads the tapped item, so it is the same on every pass of the loop.
            val data = mFilterList[position]
            if (data.section == 0) {
                // section 0 is single select: toggle the clicked item
                if (i == position) {
                    mFilterList[i].hasSelect = !mFilterList[i].hasSelect
                } else {
                    // other items of the same section must be set not selected
                    if (mFilterList[i].section == data.section) {
                        mFilterList[i].hasSelect = false
                    }
                }
            } else {
                if (i == position) {
                    mFilterList[position].hasSelect = !mFilterList[position].hasSelect
                }
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * The listener is told before the base class finishes its own dismissal.
     */
    override fun onDismiss() {
        mSelectListener?.dismissView()
        super.onDismiss()
    }

    fun setOnSelectListener(listener: PopClick) {
        mSelectListener = listener
    }

}
