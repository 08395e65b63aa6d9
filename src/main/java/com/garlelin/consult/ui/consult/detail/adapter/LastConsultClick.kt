/*
 * Copies the chat data's previous consult id into a router bundle and navigates to the consult
 * detail route with it.
 */
package com.garlelin.consult.ui.consult.detail.adapter

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.data.ConsultChatData

/**
 * 上次咨询：opens the patient's previous consult in the chat screen (nothing without its id).
 */
class LastConsultClick(private val data: ConsultChatData) : () -> Unit {
    override fun invoke() {
        val lastConsultId = data.lastConsultId
        if (lastConsultId.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putString("CONSULT_ID", lastConsultId)
        // The type is always sent as DR_ADVICE, whatever kind the current consult is.
        bundle.putString("CONSULT_TYPE", "DR_ADVICE")
        ARouter.getInstance().build("/consult/ConsultDetailActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }
}
