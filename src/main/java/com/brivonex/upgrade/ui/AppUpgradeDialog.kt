/*
 * Runs one step of a dialog chain that checks for an app upgrade and, when needed, shows a dialog
 * that downloads and installs the new APK. intercept stores the chain and fetches upgrade data.
 * The success callback compares versions, the update type, the toast and resume-from-background
 * flags and the cancel records kept in DataUtil, then either shows the dialog or calls
 * mChain.process() straight away. The confirm button downloads through InstallUtils, moving the
 * progress bar, then asks for install permission and installs; the silent types only store the APK
 * path. Every dismissal advances the chain through onDismiss, so intercept must run before
 * anything that reads mChain.
 */
package com.brivonex.upgrade.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.ParcelFormatException
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elvishew.xlog.XLog
import com.maning.updatelibrary.InstallUtils
import com.brivonex.commres.dialog.CustomDialogFragment
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.dialog.chain.DialogInterceptor
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.service.app.AppConfig
import com.brivonex.service.app.AppManager
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.upgrade.R
import com.brivonex.upgrade.data.COMMON_UPDATE
import com.brivonex.upgrade.data.FORCE_UPDATE
import com.brivonex.upgrade.data.IGNORE_UPDATE
import com.brivonex.upgrade.data.SILENT_IGNORE_UPDATE
import com.brivonex.upgrade.data.SILENT_UPDATE
import com.brivonex.upgrade.data.UpgradeData
import com.brivonex.upgrade.net.AppUpgradeNetHelper
import com.brivonex.upgrade.net.AppUpgradeRxObserver
import com.brivonex.upgrade.net.UpgradeRepository
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.singleton.BaseSingleton

class AppUpgradeDialog : CustomDialogFragment(), DialogInterceptor {
    val TAG = AppUpgradeDialog::class.java.simpleName
    /**
     * Set only when a fetch returns a non-empty download URL. isForceUpdate may rewrite its
     * forceUpdate field to FORCE_UPDATE.
     */
    var mUpgradeData: UpgradeData? = null
    /**
     * Assigned in intercept. getCurActivity, showDialog, onDismiss and the network callbacks read
     * it, so any of them running before intercept throws UninitializedPropertyAccessException.
     */
    lateinit var mChain: DialogChain

    /**
     * When true, "already the latest version" toasts appear, and the dialog skips the stored
     * cancel records by going through showForceUpgradeDialog.
     */
    var mNeedShowToast = false
    /**
     * When true, showDialog is reached only if isForceUpdate() returns true, whichever show method
     * is called.
     */
    var mIsResumeFromBack = false

    /**
     * Created on the first fetch and reused by every retry.
     */
    val mUpgradeRepository: UpgradeRepository by lazy { UpgradeRepository() }
    /**
     * 进度条
     */
    var mProgressBar: ProgressBar? = null

    /**
     * Kept as a field so the download and permission callbacks can disable it and relabel it
     * outside onViewCreated.
     */
    var mTvSure:TextView? = null

    companion object: BaseSingleton<AppUpgradeDialog>() {
        override fun creator(): AppUpgradeDialog = AppUpgradeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.upgrade_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout's own background and shape show
        // through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.upgrade_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,  savedInstanceState)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        mProgressBar = view.findViewById(R.id.progressbar)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        mTvSure = view.findViewById<TextView>(R.id.tv_sure)
        val tvVersionName = view.findViewById<TextView>(R.id.tv_version_name)

        tvVersionName.text = mUpgradeData?.version
        tvDesc.text = mUpgradeData?.description
        // Makes a long description scroll inside the TextView instead of growing the dialog.
        tvDesc.movementMethod = ScrollingMovementMethod.getInstance()

        // Back presses and outside taps cannot close the dialog, so it closes only through
        // explicit dismiss calls, and each one advances the chain in onDismiss.
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }

        // isForceUpdate may mark the data as forced here when the installed version is below
        // allowLowestVersion, and then the cancel button is hidden.
        if (isForceUpdate()) {
            tvCancel.gone()
        } else {
            tvCancel.visible()
        }

        tvCancel.setOnClickListener {
            // In the forced branch, cancelling closes the dialog and finishes the whole activity
            // stack.
            if (isForceUpdate()) {
                dialog?.dismiss()
                AppManager.getInstance().finishActivityStack()
            } else {
                //记录用户取消的版本
                if(mUpgradeData?.forceUpdate == IGNORE_UPDATE){
                    // The version is written to a key for this update type and also to the shared
                    // "upgrade_version_name"; checkShowUpgradeAlert reads both. FORCE_UPDATE and
                    // SILENT_UPDATE record nothing.
                    DataUtil.setString("upgrade_ignore_update", mUpgradeData!!.version)
                    DataUtil.setString("upgrade_version_name", mUpgradeData!!.version)
                }else if(mUpgradeData?.forceUpdate == SILENT_IGNORE_UPDATE){
                    DataUtil.setString("silent_ignore_update", mUpgradeData!!.version)
                    DataUtil.setString("upgrade_version_name", mUpgradeData!!.version)
                }else if(mUpgradeData?.forceUpdate == COMMON_UPDATE){
                    DataUtil.setString("common_upgrade_cancel_key", mUpgradeData!!.version)
                    DataUtil.setString("upgrade_version_name", mUpgradeData!!.version)
                }

                // Dismissing triggers onDismiss, which passes control to the next chain step.
                dialog?.dismiss()
            }
        }

        mTvSure?.setOnClickListener {
            // No runtime permission is requested; the download starts at once with an empty
            // apkPath.
            checkDownloadPermission()
        }
    }

    /**
     * 检查下载权限
     */
    fun checkDownloadPermission() {

        XLog.tag(TAG).d("没有获取权限，直接用内部存储")
        // The empty apkPath goes to InstallUtils.setApkPath. It is also the fallback path handed
        // to openInstallSettingPage when the callback's path is null.
        startDownload("")

    }

    /**
     * 开始下载App
     */
    fun startDownload(apkPath: String) {
        XLog.tag(TAG).d("startDownload, apkPath: $apkPath")

        // Without a URL there is nothing to download; the toast shows and the dialog stays open.
        if (mUpgradeData?.downloadUrl.isNullOrEmpty()) {
            ToastUtils.show("App下载链接为空")
            return
        }

        // The callbacks only update the progress bar and the confirm button. Installing is left to
        // downloadApkFinished.
        InstallUtils.with(AppConfig.application)
            .setApkUrl(mUpgradeData?.downloadUrl)
            .setApkPath(apkPath)
            .setCallBack(object : InstallUtils.DownloadCallBack {
                override fun onStart() {
                    XLog.tag(TAG).d("startDownload, onStart")
                    mProgressBar?.visible()
                    // Disabling confirm stops a second tap from starting a parallel download.
                    mTvSure?.isEnabled = false
                    mTvSure?.text = "正在下载"
                }

                override fun onComplete(path: String?) {
                    XLog.tag(TAG).d("startDownload, onComplete")
                    downloadApkFinished(path, apkPath)
                }

                override fun onLoading(total: Long, current: Long) {
                    // Percentage in whole numbers by Long division. For example, current 512 and
                    // total 2048 give 512*100/2048 = 25.
                    val cc = current * 100 / total // 当前百分比
                    XLog.tag(TAG).d("startDownload, apk下载：$cc")
                    mProgressBar?.progress = cc.toInt()
                }

                override fun onFail(e: java.lang.Exception?) {
                    XLog.tag(TAG).d("startDownload, onFail: ${e?.let { e.printStackTrace() }}")
                    // Failure puts the button back to its idle label and hides the progress bar,
                    // so the user can try the download again.
                    mTvSure?.isEnabled = true
                    mTvSure?.text = "立即升级"
                    mProgressBar?.progress = 0
                    mProgressBar?.gone()

                    e?.let {
                        ToastUtils.show(it.message)
                    }
                }

                override fun cancle() {
                    XLog.tag(TAG).d("startDownload, cancel")
                    // Cancellation resets the UI the same way as failure.
                    mTvSure?.isEnabled = true
                    mTvSure?.text = "立即升级"
                    mProgressBar?.progress = 0
                    mProgressBar?.gone()
                }
            })
            .startDownload()
    }

    /**
     * 下载完成
     */
    fun downloadApkFinished(path: String?, apkPath: String) {
        XLog.tag(TAG).d("downloadApkFinished")
        // With no live host activity, install permission cannot be requested. If the fragment is
        // no longer added, onDismiss will not fire again, so the chain is advanced here; if it is
        // still added, its later dismissal advances the chain.
        if (getCurActivity() == null) {
            //传递（仍附着时由 onDismiss 传递）
            if (!isAdded) {
                mChain.process()
            }
            return
        }
        InstallUtils.checkInstallPermission(getCurActivity(), object : InstallUtils.InstallPermissionCallBack {
            override fun onGranted() {
                XLog.tag(TAG).d("downloadApkFinished onGranted")
                mTvSure?.isEnabled = true
                mTvSure?.text = "立即升级"

                // SILENT_UPDATE stores the APK path and returns without installing or dismissing.
                if (mUpgradeData?.forceUpdate == SILENT_UPDATE) {//只保存安装包路径，不安装
                    path?.let {
                        DataUtil.setString("silent_update_install_path", it)
                    }
                    return
                } else if (mUpgradeData?.forceUpdate == SILENT_IGNORE_UPDATE) {//保存安装包路径后再判断是否弹窗
                    path?.let {
                        DataUtil.setString("silent_ignore_update_install_path", it)
                    }
                    showCommonUpgradeDialog()
                    return
                }
                // After the install starts, a non-forced dialog is dismissed. A forced one stays
                // up with confirm enabled again.
                toInstallApk(path)
                if (!isForceUpdate()) {
                    dialog?.dismiss()
                }
            }

            override fun onDenied() {
                XLog.tag(TAG).d("downloadApkFinished onDenied")
                // The alert needs a live activity. Its "settings" button passes the downloaded
                // path, or apkPath when the path is null.
                val curActivity = getCurActivity() ?: return
                AlertDialog.Builder(curActivity)
                    .setTitle("温馨提示")
                    .setMessage("必须授权才能安装应用，请设置允许安装").setNegativeButton("取消", null)
                    .setPositiveButton("设置") { dialog, which -> openInstallSettingPage(path ?: apkPath) }
                    .create()
                    .show()
            }
        })
    }

    fun openInstallSettingPage(apkPath: String) {
        // Same flow as the granted branch of downloadApkFinished, used once the user returns from
        // the install-permission settings screen.
        XLog.tag(TAG).d("openInstallSettingPage")
        if (getCurActivity() == null) {
            return
        }
        InstallUtils.openInstallPermissionSetting(getCurActivity(), object : InstallUtils.InstallPermissionCallBack {
            override fun onGranted() {
                toInstallApk(apkPath)
                if (!isForceUpdate()) {
                    dialog?.dismiss()
                }
            }

            override fun onDenied() {
                XLog.tag(TAG).d("openInstallSettingPage onDenied")
                ToastUtils.show("很遗憾，没有权限，我们给您安装不了最新版本...")
            }
        })
    }

    fun toInstallApk(path: String?) {
        XLog.tag(TAG).d("toInstallApk")
        // Does nothing without a live activity or with a null path.
        if (getCurActivity() == null) {
            return
        }

        path?.let {
            InstallUtils.installAPK(getCurActivity(), it, object : InstallUtils.InstallCallBack {
                override fun onSuccess() {
                    ToastUtils.show("正在安装程序")
                    XLog.tag(TAG).d("toInstallApk onSuccess")
                }

                override fun onFail(e: Exception?) {
                    XLog.tag(TAG).d("toInstallApk onFail: ${e?.let { e.printStackTrace() }}" )
                    // When the installer fails, the download URL is opened for a browser download
                    // instead. requireContext needs the fragment to still be attached.
                    ToastUtils.show("安装失败，为您转为使用浏览器更新\"爱问医生\"app")
                    InstallUtils.installAPKWithBrower(requireContext(), mUpgradeData?.downloadUrl)
                }
            })
        }
    }

    fun getCurActivity(): Activity? {
        // Prefers the chain's activity, then the host activity of the chain's fragment. Each is
        // accepted only if it is neither destroyed nor finishing; otherwise the result is null and
        // the install steps return early.
        if (mChain.activity != null && !mChain.activity!!.isDestroyed && !mChain.activity!!.isFinishing) {
            return mChain.activity
        }

        if (mChain.fragment != null && mChain.fragment!!.activity != null && !mChain.fragment!!.requireActivity().isDestroyed && !mChain.fragment!!.requireActivity().isFinishing) {
            return mChain.fragment!!.activity
        }

        return null
    }

    override fun onPause() {
        super.onPause()
        // When the host activity is finishing or destroyed, dismissing here also advances the
        // chain through onDismiss.
        if (activity?.let { return@let it.isFinishing || it.isDestroyed } == true) {
            dialog?.dismiss()
        }
    }

    fun isForceUpdate(): Boolean {
        try {
            // Side effect: if the installed version is below allowLowestVersion, forceUpdate is
            // rewritten to FORCE_UPDATE and stays that way for every later check. For example,
            // installed 1.0.0 with allowLowestVersion 1.2.0 makes a COMMON_UPDATE forced. Only
            // ParcelFormatException is caught.
            val currentAppVersion = AndroidUtil.get().getAppVersionName(AppConfig.application)
            if (AndroidUtil.get().checkNeedUpgrade(currentAppVersion, mUpgradeData?.allowLowestVersion)) {
               mUpgradeData?.apply {
                   forceUpdate = FORCE_UPDATE
               }
            }
        } catch (e: ParcelFormatException) {
            e.printStackTrace()
        }
        return mUpgradeData?.forceUpdate == FORCE_UPDATE
    }

    /**
     * 显示强制更新弹窗提示
     */
    fun showForceUpgradeDialog() {
        // Unlike showCommonUpgradeDialog, this never consults checkShowUpgradeAlert, so stored
        // cancel records cannot suppress it.
        if (mIsResumeFromBack) {
            if (isForceUpdate()) {
                showDialog()
            }
        } else {
            showDialog()
        }
    }

    /**
     * 显示可取消的更新弹窗提示
     */
    fun showCommonUpgradeDialog() {
        //若有Toast 要提示，则强制弹出
        if(mNeedShowToast){
            // The toast flag shows the dialog even for a version the user already cancelled.
            showForceUpgradeDialog()
        } else { //按照正常逻辑判断弹框
            // Stored cancel records decide here; the background-resume rule then applies as in
            // showForceUpgradeDialog.
            if(checkShowUpgradeAlert()){
                if (mIsResumeFromBack) {
                    if (isForceUpdate()) {
                        showDialog()
                    }
                } else {
                    showDialog()
                }
            }
        }
    }

    private fun showDialog(){
        // Shows through the activity's fragment manager if the chain has an activity, otherwise
        // through the chain fragment's child manager. If the dialog is already showing, nothing
        // happens, because its own dismissal will advance the chain.
        mChain.activity?.let {
            if(dialog?.isShowing == true){
                return
            }
            showAllowingStateLoss(it.supportFragmentManager, "AppUpgradeDialog")
            return
        }

        mChain.fragment?.let {
            if(dialog?.isShowing == true){
                return
            }
            showAllowingStateLoss(it.childFragmentManager, "AppUpgradeDialog")
            return
        }
        // With no host to show on, the chain moves on so it does not stall.
        mChain.process()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismiss path ends here, so the next chain step runs exactly when this dialog
        // closes.
        mChain.process()
    }

    override fun onStart() {
        // Window attributes are set before super.onStart. Width is the screen width minus 60dp: a
        // 1080px screen at density 3 gives 1080 - 180 = 900px. The background is dimmed to 0.7.
        val window: Window? = dialog?.window

        var lp: WindowManager.LayoutParams? = window?.attributes
        lp?.let {
            it.gravity = Gravity.CENTER              //位置
            it.dimAmount = 0.7f
            it.width = DensityUtil.getScreenWidth(requireContext()) - DensityUtil.dip2px(requireContext(), 60f)      //宽度
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT             //高度
        }
        dialog?.window?.attributes = lp

        super.onStart()
    }


    override fun intercept(chain: DialogChain) {
        // Entry point from the chain. The chain is stored first because every later callback reads
        // mChain.
        mChain = chain

        getNetAppUpgradeInfo()
    }

    fun getNetAppUpgradeInfo(retryTimes: Int = 0){
        // Read once per attempt and compared with the server's version in onSucceed.
        val currentAppVersion = AndroidUtil.get().getAppVersionName(AppConfig.application)
        AppUpgradeNetHelper.toSubscribe(mUpgradeRepository.checkUpgrade(), object : AppUpgradeRxObserver<UpgradeData>(){
            override fun onSucceed(data: UpgradeData?) {

                // No data or no URL means nothing to offer, so the chain moves on at once.
                if (data == null || data.downloadUrl.isNullOrEmpty()) { //空则直接传递出去
                    mChain.process()

                    if (mNeedShowToast) {
                        if (data?.downloadUrl.isNullOrEmpty()) {
                            ToastUtils.show("当前已是最新版本")
                        }
                    }

                } else {
                    // Stored before the show methods run, because they and checkShowUpgradeAlert
                    // read mUpgradeData.
                    mUpgradeData = data

                    if (AndroidUtil.get().checkNeedUpgrade(currentAppVersion, data.version)) { //需要更新

                        // FORCE_UPDATE skips the cancel records, and COMMON_UPDATE respects them.
                        // The remaining types show a dialog only when the installed version is
                        // below allowLowestVersion or the toast flag is set; otherwise the chain
                        // moves on.
                        when(data.forceUpdate){
                            FORCE_UPDATE ->{
                                showForceUpgradeDialog()
                            }
                            COMMON_UPDATE ->{
                                showCommonUpgradeDialog()
                            }
                            else -> {
                                //强制升级或需要提示时才弹窗
                                if (isForceUpdate() || mNeedShowToast) {
                                    showCommonUpgradeDialog()
                                } else {
                                    mChain.process()
                                }
                            }
                        }
                    } else {
                        // Already up to date: an optional toast, then the chain moves on.
                        if (mNeedShowToast) {
                            ToastUtils.show("当前已是最新版本")
                        }
                        mChain.process()
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                XLog.tag(TAG).e("code: $code  message: $message")

                // This code is handled like the up-to-date case, and 20001 passes on silently.
                if(code == 30002){
                    if (mNeedShowToast) {
                        ToastUtils.show("当前已是最新版本")
                    }
                    mChain.process()
                    return
                }else if(code == 20001){
                    mChain.process()
                    return
                }

                // Network failures are not retried: a toast, then the chain moves on.
                if(code == 1001){
                    ToastUtils.show("网络连接异常，请检查您的网络状态")
                    mChain.process()
                    return
                }

                    // Any other error retries with a higher count. Starting from 0, the counts
                    // reach 1 and 2 (two retries), and 3 stops, so there are at most three
                    // requests in total before the chain moves on.
                    val times = retryTimes + 1
                    if(times < 3){
                        //重试
                        getNetAppUpgradeInfo(times)
                    } else {
                        mChain.process()
                    }

            }

            override fun onCompleted() {

            }
        })
    }


    /**
     * Returns true when nothing was ever cancelled, or when the stored version and the
     * type-specific cancelled version are both older than the server version; otherwise false. For
     * example, if COMMON_UPDATE 2.0.0 was cancelled, a server version of 2.1.0 shows the dialog
     * and 2.0.0 does not. Requires mUpgradeData to be set.
     */
    fun checkShowUpgradeAlert(): Boolean {

        val versionName = DataUtil.getString("upgrade_version_name", "")
        if(versionName.isNullOrEmpty()){
            return true
        }

        if (AndroidUtil.get().checkNeedUpgrade(versionName, mUpgradeData!!.version)) {//数据库版本号 小于 当前最新版本
            //判断是否选择忽略更新
            var upgradeIgnoreUpdateKey = "" // 用户选择忽略更新的版本号
            if( mUpgradeData?.forceUpdate == IGNORE_UPDATE){
                upgradeIgnoreUpdateKey = DataUtil.getString("upgrade_ignore_update", "").toString()
            } else if (mUpgradeData?.forceUpdate == SILENT_IGNORE_UPDATE) {
                upgradeIgnoreUpdateKey = DataUtil.getString("silent_ignore_update", "").toString()
            } else if(mUpgradeData?.forceUpdate == COMMON_UPDATE){
                upgradeIgnoreUpdateKey = DataUtil.getString("common_upgrade_cancel_key", "").toString()
            }

            // An empty key means this update type was never cancelled, even when another type was,
            // so the dialog is shown.
            if (upgradeIgnoreUpdateKey.isNullOrEmpty()) { //用户没有选择过  忽略此版本更新
                return true
            }

            if (AndroidUtil.get().checkNeedUpgrade(upgradeIgnoreUpdateKey, mUpgradeData!!.version)) { //若此版本小于最新版本，则提示升级
                return true
            }

        }

        return false
    }

    /**
     * 设置是否需要 Toast 提示，为 true 时有新版本即弹窗
     */
    fun setNeedShowToast(needShowToast: Boolean): AppUpgradeDialog {
        // Returns this for chaining. It must be set before intercept, since the fetch callbacks
        // read it.
        this.mNeedShowToast = needShowToast
        return this
    }

    /**
     * 设置是否为回到前台的场景，此时只在强制升级时弹窗
     */
    fun setResumeFromBackScene(resumeFromBack: Boolean): AppUpgradeDialog {
        // Returns this for chaining. It must be set before intercept so the show methods restrict
        // the dialog to forced updates.
        this.mIsResumeFromBack = resumeFromBack
        return this
    }


}
