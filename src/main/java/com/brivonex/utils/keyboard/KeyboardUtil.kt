package com.brivonex.utils.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.brivonex.utils.R

/**
 * Soft keyboard helpers: show/hide it for a view or an activity, tell whether it is up, and
 * report its height whenever it changes (0 when it is hidden).
 */
object KeyboardUtil {

    /** Heights below this (px) are the navigation/status bars, not the keyboard. */
    private const val MIN_KEYBOARD_HEIGHT = 200

    fun interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    @JvmStatic
    fun showSoftInput(view: View) {
        showSoftInput(view, view.context)
    }

    @JvmStatic
    fun showSoftInput(view: View, context: Context) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows the keyboard for the activity's focused view (or its content when none has focus). */
    @JvmStatic
    fun showSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView.findViewById(android.R.id.content)
        showSoftInput(view, activity)
    }

    @JvmStatic
    fun showKeyboard(view: View, context: Context) = showSoftInput(view, context)

    @JvmStatic
    fun hideSoftInput(view: View) {
        imm(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        imm(activity)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInput(view)

    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideSoftInput(activity)

    /** Hides the keyboard by toggling, only when it is up. */
    @JvmStatic
    fun hideSoftInputByToggle(activity: Activity) {
        if (isSoftInputVisible(activity)) {
            hideSoftInput(activity)
        }
    }

    @JvmStatic
    fun isSoftInputVisible(activity: Activity): Boolean = getSoftInputHeight(activity.window) > 0

    /** The part of the window the keyboard covers, in px; 0 when it is hidden. */
    private fun getSoftInputHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val covered = decorView.rootView.height - rect.bottom
        return if (covered > MIN_KEYBOARD_HEIGHT) covered else 0
    }

    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity, listener: OnSoftInputChangedListener) {
        registerSoftInputChangedListener(activity.window, listener)
    }

    /** Calls [listener] with the keyboard height each time it changes; one listener per window. */
    @JvmStatic
    fun registerSoftInputChangedListener(window: Window, listener: OnSoftInputChangedListener) {
        val flags = window.attributes.flags
        if (flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val content = window.findViewById<FrameLayout>(android.R.id.content) ?: return
        unregisterSoftInputChangedListener(window)
        val last = intArrayOf(getSoftInputHeight(window))
        val globalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = getSoftInputHeight(window)
            if (last[0] != height) {
                listener.onSoftInputChanged(height)
                last[0] = height
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
        content.setTag(R.id.utils_keyboard_listener_tag, globalListener)
    }

    @JvmStatic
    fun unregisterSoftInputChangedListener(window: Window) {
        val content = window.findViewById<View>(android.R.id.content) ?: return
        val tag = content.getTag(R.id.utils_keyboard_listener_tag)
        if (tag is ViewTreeObserver.OnGlobalLayoutListener) {
            content.viewTreeObserver.removeOnGlobalLayoutListener(tag)
            content.setTag(R.id.utils_keyboard_listener_tag, null)
        }
    }

    /**
     * Works around the full-screen adjustResize bug (Android issue 5497): the content's
     * height follows the visible frame, so the keyboard pushes the layout up.
     */
    @JvmStatic
    fun fixAndroidBug5497(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val child = content.getChildAt(0) ?: return
        val last = intArrayOf(0)
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            child.getWindowVisibleDisplayFrame(rect)
            val usable = rect.bottom
            if (usable != last[0] && usable > 0) {
                val lp = child.layoutParams
                lp.height = if (child.rootView.height - usable > MIN_KEYBOARD_HEIGHT) usable else ViewGroup.LayoutParams.MATCH_PARENT
                child.requestLayout()
                last[0] = usable
            }
        }
    }
}
