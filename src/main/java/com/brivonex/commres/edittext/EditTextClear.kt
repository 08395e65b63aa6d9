/*
 * Adds a clear button to an AppCompatEditText, drawn as the right compound drawable. Text and
 * focus changes show the icon only while the field is focused and holds text. A tap that ends over
 * the icon empties the field and notifies the ClearClickListener. Focus changes are also passed on
 * to an optional FocusChangedListener.
 */
package com.brivonex.commres.edittext

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.brivonex.commres.R

class EditTextClear : AppCompatEditText {
    /**
     * These indexes follow the left, top, right, bottom order of the array returned by
     * compoundDrawables.
     */
    private var DRAWABLE_LEFT = 0
    private val DRAWABLE_TOP = 1
    private val DRAWABLE_RIGHT = 2
    private val DRAWABLE_BOTTOM = 3

    private lateinit var mClearDrawable: Drawable
    private var mClearClickListener: ClearClickListener? = null
    private var focusChangedListener: FocusChangedListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // The !! throws NullPointerException if the drawable resource cannot be loaded.
        mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.commres_edittext_close)!!
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text.isEmpty()) {
            setClearIconVisible(false)
        } else {
            setClearIconVisible(hasFocus() && text.length > 0)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        setClearIconVisible(focused && length() > 0)
        focusChangedListener?.onFocusChanged(focused)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // For example, with width 300, paddingRight 20 and an icon 40 wide, a release at
                // any x from 240 to 280 clears the text.
                val drawableRight = compoundDrawables[DRAWABLE_RIGHT]
                if (drawableRight != null && event.x <= width - paddingRight && event.x >= width - paddingRight - drawableRight.bounds.width()) {
                    // Setting empty text runs onTextChanged again, which hides the icon.
                    setText("")
                    mClearClickListener?.onClearClick()
                }
            }
        }
        // The event still goes to the superclass, so the normal EditText touch handling runs even
        // after a clear.
        return super.onTouchEvent(event)
    }

    private fun setClearIconVisible(visible: Boolean) {
        // The left drawable is kept, while top and bottom are set to null. mClearDrawable is read
        // only when visible is true.
        val left = compoundDrawables[DRAWABLE_LEFT]
        setCompoundDrawablesWithIntrinsicBounds(
            left, null, if (visible) mClearDrawable else null, null
        )
    }

    fun setClearClickListener(clearClickListener: ClearClickListener) {
        mClearClickListener = clearClickListener
    }

    fun setFocusChangedListener(focusChangedListener: FocusChangedListener?) {
        this.focusChangedListener = focusChangedListener
    }

    interface ClearClickListener {
        fun onClearClick()
    }

    /**
     * 焦点变化监听
     */
    interface FocusChangedListener {
        fun onFocusChanged(focused: Boolean)
    }
}
