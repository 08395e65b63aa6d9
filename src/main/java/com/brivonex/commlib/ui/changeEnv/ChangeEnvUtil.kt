/*
 * Shows a draggable floating icon that opens the ChangeEnvActivity route when tapped.
 * showChangeEnvDialog returns at once when BaseBuildConfig.isDevOrTestEnv() is false or the
 * activity is null, finishing or destroyed. Otherwise it builds the EasyFloat window with the
 * layout's click handler and shows it, printing any exception instead of throwing it.
 */
package com.brivonex.commlib.ui.changeEnv

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.R
import com.brivonex.commres.clickDelay
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.os.DensityUtil

object ChangeEnvUtil {

    fun showChangeEnvDialog(activity: Activity?) {
        if (BaseBuildConfig.isDevOrTestEnv().not()) {
            return
        }
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            try {
                // The float starts at x = screen width minus 90 and y = 300, e.g. x = 990 on a
                // screen reported as 1080 wide, and it can be dragged within a border spanning the
                // whole screen.
                EasyFloat.with(activity).setLayout(R.layout.commlib_change_env_layout) { esa ->
                    val llIcon = esa.findViewById<View>(R.id.iv_change_env)
                    // Every tap navigates by path through ARouter with no extras or callback.
                    llIcon.clickDelay {
                        ARouter.getInstance().build("/commlib/ChangeEnvActivity").navigation()
                    }
                }
                    .setShowPattern(ShowPattern.FOREGROUND)   //显示悬浮窗
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL) //自动吸附
                    .setTag("defaultFloat")  //默认的标识
                    .setDragEnable(true)    //启用拖拽
                    .hasEditText(false)     //没有输入框
                    .setImmersionStatusBar(false)  //状态栏不沉浸
                    .setLocation(DensityUtil.getScreenWidth(AppConfig.application) - 90, 300) //起始位置（右上角）
                    .setLayoutChangedGravity(Gravity.END)//设置布局与父布局相对位置（右上角）
                    .setBorder(0, 0, DensityUtil.getScreenWidth(AppConfig.application), DensityUtil.getScreenHeight(AppConfig.application))   //设置拖拽边界（全屏）
                    .setAnimator(DefaultAnimator())
                    .setDisplayHeight { context ->
                        DisplayUtils.rejectedNavHeight(
                            context
                        )
                    }
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
