/*
 * No-argument callback that navigates through ARouter to the fixed route string built below.
 */
package com.brivonex.outpatient.ui.setting

import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Lambda

internal object CloseActivityLambda : Lambda<Unit>(0), Function0<Unit> {

	override operator fun invoke() {
		ARouter.getInstance().build("/outpatientNew/OutpatientCloseActivity")
			.navigation()
	}
}
