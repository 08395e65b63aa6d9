/*
 * No-argument callback that only hides the loading dialog of the held settings activity.
 */
package com.brivonex.outpatient.ui.setting

import kotlin.jvm.internal.Lambda

internal class DismissLoadingLambda(private val activity: OutpatientSettingActivity) : Lambda<Unit>(0),
	Function0<Unit> {
	override fun invoke() {
		activity.dismissLoadingDialog()
	}
}
