package com.brivonex.commres.edittext

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a number field's text on the way to a value within [min, max] while it is typed. The step (the third value:
 * an Int for whole numbers, e.g. 1, or a decimal such as 0.01) sets how many decimals may be
 * typed; maxValue caps the value as well.
 */
class InputFilterMinMax(
    private val min: Float,
    private val max: Float,
    step: Number,
    maxValue: Number
) : InputFilter {

    private val decimals: Int = if (step is Float || step is Double) {
        val text = java.math.BigDecimal(step.toString()).stripTrailingZeros().toPlainString()
        if (text.contains('.')) text.substringAfter('.').length else 0
    } else 0

    private val upper: Float = minOf(max, maxValue.toFloat())

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) return null
        if (decimals == 0 && result.contains('.')) return ""
        if (result.contains('.')) {
            if (result.substringAfter('.').length > decimals) return ""
            if (result.endsWith('.') && result.count { it == '.' } == 1) {
                return if ((result.dropLast(1).toFloatOrNull() ?: 0f) <= upper) null else ""
            }
        }
        val value = result.toFloatOrNull() ?: return ""
        // a number below min is kept while typing on can still bring it into range
        return if (value <= upper && (value >= min || canReachMin(result, value))) null else ""
    }

    private fun canReachMin(text: String, value: Float): Boolean {
        if (text.contains('.')) {
            val typed = text.substringAfter('.').length
            return typed < decimals && value + Math.pow(10.0, -typed.toDouble()) > min
        }
        if (decimals > 0 && value + 1 > min) return true
        // digits after a leading zero give no bigger number
        if (value == 0f) return false
        var low = value * 10
        var width = 10f
        while (low <= upper) {
            if (low + width > min) return true
            low *= 10
            width *= 10
        }
        return false
    }
}
