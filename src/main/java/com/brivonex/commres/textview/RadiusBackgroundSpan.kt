/*
 * Replaces its text with a rounded box of bgColor, as wide as the text plus radius on each side,
 * so the radius doubles as horizontal padding.
 */
package com.brivonex.commres.textview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text as a small label: bgColor rounded box (radius px), text in textColor.
 */
class RadiusBackgroundSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val radius: Int
) : ReplacementSpan() {

    /**
     * Set in getSize and read in draw, so draw relies on getSize having measured the same text
     * first.
     */
    private var width = 0

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        width = (paint.measureText(text, start, end) + 2 * radius).toInt()
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        paint.color = bgColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + radius, y.toFloat(), paint)
        // The paint is shared with the surrounding text, so its colour is put back.
        paint.color = oldColor
    }
}
