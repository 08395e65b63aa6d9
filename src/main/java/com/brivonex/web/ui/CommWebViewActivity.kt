/*
 * Hosts an H5 page in a WebView and answers the page's requests for native features: file, image
 * and video choosing, camera and microphone grants, sharing, QR codes, CA certificate download,
 * audio recording and toolbar buttons. The page reaches the activity through CommBindingJs, and
 * the activity answers by calling named page handlers through webView.callHandler, often with a
 * handler name the page supplied. File choosing runs through one shared callback, mCallback, which
 * the picker paths fill with Uris or answer with null and then clear, so the next chooser request
 * is accepted. Face-verify pages take a separate path that parks the web permission request or
 * chooser callback in fields until the needed runtime permissions are granted. EventBus events
 * delivered on the main thread, and activity results, feed further data back into the page.
 */
package com.brivonex.web.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import cn.org.bjca.sdk.core.kit.BJCASDK

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.course_export.event.ShareCourseEvent
import com.brivonex.course_export.event.SharePrefectureEvent
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.DisplayUtils
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.SynchronousCaCallback
import com.brivonex.media.audio.RecorderHelper
import com.brivonex.media.audio.listener.RecorderHelperListener
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.share.data.ShareInfo
import com.brivonex.share.event.ShareWebListen
import com.brivonex.share.ui.ShareDialog
import com.brivonex.share.ui.WebShareDialog
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.file.AppDirConst
import com.brivonex.utils.file.FileProviderUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.utils.os.DensityUtil
import com.brivonex.web.R
import com.brivonex.web.data.Button
import com.brivonex.web.data.TitleItem
import com.brivonex.web.databinding.WebCommWebViewBinding
import com.brivonex.web.js.CommBindingJs
import com.brivonex.web.net.WebViewModel
import com.brivonex.web.sdk.WBH5FaceVerifySDK
import com.brivonex.web.utils.WebHtmlUtil
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.web_export.WebViewSetting
import com.brivonex.web_export.event.CustomUrlEvent
import com.brivonex.web_export.event.PhraseSelectEvent
import com.brivonex.web_export.event.ScanSuccessEvent
import com.brivonex.web_export.event.WebEvent
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService

import doctor.electronic.prescription_export.constant.ElectronicConst
import doctor.electronic.prescription_export.constant.YwxManager

import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.isActive

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

@BindEventBus
@Route(path = "/web/CommWebViewActivity")
class CommWebViewActivity : BaseBindingTitleActivity<WebCommWebViewBinding>() {

    /**
     * Injected router arguments; initView reads h5_url, h5_title and IS_SEND_FELDSHER_TOKEN from
     * it, falling back to "", "" and false when the bundle or a key is missing.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Used only through safe calls, so without an injected service bindWeiboAuth does nothing
     * after showing its loading dialog and onActivityResult skips the forward.
     */
    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    /**
     * Raw URL from the router bundle; initWebView passes it through WebHtmlUtil.getAppUrl before
     * loading, so the loaded URL can differ from this value.
     */
    private var mJumpUrl = ""
    /**
     * Cleared in onDestroy and exposed through getMIsSendFeldsherToken and
     * setMIsSendFeldsherToken.
     */
    internal var mIsSendFeldsherToken: Boolean = false

    companion object {
        /**
         * These three strings are tags passed to reqTakePhotoPermission and requestAudioPermission
         * to choose what happens after a grant; they are not Android permission names.
         */
        const val FACE_RECOGNITION_REQ_PERMISSION = "FACE_RECOGNITION_REQ_PERMISSION"
        const val RECORD_AUDIO_REQ_PERMISSION = "RECORD_AUDIO_REQ_PERMISSION"
        const val WEB_REQ_PERMISSION = "WEB_REQ_PERMISSION"
        /**
         * Request codes for startActivityForResult; onActivityResult treats all four alike, and
         * only REQUEST_CODE_VIDEO and REQUEST_CODE_PICK_FILE are started in this class. They
         * differ from the 188, 10000 and 17 codes also handled there.
         */
        const val REQUEST_CODE_VIDEO = 1000000
        const val REQUEST_CODE_TAKE_PHOTO = 2000000
        const val REQUEST_CODE_PICK_IMG = 3000000
        const val REQUEST_CODE_PICK_FILE = 4000000
    }

    /**
     * Created in initWebView after loadUrl; its mNeedReload flag and mNeedReloadUrlList drive the
     * reloads in onResume, onReloadWebEvent and bindWeiboAuth.
     */
    private var mCommBindingJs: CommBindingJs? = null
    /**
     * Holds mCurrentUrl, which initWebView seeds with the first loaded URL and onResume compares
     * against the reload list.
     */
    private var myWebViewClient: MyWebViewClient? = null

    /**
     * Reads the router arguments, wires the title bar so its left button goes through jsGoBack
     * like the system back key, shows the close icon, then builds the WebView. initWebView has to
     * run after the extras are read, because it loads mJumpUrl.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        var jumpTitle = ""
        extras?.let {
            mJumpUrl = it.getString("h5_url", "")
            jumpTitle = it.getString("h5_title", "")
            mIsSendFeldsherToken = it.getBoolean("IS_SEND_FELDSHER_TOKEN", false)
        }
        XLog.d("jumpTitle:" + jumpTitle + ",  jumpUrl:" + mJumpUrl)
        val rootLayout = baseRootDelegate
        rootLayout.titleBar?.let { titleBar ->
            titleBar.title = jumpTitle
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    jsGoBack()
                }
            })
        }
        val ivFinish: ImageView? = rootLayout.ivFinish
        ivFinish?.let {
            it.visible()
            ivFinish.clickDelay {
                // The close icon gives the page the first say: when the page has registered a back
                // handler name through setIsGoBack, that handler is called instead of finishing.
                // Unlike jsGoBack, mNeedFinishWebView is not checked here.
                if (mIsGoBack.isNotEmpty()) {
                    mBinding.webView.callHandler(mIsGoBack, null as Array<Any>?)
                } else {
                    finish()
                }
            }
        }
        KeyboardUtil.fixAndroidBug5497(this)
        initWebView()
    }


    /**
     * The WebViewClient and WebChromeClient are installed before loadUrl so the first load already
     * reports progress and title, and mCurrentUrl is set right after loading so onResume has a URL
     * to compare.
     */
    private fun initWebView() {
        val webView = mBinding.webView
        WebViewSetting.setDefaultWebSettings(this, webView)
        myWebViewClient = MyWebViewClient(this)
        webView.webViewClient = myWebViewClient!!
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val progressBar = mBinding.progressBar
                progressBar.progress = newProgress
                // The bar hides once progress reaches 100 and shows again for any later load that
                // reports less.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                val titleBar = baseRootDelegate.titleBar
                titleBar?.title = title
            }

            // Fullscreen video from the page: the custom view is moved into flContainer while the
            // WebView is hidden, and fullScreenSwitch flips the orientation; onHideCustomView
            // flips it back and empties the container.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                fullScreenSwitch()
                mBinding.webView.visibility = View.GONE
                mBinding.flContainer.visibility = View.VISIBLE
                mBinding.flContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                fullScreenSwitch()
                mBinding.flContainer.visibility = View.GONE
                mBinding.webView.visibility = View.VISIBLE
                mBinding.flContainer.removeAllViews()
                super.onHideCustomView()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // Only one chooser callback is held at a time; a request arriving while mCallback
                // is set returns true without storing the new callback.
                if (null != mCallback) {
                    return true
                }
                mCallback = callback
                val acceptTypes = fileChooserParams.acceptTypes
                if (acceptTypes.isNotEmpty()) {
                    val accept = acceptTypes[0]
                    if (accept.contains("video")) {
                        showVideoSelectDialog()
                    } else if (accept.contains("image")) {
                        val capture = fileChooserParams.isCaptureEnabled
                        if (capture) {
                            reqTakePhotoPermission(WEB_REQ_PERMISSION)
                        } else {
                            selectImg(true)
                        }
                    } else {
                        pickLocalFile()
                    }
                } else {
                    //腾讯刷脸的处理
                    if (WBH5FaceVerifySDK.getInstance()
                            .isTencentH5FaceVerify(webView, fileChooserParams, null)
                    ) {
                        // Face-verify requests with no accept types keep the callback and params
                        // here for enterOldModeFaceVerify, which runs only after storage, camera
                        // and audio permissions are all granted.
                        mFilePathCallback = callback
                        mFileChooserParams = fileChooserParams
                        //合作方需要自己获取存储权限 相机权限
                        requestCameraAndSomePermissions(false)
                    } else {
                        // No picker serves this request: the page hears it was cancelled and can choose again.
                        callback?.onReceiveValue(null)
                        mCallback = null
                    }
                }
                return true
            }

            // Every confirm() in the page is answered as OK without showing a dialog, so page code
            // that branches on the answer always takes the confirm branch.
            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                result?.confirm()
                return true
            }

            // Web permission grants: the request is parked in mRequest and granted later from a
            // permission callback. Face-verify origins ask for CAMERA, after which
            // enterTrtcFaceVerify grants; other origins ask for RECORD_AUDIO once per
            // audio-capture resource. A request from another origin with no audio-capture resource
            // is neither granted nor denied here.
            override fun onPermissionRequest(request: PermissionRequest?) {
                XLog.d("onPermissionRequest H5权限申请 ${request?.resources}")
                if (null == request) {
                    return
                }
                // A request whose origin is null is neither stored nor answered.
                if (request.origin != null) {
                    mRequest = request

                    //推荐使用腾讯云提供的H5方法进行判断
                    if (WBH5FaceVerifySDK.getInstance()
                            .isTencentH5FaceVerify(request.origin.toString())
                    ) {
                        XLog.d("onPermissionRequest 发起腾讯h5刷脸的相机授权")
                        //腾讯H5刷脸必须授权相机权限
                        reqTakePhotoPermission(FACE_RECOGNITION_REQ_PERMISSION)
                    } else { //webView访问录音权限
                        request.resources.forEach { resource ->
                            if (resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                                requestAudioPermission(RECORD_AUDIO_REQ_PERMISSION)
                            }
                        }
                    }
                }
            }

            // Legacy single-Uri chooser hook, acted on here only for face-verify pages; it stores
            // the callback and accept type and passes isBelowApi21 = true, so
            // enterOldModeFaceVerify takes the recordVideoForApiBelow21 branch. Other accept types
            // are ignored.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                XLog.d("openFileChooser-------")

                //腾讯h5刷脸时的方法处理
                if (WBH5FaceVerifySDK.getInstance()
                        .isTencentH5FaceVerify(null, null, acceptType)
                ) {
                    mUploadMsg = uploadMsg
                    mAcceptType = acceptType
                    //合作方需要自己获取存储权限 相机权限
                    requestCameraAndSomePermissions(true)
                }
            }
        }
        // Applied after the client objects are installed and before the first load.
        WBH5FaceVerifySDK.getInstance()
            .setWebViewSettings(mBinding.webView, applicationContext)
        // The URL actually loaded comes from WebHtmlUtil.getAppUrl, not mJumpUrl directly, and
        // that same value is stored as mCurrentUrl.
        val newUrl = WebHtmlUtil.get()
            .getAppUrl(mJumpUrl, this)
        XLog.d("newUrl=====$newUrl")
        webView.loadUrl(newUrl!!)
        myWebViewClient!!.mCurrentUrl = newUrl
        mCommBindingJs = CommBindingJs(this)
        webView.addJavascriptObject(mCommBindingJs, null)
        // Progress is reset to 0 out of 100 after loadUrl; onProgressChanged updates it from then
        // on.
        val progressBar = mBinding.progressBar
        progressBar.max = 100
        progressBar.progress = 0
    }

    /**
     * Chooses the opposite of the current orientation, so showing and hiding a fullscreen view
     * each flip it once and two calls in a row return to the start. When onConfigurationChanged is
     * delivered for the new orientation, it sets the matching window fullscreen flags.
     */
    fun fullScreenSwitch() {
        //全屏状态判断
        requestedOrientation = if (DensityUtil.isLandscape(this)) {
            //当前为横屏 竖屏切换
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }


    /**
     * Switches the base layout straight to its content state; nothing is fetched here.
     */
    override fun initData() {
        baseRootDelegate.showContent()
    }


    /**
     * Renders url as a QR code in a dialog 80% of the screen wide, with a bitmap 250 dp square
     * converted to pixels. Download saves that bitmap when encoding produced one and falls back to
     * downloadImg(url) otherwise. A null url leaves the image empty and makes download only close
     * the dialog.
     */
    fun showQRCodeDialog(url: String?) {
        CommDialog.Builder(this)
            .setDialogView(R.layout.web_qr_code_dialog)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog, view, i ->
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                val tvDownload = view.findViewById<TextView>(R.id.tv_download)
                val ivCodeImg = view.findViewById<ImageView>(R.id.iv_code)
                var bitmap: Bitmap? = null
                url?.let {
                    bitmap =
                        QRCodeEncoder.syncEncodeQRCode(url, DisplayUtils.dpToPx(this, 250f))
                    ivCodeImg.setImageBitmap(bitmap)
                }
                ivClose.clickDelay {
                    dialog.dismiss()
                }
                tvDownload.clickDelay {
                    url?.let {
                        if (bitmap != null) {
                            saveImage("", false, bitmap)
                        } else {
                            downloadImg(url)
                        }
                    }
                    dialog.dismiss()
                }
            }
            .setCancelableOutSide(true)
            .show()
    }

    /**
     * Saving runs only when the storage permission is fully granted: a given bitmap is saved
     * directly, otherwise url is fetched through downloadImg with needResetWH passed along. A
     * partial grant does nothing and shows no message.
     */
    fun saveImage(
        url: String,
        needResetWH: Boolean? = false,
        bitmap: Bitmap? = null,
    ) {
        XXPermissions.with(this)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        if (bitmap != null) {
                            BitmapUtil.saveBitmap(bitmap, this@CommWebViewActivity)
                            showToast("保存成功")
                        } else {
                            downloadImg(url, needResetWH)
                        }

                    }
                }
            })
    }

    /**
     * Fetches the image as a bitmap; the listener object receives needResetWH and this activity
     * and handles the result.
     */
    fun downloadImg(url: String?, needResetWH: Boolean? = false) {

        IAskImageLoader.downloadOnlyImageToBitmap(url, CommWebViewActivityDownloadImgListener(needResetWH, this))

    }

    /**
     * Compresses a bitmap to JPEG until it is no larger than 500 KB, decodes it back, and saves it
     * under imageName through IAskImageLoader in onPostExecute on the main thread. Nothing in this
     * class starts it.
     */
    inner class SaveAsyncTask(val imageName: String) : AsyncTask<Bitmap, Void, Bitmap>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Bitmap?): Bitmap? {
            var bitmap = params[0]
            val baos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            var options = 100
            // Integer KB check: a 600,000-byte result gives 585 and loops again, while 513,000
            // bytes gives 500 and stops. The first pass uses quality 100; the retries use 100, 90,
            // 80 and so on, because options drops only after each compress.
            while (baos.toByteArray().size / 1024 > 500) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
                baos.reset()//重置baos即清空baos
                bitmap?.compress(Bitmap.CompressFormat.JPEG, options, baos)//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10 //每次都减少10
            }
            // The returned bitmap is decoded from the compressed bytes, so it carries the JPEG
            // loss of the final quality rather than the original pixels.
            val isBm = ByteArrayInputStream(baos.toByteArray())
            return BitmapFactory.decodeStream(isBm, null, null)
        }

        override fun onPostExecute(result: Bitmap) {
            super.onPostExecute(result)
            IAskImageLoader.saveBitmap(result, imageName, this@CommWebViewActivity)
        }

    }


    /**
     * Name of a page handler that takes over back navigation; empty means no override. Set through
     * setIsGoBack and read by jsGoBack and the close icon.
     */
    private var mIsGoBack: String = ""
    /**
     * Kept so shareStudio builds the dialog once and shows the same instance on later calls.
     */
    private var mShareDialog: ShareDialog? = null

    /**
     * Does nothing unless mIsOnResume is true. The dialog is configured once with the
     * CLINIC_FITMENT share type and then reused.
     */
    fun shareStudio() {
        if (!mIsOnResume) {
            return
        }
        if (mShareDialog == null) {
            mShareDialog = ShareDialog()

            val bundle = Bundle()
            bundle.putString("key_share_type", "CLINIC_FITMENT")
            bundle.putString("KET_SHARE_NAME", "分享至")
            mShareDialog?.arguments = bundle

            mShareDialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        }
        if (mShareDialog != null) {
            mShareDialog?.show(supportFragmentManager, "ShareDialog")
        }
    }

    /**
     * msg is handed to WebShareDialog under "SHARE_MSG". When the user picks a target, WEI_BO
     * shares of VIDEO_ARTICLE or POPULAR_ARTICLE open native share screens; any other choice is
     * reported back to the page by calling the shareAction handler with the share type as a
     * string.
     */
    fun showShareDialog(msg: String) {
        if (!mIsOnResume) {
            return
        }
        val shareDialog = WebShareDialog()
        val bundle = Bundle()
        bundle.putString("SHARE_MSG", msg)
        shareDialog.arguments = bundle
        shareDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        shareDialog.setShareListen(object : ShareWebListen {
            override fun shareType(
                uuid: String?,
                shareAction: String?,
                shareInfo: ShareInfo?,
            ) {
                if (shareInfo?.type == "WEI_BO" && shareInfo.shareResource == "VIDEO_ARTICLE") {
                    goShareVideoActivity(shareInfo)
                } else if (shareInfo?.type == "WEI_BO" && shareInfo.shareResource == "POPULAR_ARTICLE") {
                    goShareActivity(shareInfo)
                } else {
                    val shareType = shareInfo?.type
                    // A null share type is sent as the text "null"; when shareAction is empty the
                    // choice is dropped.
                    if (!shareAction.isNullOrEmpty()) {
                        mBinding.webView.callHandler(shareAction, arrayOf(shareType.toString())) { data: Int? ->

                        }
                    }
                }
            }

        })
        shareDialog.show(supportFragmentManager, "WebShareDialog")
    }

    /**
     * Routes to the article share screen with the article id, the channel type and a fixed
     * WEB_SHARE_WEIBO_TYPE_KEY value, in a bundle under "router_bundle".
     */
    private fun goShareActivity(shareInfo: ShareInfo) {
        val bundle = Bundle()
        bundle.putString("article_id", shareInfo.shareArticleId)
        bundle.putString(
            "WHERE_FROM",
            "学术文章详情页"
        )
        bundle.putString(
            "ARTICLE_SHARE_CHANNEL_TYPE",
            shareInfo.articleShareChannelType
        )
        bundle.putString(
            "WEB_SHARE_WEIBO_TYPE_KEY",
            "WEB_SHARE_WEIBO_TYPE_VALUE_ONE"
        )
        ARouter.getInstance().build("/article_new/ShareWeiboActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Same routing as goShareActivity for video shares, adding the relation id, relation type and
     * activity task id from shareInfo.
     */
    private fun goShareVideoActivity(shareInfo: ShareInfo) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", shareInfo.shareArticleId)
        bundle.putString("VIDEO_RELATION_ID", shareInfo.relationId)
        bundle.putString("VIDEO_RELATION_TYPE", shareInfo.relationType)
        bundle.putString("VIDEO_ACTIVITY_TASK_ID", shareInfo.activityTaskId)
        bundle.putString("VIDEO_SHARE_CHANNEL_TYPE",
            shareInfo.articleShareChannelType)
        bundle.putString(
            "WEB_SHARE_WEIBO_TYPE_KEY",
            "WEB_SHARE_WEIBO_TYPE_VALUE_ONE"
        )
        ARouter.getInstance().build("/video1/ui/ShareWeiboActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }


    /**
     * Forwards a scan result to the page's scanSuccess handler as a string; the reply value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanSuccessEvent(event: ScanSuccessEvent) {
        mBinding.webView.callHandler("scanSuccess",
            arrayOf(event.scanResult.toString())) { data: Int? -> }
    }

    /**
     * Sends the chosen phrase to the page's addPhrase handler as a map with a single "content"
     * key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun phraseSelectEvent(event: PhraseSelectEvent) {
        val hashMap = getHashMap()
        hashMap["content"] = event.content
        mBinding.webView.callHandler("addPhrase", arrayOf(hashMap)) { data: Int? -> }
    }

    /**
     * Fetches course share data and shows the share UI once it arrives. Nothing happens when
     * mIsOnResume is false, when the course id or type is missing, or when isActive is false; the
     * loading dialog shown here is left to the two actions given to handleResponse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareCourseEvent(event: ShareCourseEvent) {
        XLog.d(event.toString())
        if (!mIsOnResume) {
            return
        }
        val courseId = event.courseId
        val courseType = event.courseType
        if (courseId == null || courseType == null || !isActive) {
            return
        }
        showLoadingDialog()
        mViewModel?.getShareData(courseId, courseType)
            ?.observe(this
            ) {
                it.handleResponse(ShareCourseDismissAction(this),
                    ShareCourseDialogAction(it,
                        courseId,
                        courseType,
                        event,
                        this))
            }
    }

    /**
     * Same flow for a prefecture share. The guard returns only when prefectureId is null and
     * either topicId is null or isActive is false: prefectureId "7" with topicId null still goes
     * ahead, while prefectureId null with topicId "3" needs isActive to proceed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSharePrefectureEvent(event: SharePrefectureEvent) {
        XLog.d(event.toString())
        if (!mIsOnResume) {
            return
        }
        val tagId = event.prefectureId
        val topicId = event.topicId
        val topicType = event.topicIdType
        if (tagId == null && (topicId == null || !isActive)) {
            return
        }
        showLoadingDialog()
        mViewModel?.getPrefectureShareData(tagId, topicId, topicType)
            ?.observe(this) {
                it.handleResponse(SharePrefectureDismissAction(this),
                    SharePrefectureDialogAction(it,
                        tagId,
                        topicType,
                        this))
            }
    }

    /**
     * Reloads the current page only when the bridge has set mNeedReload; the event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadWebEvent(event: WebEvent) {
        mCommBindingJs?.let { if (it.mNeedReload) mBinding.webView.reload() }
    }

    /**
     * Navigates the WebView to a URL sent from anywhere in the app; empty or null URLs are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomUrlEvent(event: CustomUrlEvent) {
        if (!event.customUrl.isNullOrEmpty()) {
            mBinding.webView.loadUrl(event.customUrl!!)
        }
    }

    /**
     * Portrait clears FLAG_FULLSCREEN and forces the status bar back; landscape does the reverse.
     * Any other orientation value changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            //切换为竖屏
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            //切换为横屏
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * The page's pending file-chooser callback. Set in onShowFileChooser; the picker paths below
     * pass Uris through onActivityCallBack, or null on cancel or denial, and then clear it, and
     * onShowFileChooser refuses new requests while it is set.
     */
    internal var mCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Output Uri given to the camera app in pickOrTakeVideo; onActivityResult falls back to it
     * when the camera returns no data Uri.
     */
    private var mTakeVideoOutUri: Uri? = null

    /**
     * Opens the system picker for any openable file once storage permission is fully granted; a
     * partial grant or a denial answers the page with null so it can choose again. The result
     * comes back through onActivityResult with REQUEST_CODE_PICK_FILE.
     */
    fun pickLocalFile() {
        XXPermissions.with(this)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*"
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
                    } else {
                        if (null != mCallback) {
                            mCallback!!.onReceiveValue(null)
                        }
                        mCallback = null
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (null != mCallback) {
                        mCallback!!.onReceiveValue(null)
                    }
                    mCallback = null
                }
            })
    }

    /**
     * Needs both video read and camera permissions. Records into a fresh file from
     * getOutputMediaFile, exposed through FileProviderUtil so the camera app can write to it, and
     * starts the capture with REQUEST_CODE_VIDEO.
     */
    fun pickOrTakeVideo() {
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_MEDIA_VIDEO)
            .permission(Manifest.permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        //录像
                        val intent =
                            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        val mediaFile = getOutputMediaFile() ?: return
                        val takeVideoOutUri = FileProviderUtil.get()
                            .getUriForFile(this@CommWebViewActivity, mediaFile)
                        mTakeVideoOutUri = takeVideoOutUri
                        // EXTRA_VIDEO_QUALITY 1 asks for high quality; the duration limit 20 * 100
                        // evaluates to 2000.
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, takeVideoOutUri)
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20 * 100)
                        startActivityForResult(intent, REQUEST_CODE_VIDEO)
                    } else {
                        if (null != mCallback) {
                            mCallback!!.onReceiveValue(null)
                        }
                        mCallback = null
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (null != mCallback) {
                        mCallback!!.onReceiveValue(null)
                    }
                    mCallback = null
                }
            })

    }


    /**
     * Asks for CAMERA; the type tag decides what follows. WEB_REQ_PERMISSION opens the image
     * picker with isSingle false, at most one image and isDisplayCamera false;
     * FACE_RECOGNITION_REQ_PERMISSION grants the parked web request. A denial answers any pending
     * chooser with null and clears both mCallback and mRequest.
     */
    fun reqTakePhotoPermission(type: String) {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    when (type) {
                        WEB_REQ_PERMISSION -> {
                            selectImg(false, 1, false)
                        }
                        FACE_RECOGNITION_REQ_PERMISSION -> {
                            enterTrtcFaceVerify()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)

                    if (null != mCallback) {
                        mCallback!!.onReceiveValue(null)
                    }
                    mRequest = null
                    mCallback = null
                }
            })
    }

    /**
     * Builds <external dir>/DCIM/Camera/VID_<timestamp>.mp4, creating the folders when needed, and
     * returns null only when they cannot be created. The file itself is not created here; the
     * camera app writes it through EXTRA_OUTPUT.
     */
    private fun getOutputMediaFile(): File? {
        val fileName = File.separator
        val cameraStorageDir =
            File(AppDirConst.get().getExternalDir() + fileName + Environment.DIRECTORY_DCIM + fileName + "Camera" + fileName)
        if (!cameraStorageDir.exists()) {
            if (!cameraStorageDir.mkdirs()) {
                return null
            }
        }
        val timeStamp = TimeUtil.chinaYMD_HMS.format(Date())
        val mediaFile =
            File(cameraStorageDir.path + fileName + "VID_" + timeStamp + ".mp4")
        return mediaFile
    }

    /**
     * State parked for the face-verify flow between the chooser or permission callback and the
     * later permission grant: mUploadMsg and mAcceptType for the single-Uri path,
     * mFilePathCallback and mFileChooserParams for the array path, and mRequest for web permission
     * grants.
     */
    private var mAcceptType: String? = null
    private var mUploadMsg: ValueCallback<Uri>? = null
    internal var mRequest: PermissionRequest? = null
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var mFileChooserParams: WebChromeClient.FileChooserParams? = null

    /**
     * Grants all resources of the parked web permission request when its origin is a face-verify
     * page; other origins, and a parked request with a null origin, are left untouched. With no
     * parked request the WebView steps back in history when it can.
     */
    fun enterTrtcFaceVerify() {
        XLog.d("enterTrtcFaceVerify")
        if (mRequest != null && mRequest!!.origin != null) {
            XLog.d("enterTrtcFaceVerify getOrigin()!=null")
            if (WBH5FaceVerifySDK.getInstance()
                    .isTencentH5FaceVerify(mRequest!!.origin.toString())
            ) {
                mRequest!!.grant(mRequest!!.resources)
            } else {
                //合作方授权操作或者其他h5 页面
                return
            }
        } else if (mRequest == null) {
            XLog.d("enterTrtcFaceVerify request==null")
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            }
        }
    }


    /*
     * isBelowApi21 用于判断是否5.0以下
     */
    private fun enterOldModeFaceVerify(isBelowApi21: Boolean): Boolean {
        // isBelowApi21 is true when reached from openFileChooser and false from onShowFileChooser;
        // requestCameraAndSomePermissions does not read the returned value.
        XLog.d("enterOldFaceVerify")

        //如果接口返回参数为true，则说明使用腾讯刷脸服务，合作方无需再次处理其他页面逻辑，如果false则合作方继续处理其他逻辑
        if (isBelowApi21) { //5.0以下
            if (WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApiBelow21(mUploadMsg, mAcceptType, this)
            ) {
                XLog.d("enterOldFaceVerify======2")
                return true
            } else {
                XLog.d("合作方如果其他的h5页面处理，则再次补充其他页面逻辑")
            }
        } else { //5.0以上
            if (WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApi21(
                        mBinding.webView,
                        mFilePathCallback,
                        this,
                        mFileChooserParams
                    )
            ) {
                return true
            } else {
                XLog.d("合作方如果其他的h5页面处理，则再次补充其他页面逻辑")
            }
        }
        // false means the face-verify SDK did not take the request; only a log line marks that
        // case.
        return false
    }

    /**
     * The system back key follows the same rules as the title bar's left button.
     */
    override fun onBackPressed() {
        jsGoBack()
    }

    /**
     * Priority: a finish flag from setFinishWebView closes the screen outright, then a
     * page-registered back handler is called, and only then is WebView history used.
     */
    fun jsGoBack() {
        when {
            mNeedFinishWebView -> {
                finish()
            }
            mIsGoBack.isNotEmpty() -> {
                mBinding.webView.callHandler(mIsGoBack, null as Array<Any>?)
            }
            else -> {
                goBack()
            }
        }
    }

    /**
     * Steps back in page history; with no history left it falls through to the default back action
     * and finish().
     */
    fun goBack() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Reloads the current URL on return to the screen, but only when the bridge has set
     * mNeedReload and listed that exact URL: a list holding the loaded URL forces loadUrl of it,
     * while any other page is left as is. The WebView is resumed in every case.
     */
    override fun onResume() {
        super.onResume()
        mCommBindingJs?.run {
            val reloadUrlList = mNeedReloadUrlList
            if (mNeedReload && !reloadUrlList.isNullOrEmpty()) {
                val toJSONString = myWebViewClient?.mCurrentUrl
                if (toJSONString != null && reloadUrlList.contains(toJSONString)) {
                    mBinding.webView.loadUrl(toJSONString)
                }
            }
        }
        WebViewSetting.webViewResume(mBinding.webView)
    }

    /**
     * The right icon is the fixed commres_title_right_icon whenever titleItem.icon is non-empty,
     * whatever its value; a click on the title view calls the page handler named by
     * titleItem.callback.
     */
    fun setToolbarTitle(titleItem: TitleItem) {
        val titleBar = baseRootDelegate.titleBar
        titleBar?.title = titleItem.title
        val toolIcon = if (titleItem.icon.isNullOrEmpty()) {
            null
        } else {
            getDrawables(R.mipmap.commres_title_right_icon)
        }
        titleBar?.setTitleRightIcon(toolIcon)
        titleBar?.titleView?.apply {
            clickDelay { mBinding.webView.callHandler(titleItem.callback, null as Array<Any>?) }
        }

    }

    /**
     * Inflated on the first setToolbarButton call and kept in the title bar; later calls reuse it
     * and only reconfigure the three views inside.
     */
    private var mButtonIconLayout: View? = null

    /**
     * Shows up to three toolbar controls from the page's button list. Each call hides all three,
     * then each button turns one on by its icon: SETTING and any iconName use the image view,
     * SHARE the share view, SAVING or a bare rightTitle the text view. Clicks on the image and
     * text views look up the button whose action equals the view's tag and call its callback
     * handler.
     */
    @SuppressLint("InflateParams")
    fun setToolbarButton(mButtonList: ArrayList<Button>) {
        val titleBar = baseRootDelegate.titleBar
        if (titleBar != null) {
            if (mButtonIconLayout == null) {
                mButtonIconLayout =
                    LayoutInflater.from(this).inflate(R.layout.web_toolbar_view, null)
                val titleLayoutP =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                titleLayoutP.gravity = Gravity.END
                // The margin value 18 is in pixels, not dp.
                titleLayoutP.marginEnd = 18
                titleBar.addView(mButtonIconLayout, titleLayoutP)
            }
            val ivSetting = mButtonIconLayout?.findViewById<ImageView>(R.id.iv_web_setting)
            val ivShare = mButtonIconLayout?.findViewById<ImageView>(R.id.iv_web_share)
            val tvRight = mButtonIconLayout?.findViewById<TextView>(R.id.tv_right)

            ivSetting?.clickDelay {
                val buttonActionList = if (mButtonList.isNullOrEmpty()) {
                    return@clickDelay
                } else {
                    mButtonList
                }
                // The tag is turned into a string, so an untagged view compares "null" with each
                // action; the first match wins.
                val action = ivSetting.tag
                val list =
                    buttonActionList.filter { "$action" == it.action }
                if (!list.isNullOrEmpty()) {
                    list[0].run {
                        mBinding.webView.callHandler(this.callback, null as Array<Any>?)
                    }
                }
            }
            // Fires only when exactly one SHARE button is present, passing its subIcon to its
            // callback; with zero or two SHARE buttons the click does nothing.
            ivShare?.clickDelay {
                val buttonActionList = if (mButtonList.isNullOrEmpty()) {
                    return@clickDelay
                } else {
                    mButtonList
                }
                val list = mutableListOf<Button>()
                buttonActionList.forEach {
                    if (it.icon == "SHARE") {
                        list.add(it)
                    }
                }
                if (list.size == 1) {
                    mBinding.webView.callHandler(list[0].callback, arrayOf(list[0].subIcon))
                }
            }
            tvRight?.clickDelay {
                val buttonActionList = if (mButtonList.isNullOrEmpty()) {
                    return@clickDelay
                } else {
                    mButtonList
                }
                val action = tvRight.tag
                val list =
                    buttonActionList.filter { "$action" == it.action }
                if (!list.isNullOrEmpty()) {
                    list[0].run {
                        mBinding.webView.callHandler(this.callback, null as Array<Any>?)
                    }
                }
            }
            // Hidden first so controls from an earlier call do not stay visible; tags set by
            // earlier calls are not cleared.
            ivSetting?.gone()
            ivShare?.gone()
            tvRight?.gone()
            mButtonList.forEach {
                if (it.icon == "SETTING") {
                    ivSetting?.visible()
                    // getIdentifier looks the icon up by name among mipmap resources at run time;
                    // the SETTING case sets no tag on the view.
                    val i = titleBar.resources.getIdentifier("commlib_setting",
                        "mipmap",
                        this.packageName)
                    ivSetting?.setImageResource(i)
                } else if (it.icon == "SHARE") {
                    ivShare?.visible()
                } else if (it.icon == "SAVING") {
                    tvRight?.visible()
                    if (!it.rightTitle.isNullOrEmpty()) {
                        tvRight?.text = it.rightTitle
                    }
                } else if (!it.iconName.isNullOrEmpty()) {
                    // Later buttons override earlier ones on the same view, so with two iconName
                    // buttons the last one's icon and action win.
                    ivSetting?.visible()
                    ivSetting?.tag = it.action
                    val i = titleBar.resources.getIdentifier(it.iconName,
                        "mipmap",
                        this.packageName)
                    ivSetting?.setImageResource(i)
                } else if (!it.rightTitle.isNullOrEmpty()) {
                    tvRight?.visible()
                    tvRight?.tag = it.action
                    tvRight?.text = it.rightTitle
                }
            }
        }

    }

    /**
     * 调用
     * 一次访问权限--调用权限
     */
    fun getPermissionX(type: String, callMethod: String) {
        // Runs one second after the call, posted on the WebView. Image read permission is always
        // requested, plus CAMERA for "video" or "camera" and RECORD_AUDIO for "audio"; any other
        // type requests image read alone.
        mBinding.webView.postDelayed({
            val permissions = XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
            when (type) {
                "video", "camera" -> {
                    permissions.permission(Manifest.permission.CAMERA)
                }
                "audio" -> {
                    permissions.permission(Manifest.permission.RECORD_AUDIO)
                }
            }
            permissions.interceptor(PermissionInterceptor())
                .request { permissions, all ->
                    if (all) {
                        // The lambda is the grant callback: with all granted the page gets a map
                        // of type to true, such as {"audio": true}, on callMethod, or on
                        // appReplyDeviceAuth when callMethod is empty.
                        val hashMap = getHashMap()
                        hashMap.put(type, all)
                        if (callMethod.isEmpty()) {
                            mBinding.webView.callHandler("appReplyDeviceAuth",
                                arrayOf(hashMap)) { data: Int? -> }
                        } else {
                            mBinding.webView.callHandler(callMethod,
                                arrayOf(hashMap)) { data: Int? -> }
                        }
                    } else {
                        // A partial grant shows a type-specific toast and sends nothing to the
                        // page.
                        when (type) {
                            "audio" -> {
                                showToast(getStrings(R.string.comm_permission_request_audio))
                            }
                            "video" -> {
                                showToast(getStrings(R.string.comm_permission_request_camera_recode))
                            }
                            "camera" -> {
                                showToast(getStrings(R.string.comm_permission_request_camera))
                            }
                        }
                    }

                }
        }, 1000)
    }


    /**
     * Sends msg as the single argument of the named page handler; the reply is ignored.
     */
    fun callbackToH5(msg: String, callback: String) {
        mBinding.webView.callHandler(callback, arrayOf(msg)) { data: Int? -> }
    }


    /**
     * Confirms the CA certificate download against the logged-in phone number; confirming passes
     * that number and the optional page callback name to gotoDownloadCaBack.
     */
    fun showCADialog(callback: String? = null) {
        CommDialog.Builder(this)
            .setDialogView(R.layout.web_prescription_dialog_certi_download)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog, view, i ->
                val tvPhone = view.findViewById<TextView>(R.id.tv_phone)
                val userAuth =
                    ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
                tvPhone.text = userAuth.phone
                val tvCancel = view.findViewById<View>(R.id.tv_cancel)
                tvCancel.clickDelay {
                    dialog.dismiss()
                }
                val tvConfirm = view.findViewById<View>(R.id.tv_ensure)
                tvConfirm.clickDelay {

                    gotoDownloadCaBack(userAuth.phone, callback)
                    dialog.dismiss()
                }
            }
            .setCancelableOutSide(true)
            .show()
    }

    /**
     * 点击确定按钮
     * 判断是否有调用接口中所需参数
     * 1、如果是，则直接发起下载请求
     * 2、如果没有，先调用获取用户CA信息接口
     */
    fun gotoDownloadCaBack(
        phone: String?,
        callback: String? = null,
    ) {
        // Login data is read afresh on each call, so after getUserCAInfo syncs the CA data the
        // retry can take the download branch. Both ids must be non-empty to download directly.
        val userAuth =
            ARouter.getInstance().navigation(LoginService::class.java)
                .getLoginData()
        if (!userAuth.caOpenId.isNullOrEmpty() && !userAuth.caClientId.isNullOrEmpty()) {
            downloadCA(phone, callback)
        } else {
            getUserCAInfo(phone, callback)
        }

    }

    fun downloadCA(
        phone: String?,
        callback: String? = null,
    ) {
        // The client id and environment come from YwxManager, and the BJCA SDK is pointed at that
        // environment before certDown starts.
        val clientId =
            YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
        val envType = YwxManager.getEnvType(this)
        BJCASDK.getInstance().setServerUrl(envType)
        BJCASDK.getInstance().certDown(this, clientId, phone) { result ->
            try {
                // The result string is shown through ElectronicConst.showMessage and handed to the
                // page callback, or to downloadCACertificateCallBack when none was given.
                val cb = if (callback.isNullOrEmpty()) {
                    "downloadCACertificateCallBack"
                } else {
                    callback
                }
                ElectronicConst.showMessage(result)
                mBinding.webView.callHandler(cb, arrayOf(result)) { data: Int? -> }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Syncs CA data for the phone, with null sent as an empty string; success loops back into
     * gotoDownloadCaBack, while failure shows a toast and answers the page callback with a single
     * space.
     */
    fun getUserCAInfo(
        phone: String?,
        callback: String? = null,
    ) {
        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        loginSer.synchronousCAWithPhone(phone.orEmpty(), object : SynchronousCaCallback {
            override fun onCaError(message: String?) {
                showToast("下载CA失败")
                mBinding.webView.callHandler(if (callback.isNullOrEmpty()) "downloadCACertificateCallBack" else callback, arrayOf(" ")) { data: Int? -> }
            }
            override fun onCaSuccess() {
                gotoDownloadCaBack(phone, callback)
            }

        })
    }


    /**
     * The page first learns through replyRecorderAuth whether RECORD_AUDIO is held. With it held,
     * the listener is set before recording starts so the finished file is caught; without it the
     * permission is requested, and on grant requestAudioPermission replies true and sets the
     * listener but does not start recording.
     */
    fun startRecorder(maxSecond: Double, minSecond: Double) {
        val anyPermissionGranted =
            AndroidUtil.get().checkPermissions(arrayListOf(Manifest.permission.RECORD_AUDIO), AppConfig.application)
        mBinding.webView.callHandler("replyRecorderAuth", arrayOf(anyPermissionGranted)) { data: Int? -> }
        if (anyPermissionGranted) {
            setRecordListener()
            RecorderHelper.startRecording(maxSecond, minSecond)
        } else {
            requestAudioPermission()
        }
    }

    /**
     * Set in initViewModel; before that the upload calls below are skipped by their safe calls.
     */
    private var mImageViewModel: ImageViewModel? = null
    /**
     * Recorder callbacks move to the UI thread before touching dialogs or the WebView. A finished
     * recording is uploaded and RecordResponseHandler gets the record time; a timeout tells the
     * page through forceEndRecorder.
     */
    fun setRecordListener(){
        RecorderHelper.setOnRecordListener(object : RecorderHelperListener {
            override fun onFinishedRecord(audioPath: String?, recordTime: Int) {
                runOnUiThread {
                    showLoadingDialog()
                    mImageViewModel?.uploadAudio(File(audioPath))?.observe(this@CommWebViewActivity,
                        RecordResponseHandler(
                            this@CommWebViewActivity,
                            recordTime)
                    )
                }
            }

            override fun recordingTimeoutEnd() {
                runOnUiThread {
                    mBinding.webView.callHandler("forceEndRecorder", null) { data: Int? -> }
                }
            }

        })
    }

    /**
     * Pauses the WebView with the activity; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        WebViewSetting.webViewPause(mBinding.webView)
    }

    /**
     * Resets the token flag, the remembered URL and the bridge's reload list, then destroys the
     * WebView through WebViewSetting.
     */
    override fun onDestroy() {
        super.onDestroy()
        mIsSendFeldsherToken = false
        myWebViewClient?.mCurrentUrl = null
        mCommBindingJs?.mNeedReloadUrlList?.clear()
        WebViewSetting.webViewDestroy(mBinding.webView)
    }

    /***
     * 清除web缓存数据
     */
    fun cleanAllWebViewCache() {
        WebViewSetting.cleanAllCache(this, mBinding.webView)
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * Bottom sheet for video inputs. The view ids and labels are crossed: tv_go_gallery is
     * labelled as shooting a video and starts pickOrTakeVideo, while tv_go_camera is labelled as
     * choosing a local video and opens the system picker through pickVideo.
     */
    fun showVideoSelectDialog() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.common_dialog_photoselect)
            .setGravity(Gravity.BOTTOM)
            .setWidth(com.lzf.easyfloat.utils.DisplayUtils.getScreenWidth(this))
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener { dialog, view, i ->
                val tvGoGallery = view?.findViewById<TextView>(R.id.tv_go_gallery)
                val tvGoCamera = view?.findViewById<TextView>(R.id.tv_go_camera)
                val tvCancel = view?.findViewById<TextView>(R.id.tv_cancle)
                tvGoGallery?.text = "拍摄视频"
                tvGoCamera?.text = "选择本地视频"
                tvGoCamera?.clickDelay {
                    dialog.dismiss()
                    // 使用系统相册选择视频
                    XXPermissions.with(this)
                        .permission(Manifest.permission.READ_MEDIA_VIDEO)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    // ACTION_PICK for a single video; the result comes back
                                    // through pickVideo rather than onActivityResult.
                                    val intent = Intent(Intent.ACTION_PICK).apply {
                                        type = "video/*" // 设置MIME类型为视频
                                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) // 不允许多选
                                    }
                                    pickVideo.launch(intent)
                                } else {
                                    if (null != mCallback) {
                                        mCallback!!.onReceiveValue(null)
                                    }
                                    mCallback = null
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                super.onDenied(permissions, never)
                                if (null != mCallback) {
                                    mCallback!!.onReceiveValue(null)
                                }
                                mCallback = null
                            }
                        })
                }
                tvGoGallery?.clickDelay {
                    dialog.dismiss()
                    pickOrTakeVideo()
                }
                tvCancel?.clickDelay {
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. On RESULT_OK with a Uri, the cover frame is uploaded and the Uri is passed to the
     * page.
     */
    internal val pickVideo =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val uri = intent?.data
                uri?.let {
                    selectSysVideoResult(result.data)
                    onActivityCallBack(it)
                }

            }
        }

    /**
     * 使用系统相册 回显结果
     */
    private fun selectSysVideoResult(data: Intent?) {
        // 从Intent中获取所选视频的Uri
        val videoUri = data?.data

        // 处理所选视频的Uri
        videoUri?.let {
            // 获取视频的路径
            val videoPath = videoUri.path
            // Proceeds only when the Uri has a path. Reads the duration in milliseconds (0 when
            // missing) and the sync frame nearest to 1 microsecond, then releases the retriever
            // before uploading that frame as the video cover.
            videoPath?.let {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(this, videoUri)
                val time =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong() ?: 0
                println("视频路径: $it")
                println("视频时长: $time 毫秒")
                val bFrame =
                    retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                retriever.release()
                bFrame?.let {
                    upLoadBitMapImage(it, time)
                }
            }
        }
    }


    /**
     * Writes the frame to a file, uploads it, and passes the file, the response and the duration
     * to UploadVideoCoverAction.
     */
    private fun upLoadBitMapImage(bitmap: Bitmap, duration: Long) {
        showLoadingDialog()
        val saveBitmapFile = BitmapUtil.saveBitmapFile(bitmap, this)
        mImageViewModel?.uploadImage(saveBitmapFile!!)
            ?.observe(this) {
                it.handleResponse(UploadDismissLoading(this),
                    UploadVideoCoverAction(saveBitmapFile, it, duration, this))
            }
    }


    /**
     * Uploads each picked image separately; the counter and the result list sit in Ref wrappers so
     * all the response observers share one count and one list. The loading dialog shows only when
     * something is selected; an image without a real path closes it and shows a failure toast.
     */
    fun uploadMutableImage(selectList: MutableList<LocalMedia>) {
        if (selectList.isNotEmpty()) {
            showLoadingDialog("图片上传中")
        }
        val countNum = Ref.IntRef()
        val uploadImgList = Ref.ObjectRef<ArrayList<Any>>().apply { element = arrayListOf() }
        selectList.forEach { img ->
            val file = img.realPath?.let { File(it) }
            if (file != null) {
                mImageViewModel?.uploadImage(file)
                    ?.observe(this
                    ) {
                        it.handleResponse(UploadDismissLoading(this), UploadImageCallbackAction(countNum,
                            it,
                            uploadImgList,
                            selectList,
                            this), UploadImageCounterAction(countNum,
                            selectList,
                            this,
                            uploadImgList))
                    }
            } else {
                dismissLoadingDialog()
                showToast("图片读取失败")
            }

        }

    }

    /**
     * Both view models are scoped to this activity.
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WebViewModel::class.java)
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    private var mViewModel: WebViewModel? = null

    /**
     * Answers the pending chooser with one Uri and clears it; with nothing pending the Uri is
     * dropped.
     */
    private fun onActivityCallBack(uri: Uri) {
        val uris = arrayOf(uri)
        if (null != mCallback) {
            mCallback!!.onReceiveValue(uris)
            mCallback = null
        }
    }

    /**
     * The RECORD_AUDIO_REQ_PERMISSION tag comes from a web permission request and grants it; no
     * tag comes from startRecorder, and then the page is told true and the recorder listener is
     * set.
     */
    private fun requestAudioPermission(type: String? = null) {
        XXPermissions.with(this)
            .permission(Manifest.permission.RECORD_AUDIO)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        when (type) {
                            RECORD_AUDIO_REQ_PERMISSION -> {
                                mRequest?.run {
                                    grant(resources)
                                }
                            }
                            else -> {
                                mBinding.webView.callHandler("replyRecorderAuth",
                                    arrayOf(true)) { data: Int? -> }
                                setRecordListener()
                            }
                        }
                    } else {
                        // On a partial grant the page hears false, yet a parked web request is
                        // still granted.
                        mBinding.webView.callHandler("replyRecorderAuth",
                            arrayOf(false)) { data: Int? -> }

                        mRequest?.run {
                            grant(resources)
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // Only the web-request path denies and clears mRequest; a denial reached from
                    // startRecorder sends no reply.
                    if (type == RECORD_AUDIO_REQ_PERMISSION) {
                        mRequest?.deny()
                        mRequest = null
                    }
                }
            })
    }

    /***
     * 录视频需要相机权限与录音权限，保存录取的视频需要读写权限
     */
    fun requestCameraAndSomePermissions(isBelowApi21: Boolean) {
        XLog.d("requestCameraAndSomePermissionsNew")
        // Storage, camera and audio must all be granted before the face-verify recording starts;
        // any shortfall answers a pending chooser with null.
        XXPermissions.with(this)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.RECORD_AUDIO)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        //调用录制
                        enterOldModeFaceVerify(isBelowApi21)
                    } else {
                        //不调用
                        if (null != mCallback) {
                            mCallback!!.onReceiveValue(null)
                        }
                        mCallback = null
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (null != mCallback) {
                        mCallback!!.onReceiveValue(null)
                    }
                    mCallback = null
                }

            })

    }

    /**
     * Opens the image picker once READ_MEDIA_IMAGES is granted; onActivityResult sends codes 188
     * and 10000 to selectMediaResult. A partial grant answers the chooser with null and shows a
     * toast, and a denial answers it with null.
     */
    fun selectImg(isSingle: Boolean, maxSelectNum: Int = 1, isDisplayCamera: Boolean? = true) {
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        PicturePick.get()
                            .toSelectImage(this@CommWebViewActivity,
                                isSingle,
                                maxSelectNum,
                                false,
                                1f,
                                1f,
                                null,
                                isDisplayCamera,
                                null)

                    } else {
                        if (null != mCallback) {
                            mCallback!!.onReceiveValue(null)
                        }
                        mCallback = null
                        showToast(getStrings(R.string.comm_permission_request))
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (null != mCallback) {
                        mCallback!!.onReceiveValue(null)
                    }
                    mCallback = null
                }
            })
    }

    /**
     * Binds a Weibo account; only onSuccessRefresh reloads the page, and only when the bridge set
     * mNeedReload. The loading dialog is closed on each outcome except onSuccessOauth.
     */
    fun bindWeiboAuth() {
        showLoadingDialog()
        weiBoSer?.bindWeiBo(this, object : AccessTokenListener {
            override fun onSuccessRefresh() {
                mCommBindingJs?.let { if (it.mNeedReload) mBinding.webView.reload() }
                dismissLoadingDialog()
            }

            override fun onCancel() {
                dismissLoadingDialog()
            }

            override fun onFailedOauth() {
                dismissLoadingDialog()
            }

            override fun onFailedRefresh(msg: String?) {
                dismissLoadingDialog()
            }

            override fun onNotMatch() {
                dismissLoadingDialog()
            }

            override fun onSuccessOauth(token: Oauth2AccessToken?) {
            }
        })
    }


    /**
     * Only RESULT_OK results reach the branches; any other result answers a pending chooser with
     * null. Each result also goes on to weiBoSer, except a code 17 result that the face-verify SDK
     * claims.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            XLog.d("返回结果==========" + requestCode + ",ppppppppp=========10000")
            when (requestCode) {
                188, 10000 -> {
                    selectMediaResult(data)
                }
                REQUEST_CODE_VIDEO, REQUEST_CODE_TAKE_PHOTO, REQUEST_CODE_PICK_IMG, REQUEST_CODE_PICK_FILE -> {
                    // When the camera wrote to EXTRA_OUTPUT and returned no data Uri,
                    // mTakeVideoOutUri is used instead; for the other codes a missing Uri means
                    // nothing is delivered.
                    val outUri = if (requestCode == REQUEST_CODE_VIDEO && data?.data == null) mTakeVideoOutUri else null
                    if (requestCode == REQUEST_CODE_VIDEO) {
                        // Video results also get their cover frame uploaded before the Uri is
                        // handed to the page.
                        selectSysVideoResult(if (outUri != null) Intent().setData(outUri) else data)
                    }
                    val data = data?.data ?: outUri
                    data?.let {
                        onActivityCallBack(data)
                    }
                }
                17 -> {
                    //腾讯H5刷脸结果回调
                    if (WBH5FaceVerifySDK.getInstance()
                            .receiveH5FaceVerifyResult(requestCode, resultCode, data)
                    ) {
                        return
                    }
                }
            }
        } else {
            if (null != mCallback) {
                mCallback!!.onReceiveValue(null)
            }
            mCallback = null
        }
        weiBoSer?.onWeiBoActivityResult(this, requestCode, resultCode, data)
    }

    private fun selectMediaResult(data: Intent?) {
        val result = PictureSelector.obtainSelectorList(data)
        if (result.isEmpty()) {
            return
        }
        if (result.isNotEmpty()) {
            uploadMutableImage(result)
        }
        val img = result[0]
        if (img.path != null) {
            if (img.path.contains("content://media")) {
                val path = Uri.parse(img.path)
                onActivityCallBack(path)
            } else {
                val file = File(img.path)
                val imageContentUri =
                    ImageSelectHelper.getHelper().getImageContentUri(this, file)
                XLog.d("ppp========")
                imageContentUri?.let {
                    onActivityCallBack(imageContentUri)
                }
            }
        }
    }

    fun getMIsSendFeldsherToken(): Boolean {
        return mIsSendFeldsherToken
    }

    override fun initListener() {
    }

    /**
     * Set through setFinishWebView; when true, jsGoBack finishes without consulting the page or
     * its history.
     */
    private var mNeedFinishWebView: Boolean = false

    fun setFinishWebView(needFinishWebView: Boolean) {
        this.mNeedFinishWebView = needFinishWebView
    }
    fun setIsGoBack(isGoBack: String) {
        this.mIsGoBack = isGoBack
    }

    fun setMIsSendFeldsherToken(mIsSendFeldsherToken: Boolean) {
        this.mIsSendFeldsherToken = mIsSendFeldsherToken
    }
}
