/*
 * Compares the running app's version name with a fetched upgrade record. When the record's version
 * is greater, the forceUpdate value picks the reaction: a dialog, a direct startDownload call, or
 * a download permission check. The preferences "upgrade_ignore_update",
 * "upgrade_silent_ignore_update" and "upgrade_version_name" keep the user's ignore choice between
 * checks. They are cleared here once a version newer than the stored one arrives. init must run
 * before checkUpgrade, because the repository is created only there.
 */
package com.brivonex.upgrade.service

import android.app.Activity
import android.content.Context
import com.brivonex.database.prefs.PrefsHelper
import com.brivonex.logutil.LogUtils
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.upgrade.R
import com.brivonex.upgrade.net.UpgradeChecker
import com.brivonex.upgrade.net.UpgradeRepository
import com.brivonex.upgrade.net.UpgradeRxObserver
import com.brivonex.upgrade.data.UpgradeData
import com.brivonex.upgrade.dialog.UpgradeDialog
import com.brivonex.upgrade_export.service.UpgradeService
import com.brivonex.utils.app.AppUtils

/*
 * 描述：     启动更新
 */

class UpgradeServiceImp : UpgradeService {

    /**
     * This is assigned only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var upgradeRepository: UpgradeRepository

    /**
     * Each call replaces the repository with a new instance.
     */
    override fun init(context: Context?) {
        upgradeRepository = UpgradeRepository()
    }

    /**
     * isNeedToast only controls the "already latest" toasts; dialogs and downloads happen either
     * way.
     */
    override fun checkUpgrade(activity: Activity, isNeedToast: Boolean) {
        // This is read once, before the request, so the comparison uses the running build's
        // version name.
        val appVersionName = AppUtils.getAppVersionName(activity) //当前的版本信息

        UpgradeChecker.subscribe(upgradeRepository.fetchUpgrade(), object : UpgradeRxObserver<UpgradeData>() {
            override fun onSucceed(t: UpgradeData?) {
                val data: UpgradeData? = t
                // A null payload ends the check silently, with no toast even when isNeedToast is
                // true.
                if (data != null) {
                    val needUpgrade =
                        AppUtils.isVersionGreater(appVersionName, data.version) //true 需要升级，false 当前即最新版本号
                    if (needUpgrade) {
                        when {
                            // Mode 3 honours a stored ignore flag. With the flag unset, the dialog
                            // shows on every check. With it set, the dialog returns only when the
                            // server version is greater than the stored ignored version name.
                            data.forceUpdate == 3 -> {
                                // A null from getBoolean counts as not ignored.
                                if (!(PrefsHelper.getBoolean(
                                        key = "upgrade_ignore_update",
                                        default = false
                                    ) ?: false)
                                ) {
                                    showDialog(data, activity)
                                } else {
                                    //判断忽略的版本号 与 data.version
                                    val needInvalidIgnore = AppUtils.isVersionGreater(
                                        PrefsHelper.getString(
                                            "upgrade_version_name",
                                            default = "1.0.0"
                                        ) as String, data.version
                                    )
                                    //true则升级比上一次版本号高，false则升级和上一次版本号一样（本次升级没意义）
                                    if (needInvalidIgnore) {
                                        //保存仅此版本不在提醒，设置为false
                                        PrefsHelper.setBoolean(
                                            key = "upgrade_ignore_update",
                                            value = false
                                        )
                                        //保存忽略的版本号为空
                                        PrefsHelper.setString(
                                            key = "upgrade_version_name",
                                            value = ""
                                        )
                                        // Both the flag and the stored name are cleared before
                                        // showing, so the ignore choice no longer applies to this
                                        // version.
                                        showDialog(data, activity)
                                    }
                                }
                            }
                            // Mode 2 acts only on Wi-Fi; without Wi-Fi this check does nothing.
                            data.forceUpdate == 2 -> {
                                if (AppUtils.isWifiConnected(activity)) {
                                    val installUrl =
                                        PrefsHelper.getString(
                                            "upgrade_silent_update_install_path",
                                            default = ""
                                        ) as String
                                    // An empty saved install path leads to startDownload; a
                                    // non-empty one shows the dialog instead.
                                    if (installUrl.isEmpty()) { //新一个版本
                                        val uploadDialog = UpgradeDialog(data, activity, R.style.upgrade_dialog)
                                        uploadDialog.startDownload(installUrl)
                                    } else {
                                        showDialog(data, activity)
                                    }
                                }
                            }
                            // Mode 4 follows the same ignore logic as mode 3 but uses its own flag
                            // key. Instead of a dialog, it hands off to checkDownloadPermission.
                            data.forceUpdate == 4 -> {
                                if (!(PrefsHelper.getBoolean(
                                        key = "upgrade_silent_ignore_update",
                                        default = false
                                    ) ?: false)
                                ) {
                                    val uploadDialog = UpgradeDialog(data, activity, R.style.upgrade_dialog)
                                    uploadDialog.checkDownloadPermission(activity)
                                } else {
                                    //判断忽略的版本号 与 data.version
                                    val needInvalidIgnore = AppUtils.isVersionGreater(
                                        PrefsHelper.getString(
                                            "upgrade_version_name",
                                            default = "1.0.0"
                                        ) as String, data.version
                                    )
                                    //true则升级比上一次版本号高，false则升级和上一次版本号一样（本次升级没意义）
                                    if (needInvalidIgnore) {
                                        //保存仅此版本不在提醒，设置为false
                                        PrefsHelper.setBoolean(
                                            key = "upgrade_silent_ignore_update",
                                            value = false
                                        )
                                        //保存忽略的版本号为空
                                        PrefsHelper.setString(
                                            key = "upgrade_version_name",
                                            value = ""
                                        )
                                        //清除之前下载的路径，类似于清除记录
                                        PrefsHelper.setString(
                                            key = "upgrade_silent_ignore_update_install_path",
                                            value = ""
                                        )
                                        // By this point the reset has also blanked
                                        // "upgrade_silent_ignore_update_install_path".
                                        val uploadDialog = UpgradeDialog(data, activity, R.style.upgrade_dialog)
                                        uploadDialog.checkDownloadPermission(activity)
                                    }
                                }
                            }
                            else -> {
                                // Any forceUpdate value other than 2, 3 or 4 shows the dialog
                                // without checking preferences.
                                showDialog(data, activity)
                            }
                        }
                    } else {
                        // Reached when isVersionGreater returns false for the current and server
                        // versions.
                        if (isNeedToast) {
                            ToastUtils.show("当前已是最新版本")
                        }
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                // The base handling runs first, then the code and message are logged.
                super.onError(code, message)
                LogUtils.i("code: $code  message: $message")
                if (isNeedToast) {
                    // Only code 30002 is reported as up to date; other errors give the user no
                    // message.
                    if (code == 30002) {
                        ToastUtils.show("当前已是最新版本")
                    }
                }
            }

            // All outcomes are already handled in onSucceed and onError.
            override fun onCompleted() {}

        })
    }

    /**
     * Any exception while building or showing the dialog is printed and swallowed, so it never
     * reaches the subscriber callback.
     */
    private fun showDialog(data: UpgradeData, activity: Activity) {
        try {
            val uploadDialog = UpgradeDialog(data, activity, R.style.upgrade_dialog)
            uploadDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
