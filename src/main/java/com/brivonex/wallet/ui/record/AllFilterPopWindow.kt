/*
 * Shows a popup list of filter entries copied from the constructor list and keeps the tapped entry
 * as the only selected one. A tap reports its position with true and then dismisses. Every
 * dismissal reports the last tapped position with false, so a tap yields two callbacks in that
 * order.
 */
package com.brivonex.wallet.ui.record

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.wallet.R
import com.brivonex.wallet.data.FilterItemData
import razerdp.basepopup.BasePopupWindow

class AllFilterPopWindow(context: Context, layoutId: Int, list: ArrayList<FilterItemData>) : BasePopupWindow(context) {
    lateinit var mAdapter: FilterAdapter
    @JvmField
    val mFilterList = ArrayList<FilterItemData>()
    @JvmField
    var mLastPosition = 0
    @JvmField
    var mSelectListener: PopClick? = null

    init {
        setContentView(layoutId)
        mFilterList.clear()
        if (list.isNotEmpty()) {
            mFilterList.addAll(list)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rvFilter = contentView.findViewById<RecyclerView>(R.id.rv_filter)

        // The adapter shares mFilterList, so flag changes made in setSelectIndex show after
        // notifyDataSetChanged.
        mAdapter = FilterAdapter(R.layout.wallet_filter_item, mFilterList)
        rvFilter.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mSelectListener?.onPopClick(position, true)
            setSelectIndex(position)
            mLastPosition = position
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mSelectListener?.onPopClick(mLastPosition, false)
    }

    /**
     * Clears every entry's flag before setting the flag at position, so tapping 2 after 0 leaves
     * only entry 2 selected.
     */
    private fun setSelectIndex(position: Int) {
        val size = mFilterList.size
        for (i in 0 until size) {
            mFilterList[i].hasSelected = false
        }
        mFilterList[position].hasSelected = true
        mAdapter.notifyDataSetChanged()
    }


    fun setOnSelectListener(listener: PopClick) {
        this.mSelectListener = listener
    }

    interface PopClick {
        fun onPopClick(index: Int, isOpen: Boolean)
    }
}
