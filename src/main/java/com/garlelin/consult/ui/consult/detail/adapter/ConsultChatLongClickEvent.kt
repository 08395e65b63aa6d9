/*
 * Pairs a long-pressed view with its chat record, which may be null.
 */
package com.garlelin.consult.ui.consult.detail.adapter

import android.view.View
import com.garlelin.consult.data.ConsultChatData

data class ConsultChatLongClickEvent(
    var view: View,
    var model: ConsultChatData? = null
)
