package com.brivonex.caseanalyse.widgets.selecttext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text can be selected with the finger; while a range is selected the
 * [popupMenuView] (the mosaic menu) is shown above the text. The screen reads the range with
 * [getCursorSelection] when the menu is tapped and ends the selection with [hideCursor].
 */
class SelectableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The selected range: start and end as the user dragged them (start may exceed end). */
    class CursorSelection(val start: Int, val end: Int, val selectedText: CharSequence)

    var popupMenuView: View? = null
        set(value) {
            field = value
            menuWindow?.dismiss()
            menuWindow = null
        }

    private var menuWindow: PopupWindow? = null

    init {
        setTextIsSelectable(true)
    }

    fun setDefaultSelectionColor(color: Int) {
        highlightColor = color
    }

    fun getCursorSelection(): CursorSelection {
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(0)
        val from = minOf(start, end)
        val to = maxOf(start, end).coerceAtMost(text.length)
        return CursorSelection(start, end, if (from < to) text.subSequence(from, to) else "")
    }

    fun hideCursor() {
        menuWindow?.dismiss()
        clearFocus()
        val content = text
        if (content is android.text.Spannable) android.text.Selection.removeSelection(content)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val menu = popupMenuView ?: return
        if (selStart >= 0 && selEnd >= 0 && selStart != selEnd) {
            val window = menuWindow ?: PopupWindow(
                menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { menuWindow = it }
            if (!window.isShowing && windowToken != null) {
                window.showAtLocation(this, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, top)
            }
        } else {
            menuWindow?.dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        menuWindow?.dismiss()
        super.onDetachedFromWindow()
    }
}
