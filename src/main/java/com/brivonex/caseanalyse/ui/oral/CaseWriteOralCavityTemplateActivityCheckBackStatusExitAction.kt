/*
 * Leaves the editor without saving: it finishes the activity, and when the editor was opened from
 * the template chooser it also closes that chooser and the case index screen through AppManager.
 */
package com.brivonex.caseanalyse.ui.oral

import com.brivonex.caseanalyse.ui.CaseIndexActivity
import com.brivonex.caseanalyse.ui.ChooseTemplateActivity
import com.brivonex.service.app.AppManager

/**
 * CaseWriteOralCavityTemplateActivity exitAction
 */
internal class CaseWriteOralCavityTemplateActivityCheckBackStatusExitAction(
    private val activity: CaseWriteOralCavityTemplateActivity
) : () -> Unit {
    override fun invoke() {
        // 不保存直接退出
        if (activity.mSourceFlag == "SOURCE_FROM_CHOOSE_TEMPLATE") {
            // 从模板选择页进入时，一并关闭模板选择页
            AppManager.getInstance().finishActivity(ChooseTemplateActivity::class.java)
            // 以及病例首页
            AppManager.getInstance().finishActivity(CaseIndexActivity::class.java)
        }
        // Runs for every source flag.
        activity.finish()
    }
}
