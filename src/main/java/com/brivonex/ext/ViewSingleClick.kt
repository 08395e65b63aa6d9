package com.brivonex.ext

import android.view.View
import com.brivonex.commres.clickDelay

/** Runs [action] on a click, ignoring the repeated taps that follow within the click-delay window. */
fun View.singleClick(action: () -> Unit) = clickDelay(action)
