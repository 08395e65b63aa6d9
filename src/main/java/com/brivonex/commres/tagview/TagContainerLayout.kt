/*
 * Lays out TextViews made from a string list left to right, starting a new line when the next tag
 * would pass the content width. The gap between tags and between lines is 6 dp. onMeasure and
 * onLayout run the same wrapping walk, so tags are placed where the measured height expects them.
 * Setting tags replaces all children.
 */
package com.brivonex.commres.tagview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shows tags as small labels that wrap onto new lines when a line is full.
 */
class TagContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val gap = (6 * resources.displayMetrics.density).toInt()
    private val tags = ArrayList<String>()

    fun getTags(): List<String> = tags

    fun setTags(list: List<String>?) {
        tags.clear()
        list?.let { tags.addAll(it) }
        removeAllViews()
        val pad = (4 * resources.displayMetrics.density).toInt()
        for (tag in tags) {
            addView(TextView(context).apply {
                text = tag
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(0xFF666666.toInt())
                setBackgroundColor(0xFFF2F2F2.toInt())
                setPadding(pad * 2, pad, pad * 2, pad)
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 check puts a tag wider than the line on a line of its own instead of
            // wrapping again, and x already includes the gap after the previous tag. With 100 px
            // free, gap 6 and widths 40, 40, 30, the third tag starts a new line because 92 + 30 >
            // 100.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + gap
                lineHeight = 0
            }
            x += child.measuredWidth + gap
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        // No tags gives a height of 0 plus padding. Otherwise the last line's height is added
        // once, with no trailing gap.
        val height = if (childCount == 0) 0 else y + lineHeight
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The width comes from the final bounds, which must equal the measured width for lines to
        // break where onMeasure broke them.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + gap
                lineHeight = 0
            }
            child.layout(
                paddingLeft + x, paddingTop + y,
                paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight
            )
            x += child.measuredWidth + gap
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
