/*
 * Sets item offsets so columns share the horizontal gap equally and every row but the last gets a
 * bottom gap, then paints those gaps in onDraw. The span count comes from a grid or staggered grid
 * layout manager and is 1 for any other, so a plain list only gets row gaps. Both passes find the
 * last row the same way.
 */
package com.brivonex.commres.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps between the items of a list or grid, filled with dividerColor: horizontalSpace (px)
 * between columns, virticalSpace (px) between rows. No gap after the last column or row.
 */
class DividerItemDecoration(
    context: Context?,
    private val horizontalSpace: Int,
    private val virticalSpace: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    private fun spanCount(parent: RecyclerView): Int = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        val count = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        // each column gives up the same share of the gaps, so columns stay equally wide
        outRect.left = column * horizontalSpace / spanCount
        // With 3 columns and horizontalSpace 30, columns 0, 1 and 2 get left/right 0/20, 10/10 and
        // 20/0. Each column gives up 20 px, and two neighbours always add up to 30.
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        // Start of the last row: with 7 items and 3 columns it is 6 - 6 % 3 = 6, so only item 6
        // has no bottom gap; with 6 items it is 3.
        val lastRowStart = count - 1 - (count - 1) % spanCount
        outRect.bottom = if (position >= lastRowStart) 0 else virticalSpace
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = spanCount(parent)
        val count = parent.adapter?.itemCount ?: 0
        val lastRowStart = count - 1 - (count - 1) % spanCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val gap = if (position >= lastRowStart) 0 else virticalSpace
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val bottom = child.bottom + lp.bottomMargin
            // The bottom strip reaches horizontalSpace past both sides of the child, so it also
            // covers the column gaps at that height.
            if (gap > 0) c.drawRect(
                (child.left - horizontalSpace).toFloat(), bottom.toFloat(),
                (child.right + horizontalSpace).toFloat(), (bottom + gap).toFloat(), paint
            )
            val right = child.right + lp.rightMargin
            // No right strip is drawn after the last column. The strip runs down through the row
            // gap to meet the bottom strip.
            if (position % spanCount != spanCount - 1) c.drawRect(
                right.toFloat(), child.top.toFloat(),
                (right + horizontalSpace).toFloat(), (child.bottom + gap).toFloat(), paint
            )
        }
    }
}
