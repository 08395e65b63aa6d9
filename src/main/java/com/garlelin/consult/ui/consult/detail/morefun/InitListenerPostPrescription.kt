/*
 * Singleton callback that posts one fixed string event on the default EventBus when invoked.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import org.greenrobot.eventbus.EventBus

object InitListenerPostPrescription : (() -> Unit) {
    override fun invoke() {
        EventBus.getDefault().post("NEED_TO_OPEN_PRESCRIPTION")
    }

}
