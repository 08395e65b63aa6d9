package com.brivonex.commres.extand

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Hides the view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** True when the view's own visibility is VISIBLE. */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Lets the view take clicks and input again. */
fun View.enabled() {
    isEnabled = true
}

/** Stops the view taking clicks and input. */
fun View.unEnabled() {
    isEnabled = false
}

/** Inflates a layout with this group as its parent, not attached (the caller adds it). */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/** Inflates a layout for the given parent, not attached (the caller adds it). */
fun Context.inflate(parent: ViewGroup?, @LayoutRes layoutId: Int): View =
    LayoutInflater.from(this).inflate(layoutId, parent, false)

/** Hides the given views (nulls are skipped). */
fun gone(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}

/** Shows the given views (nulls are skipped). */
fun visible(vararg views: View?) {
    views.forEach { it?.visibility = View.VISIBLE }
}
