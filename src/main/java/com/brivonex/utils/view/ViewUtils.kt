package com.brivonex.utils.view

import android.view.View

/** Visibility helpers for callers that pass the view (the same as the commres extand functions). */
object ViewUtils {
    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE
}
