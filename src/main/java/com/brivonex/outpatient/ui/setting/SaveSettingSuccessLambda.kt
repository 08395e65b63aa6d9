/*
 * Success callback that shows a toast, then finishes the settings activity.
 */
package com.brivonex.outpatient.ui.setting

import kotlin.jvm.internal.Lambda

internal class SaveSettingSuccessLambda(private val activity: OutpatientSettingActivity) : Lambda<Unit>(0),
	Function0<Unit> {

	override fun invoke() {
		activity.showToast("保存成功")
		activity.finish()
	}

}
