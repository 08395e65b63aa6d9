/*
 * Declares the upgrade check as an ARouter IProvider, so it can be looked up by this interface.
 */
package com.brivonex.upgrade_export.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface UpgradeService: IProvider{
    fun checkUpgrade(activity: Activity, isNeedToast: Boolean)
}
