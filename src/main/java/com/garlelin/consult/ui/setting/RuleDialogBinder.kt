/*
 * Fills a rule-explanation dialog: it sets a fixed title and button label, shows the given styled
 * text as the content, and closes the dialog when the button is tapped.
 */
package com.garlelin.consult.ui.setting

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.garlelin.consult.R

import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.IDialog

/**
 * Description: 规则弹窗
 */
class RuleDialogBinder(
    val builder: SpannableStringBuilder
) : IDialog.OnBuildListener {

    override fun onBuildChildView(dialog: IDialog, v: View, position: Int) {
        val title = v.findViewById<TextView>(R.id.tv_dialog_title)
        val content = v.findViewById<TextView>(R.id.tv_dialog_content)
        val ok = v.findViewById<TextView>(R.id.tv_dialog_next)
        title.text = "规则说明"
        // Link movement lets clickable spans inside the builder respond to taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = builder
        ok.text = "我知道了"

        ok.clickDelay {
            dialog.dismiss()
        }
    }
}
