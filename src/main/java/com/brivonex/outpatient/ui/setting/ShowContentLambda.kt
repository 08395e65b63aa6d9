/*
 * Callback that shows the root delegate's content, then hides the activity's loading dialog.
 */
package com.brivonex.outpatient.ui.setting

import kotlin.jvm.internal.Lambda

internal class ShowContentLambda(private val activity: OutpatientSettingActivity) : Lambda<Unit>(0),
	Function0<Unit> {
	override fun invoke() {
		this.activity.baseRootDelegate.showContent()
		this.activity.dismissLoadingDialog()
	}
}
