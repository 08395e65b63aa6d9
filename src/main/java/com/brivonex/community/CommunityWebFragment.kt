/*
 * Hosts the community web page in a WebView and connects it to native pickers, runtime
 * permissions, face verification and Weibo binding. initWebView installs a WebChromeClient whose
 * file-chooser and permission callbacks start an XXPermissions request, and the granted branch
 * launches a camera, gallery, document or face-verify flow. Activity results come back through
 * onActivityResult, which hands one URI to the pending mCallback or answers it with null. EventBus
 * events reload the page or load a given URL, and onResume reloads the page or notifies H5 through
 * callHandler, depending on the CommBindingJs flags. mCallback, mRequest and the face-verify
 * fields carry state from a WebView callback to the later permission or activity result.
 */
package com.brivonex.community

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.community.databinding.CommunityWebFragmentBinding
import com.brivonex.community.net.CommunityViewModel
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.file.AppDirConst
import com.brivonex.utils.file.FileProviderUtil
import com.brivonex.web.data.TitleItem
import com.brivonex.web.js.CommBindingJs
import com.brivonex.web.sdk.WBH5FaceVerifySDK
import com.brivonex.web.utils.WebHtmlUtil
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.web_export.WebViewSetting
import com.brivonex.web_export.event.CustomUrlEvent
import com.brivonex.web_export.event.WebEvent
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService

import java.io.File
import java.io.IOException
import java.util.Date

import kotlin.jvm.JvmField

import com.brivonex.service.event.BindEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@Route(path = "/community/CommunityWebFragment")
class CommunityWebFragment : BaseBindingTitleFragment<CommunityWebFragmentBinding>() {

    private var mViewModel: CommunityViewModel? = null
    private var mImageViewModel: ImageViewModel? = null

    private var mJumpUrl: String = ""
    private var myWebViewClient: MyWebViewClient? = null
    /**
     * Pending answer for a normal file-chooser request. onActivityCallBack, a non-OK activity
     * result or the next onShowFileChooser answers it, and each of them then clears or replaces
     * it.
     */
    private var mCallback: ValueCallback<Array<Uri>>? = null

    private var mCommBindingJs: CommBindingJs? = null
    private var mAcceptType: String? = null
    /**
     * Last WebView permission request stored by onPermissionRequest; enterTrtcFaceVerify and
     * requestAudioPermission grant its resources once the native permission has been given.
     */
    private var mRequest: PermissionRequest? = null
    /**
     * Kept for the legacy openFileChooser path and handed, together with mAcceptType, to
     * recordVideoForApiBelow21.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null
    /**
     * File-chooser callback for the face-verify path, passed with mFileChooserParams to
     * recordVideoForApi21; mCallback is cleared at the same time, so onActivityResult does not
     * answer this request.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var mFileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * FileProvider URI given to the camera as EXTRA_OUTPUT; onActivityResult falls back to it when
     * the video capture returns no data URI.
     */
    private var mVideoUri: Uri? = null

    /**
     * Filled by the ARouter injector class, so it stays null until that injection runs; every use
     * here goes through a safe call.
     */
    @JvmField
    @Autowired
    var weiBoSer: WeiBoService? = null

    override fun supportNetLayout(): Boolean {   //关闭 网络状态布局
        return false
    }

    override fun initView() {
        // 隐藏标题 返回按钮
        baseRootDelegate.titleBar?.gone()

        initWebView()
    }

    /**
     * 初始化webview
     */
    private fun initWebView() {
        val webView = mBinding.webView
        WebViewSetting.setDefaultWebSettings(requireContext(), webView)
        myWebViewClient = MyWebViewClient()
        myWebViewClient?.mCurrentUrl = mJumpUrl
        webView.webViewClient = myWebViewClient!!
        webView.webChromeClient = object : WebChromeClient() {
            // The bar hides once progress reaches 100 and shows again for any lower value, so a
            // reload or a new navigation brings it back.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val progressBar = mBinding.progressBar
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                baseRootDelegate.titleBar?.setTitle(title)
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?
            ) {
                // Full-screen content such as video replaces the WebView inside flContainer;
                // onHideCustomView reverses the swap and removes the added view.
                mBinding.webView.visibility = View.GONE
                mBinding.flContainer.visibility = View.VISIBLE
                mBinding.flContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                mBinding.flContainer.visibility = View.GONE
                mBinding.webView.visibility = View.VISIBLE
                mBinding.flContainer.removeAllViews()

                super.onHideCustomView()
            }

            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Only one file-chooser callback is held at a time. An earlier one that is still
                // unanswered is answered with null and replaced by the new request.
                if (mCallback != null) {
                    mCallback?.onReceiveValue(null)
                }
                // This is cleared by onActivityCallBack after a URI is delivered, by a
                // non-OK activity result, which delivers null, or by a later request.
                mCallback = filePathCallback
                val typeArray = fileChooserParams.acceptTypes
                if (typeArray.isNotEmpty()) {
                    val type = typeArray[0]
                    if (type.contains("video")) {
                        pickOrTakeVideo()
                    } else if (type.contains("image")) {
                        if (fileChooserParams.isCaptureEnabled) {
                            reqTakePhotoPermission("WEB_REQ_PERMISSION")
                        } else {
                            pickImg()
                        }
                    } else {
                        pickLocalFile()
                    }
                } else if (WBH5FaceVerifySDK.getInstance()
                        .isTencentH5FaceVerify(webView, fileChooserParams, null)
                ) {
                    // Face-verify requests keep their callback in mFilePathCallback instead, and
                    // mCallback is dropped so that a later picker result is not delivered into it.
                    mFilePathCallback = filePathCallback
                    mCallback = null
                    mFileChooserParams = fileChooserParams
                    //运行时权限检查
                    requestCameraAndSomePermissions(false)
                }
                // Returning true tells the WebView the request is handled here, so the page waits
                // for the callback instead of getting a default chooser.
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Every JavaScript confirm is accepted at once without showing a dialog, so the
                // page always receives true.
                result?.confirm()
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                XLog.d("onPermissionRequest H5权限申请 ${request?.resources}")
                // Requests without an origin are ignored and left unanswered. Otherwise the
                // request is stored before the asynchronous permission prompt, so the grant step
                // can find it later.
                if (null == request || request.origin == null) return
                mRequest = request
                if (WBH5FaceVerifySDK.getInstance()
                        .isTencentH5FaceVerify(request.origin.toString())
                ) {
                    XLog.d("onPermissionRequest 发起腾讯h5刷脸的相机授权")
                    reqTakePhotoPermission("FACE_RECOGNITION_REQ_PERMISSION")
                } else{
                    // For other origins, only RESOURCE_AUDIO_CAPTURE entries start a microphone
                    // permission prompt; every other requested resource is left alone.
                    for (i in request.resources) {
                        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == i) {
                            requestAudioPermission()
                        }
                    }
                }
            }

            /** 旧版WebView的文件选择回调，不属于WebChromeClient公开API */
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                XLog.d("openFileChooser-------")

                // This legacy callback acts only for face-verify accept types: it stores the
                // callback and type, then runs the permission flow with belowApi21 = true.
                if (WBH5FaceVerifySDK.getInstance()
                        .isTencentH5FaceVerify(null, null, acceptType)
                ) {
                    mUploadMsg = uploadMsg
                    mAcceptType = acceptType
                    requestCameraAndSomePermissions(true)
                }
            }
        }

        // Lets the face-verify SDK adjust the WebView settings after the defaults from
        // WebViewSetting have been applied.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mBinding.webView, requireContext())

        //链接处理
        mJumpUrl = BaseBuildConfig.getCommunityManagerUrl()
        // getAppUrl turns the configured community URL into the URL that is actually loaded; the
        // result is asserted non-null just before loading.
        val newUrl = WebHtmlUtil.get().getAppUrl(mJumpUrl, requireContext())
        XLog.d("newUrl=====$newUrl")

        //加载网页
        webView.loadUrl(newUrl!!)

        // Registers CommBindingJs as the JS bridge object; onResume later reads its reload flags,
        // and onDestroy clears its URL list.
        mCommBindingJs = CommBindingJs(null, this)
        //添加js交互通道
        webView.addJavascriptObject(mCommBindingJs, null)

        val progressBar = mBinding.progressBar
        progressBar.max = 100
        progressBar.progress = 0
    }

    override fun initListener() {
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[CommunityViewModel::class.java]
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun lazyInit() {

    }

    /**
     * Any WebEvent reloads the current page, and delivery happens on the main thread, where the
     * WebView must be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadWebEvent(event: WebEvent) {
        mBinding.webView.reload()
    }

    @SuppressLint("InflateParams")
    fun setToolbarButton(mButtonList: ArrayList<Button>) {
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomUrlEvent(event: CustomUrlEvent) {
        // Null or empty URLs are ignored, so the non-null assertion below cannot fail.
        if (event.customUrl.isNullOrEmpty()) return
        mBinding.webView.loadUrl(event.customUrl!!)
    }


    /**
     * 选择本地文件到H5
     */
    private fun pickLocalFile() {
        // Accepts any MIME type from an openable document provider; the result returns with
        // request code 4000000 through onActivityResult.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 4000000)
    }

    /**
     * 发布帖子“开拍”，调用摄像机+音频
     */
    fun pickOrTakeVideo() {
        // Both the video-read and camera permissions must be granted; a partial grant only shows a
        // toast and leaves mCallback pending.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_VIDEO)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request { _: List<String>?, all: Boolean ->
                if (all) {
                    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    val videoFile = getOutputMediaFile()
                    // If the DCIM folder cannot be created, no capture starts.
                    if (videoFile != null) {
                        val videoURI = FileProviderUtil.get().getUriForFile(requireContext(), videoFile)
                        mVideoUri = videoURI
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1) // 调整记录质量
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI) // 设置视频输出的地址
                        // Quality 1 asks for high quality, and the limit is in seconds, as
                        // MediaStore defines these extras.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 2000) // 设置最大时间
                        startActivityForResult(intent, 1000000)
                    }
                } else {
                    showToast(getString(R.string.comm_permission_request))
                }
            }

    }

    /**
     * The action string picks what follows a granted camera permission: WEB_REQ_PERMISSION opens
     * PicturePick's camera, and FACE_RECOGNITION_REQ_PERMISSION grants the stored WebView request
     * through enterTrtcFaceVerify. Any other string does nothing.
     */
    private fun reqTakePhotoPermission(action: String) {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request { _: List<String>?, all: Boolean ->
                if (all) {
                    if (action == "WEB_REQ_PERMISSION") {
                        //拍照
                        PicturePick.get().goCamera(requireActivity(), false)
                    } else if (action == "FACE_RECOGNITION_REQ_PERMISSION") {
                        enterTrtcFaceVerify()
                    }
                } else {
                    showToast(getString(R.string.comm_permission_request))
                }
            }

    }

    private fun getOutputMediaFile(): File? {
        val separator = File.separator
        // Builds <externalDir>/DCIM/Camera/ and returns a VID_<timestamp>.mp4 path inside it; the
        // file itself is not created here, because the camera app writes it.
        val mediaStorageDir = File(
            AppDirConst.get().externalDir + separator +
                    Environment.DIRECTORY_DCIM + separator + "Camera" + separator
        )

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // A failed mkdirs means the folder cannot be used, so returning null tells
            // pickOrTakeVideo to skip the capture.
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // Create a media file name
        val timeStamp = TimeUtil.chinaYMD_HMS.format(Date())
        return File(mediaStorageDir.path + separator + "VID_" + timeStamp + ".mp4")
    }

    /**
     * 创建用于保存拍照照片的临时文件
     *
     * @return 图片文件，创建失败时为null
     */
    private fun createImageFile(): File? {
        val timeStamp = TimeUtil.chinaYMD_HMS.format(Date())
        val fileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var file: File? = null
        try {
            file = File.createTempFile(fileName, ".jpg", storageDir)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * 打开系统相册选择照片
     */
    fun pickImg() {
        // Needs READ_MEDIA_IMAGES; the picked image comes back with request code 3000000.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor())
            .request { _: List<String>?, all: Boolean ->
                if (all) {
                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        3000000
                    )

                } else {
                    showToast(getString(R.string.comm_permission_request))
                }
            }
    }

    /**
     * 绑定微博登录
     */
    fun bindWeiboAuth() {
        // The loading dialog is closed by the refresh-success, mismatch, failure and cancel
        // callbacks; a refresh success also reloads the page.
        showLoadingDialog()
        weiBoSer?.bindWeiBo(requireActivity(), object : AccessTokenListener {
            override fun onSuccessOauth(token: Oauth2AccessToken?) {
            }

            override fun onSuccessRefresh() {
                mBinding.webView.reload()
                dismissLoadingDialog()
            }

            override fun onNotMatch() {
                dismissLoadingDialog()
            }

            override fun onFailedOauth() {
                dismissLoadingDialog()
            }

            override fun onFailedRefresh(msg: String?) {
                dismissLoadingDialog()
            }

            override fun onCancel() {
                dismissLoadingDialog()
            }

        })


    }

    /**
     * Delivers a single URI to the pending chooser and clears it, so a second result for the same
     * request is dropped. With no pending chooser, the URI is ignored.
     */
    private fun onActivityCallBack(uri: Uri) {
        if (mCallback != null) {
            val data = arrayOf(uri)
            mCallback?.onReceiveValue(data)
            mCallback = null
        }

    }

    /**
     * 请求麦克风权限，type 为 "RECORD_AUDIO_REQ_PERMISSION" 时同意H5的权限申请请求
     */
    fun requestAudioPermission(type: String? = null) {
        // Only type "RECORD_AUDIO_REQ_PERMISSION" grants the stored WebView request after the
        // microphone permission is given; with the default null, the grant step is skipped.
        XXPermissions.with(this)
            .permission(Permission.RECORD_AUDIO)
            .interceptor(PermissionInterceptor())
            .request { _: List<String>?, all: Boolean ->
                if (all) {
                    when (type) {
                        "RECORD_AUDIO_REQ_PERMISSION" -> {
                            mRequest?.grant(mRequest!!.resources)
                            mRequest?.origin
                        }

                        else -> {}
                    }
                } else {
                    showToast(getString(com.brivonex.web.R.string.comm_permission_request))
                }
            }
    }

    /**
     *  腾讯 h5刷脸 触发请求权限
     *  @param belowApi21 标记21版本以下低版本处理
     */
    private fun requestCameraAndSomePermissions(belowApi21: Boolean) {
        XLog.d("requestCameraAndSomePermissionsNew")
        // All three permissions must be granted before the face-verify flow starts. belowApi21
        // picks the legacy openFileChooser path when true and the onShowFileChooser path when
        // false.
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .permission(Permission.CAMERA)
            .permission(Permission.RECORD_AUDIO)
            .interceptor(PermissionInterceptor())
            .request { _: List<String>?, all: Boolean ->
                if (all) {
                    //调用老流程 刷脸
                    enterOldModeFaceVerify(belowApi21)
                } else {
                    showToast(getString(R.string.comm_permission_request_camera_recode))
                }
            }

    }

    /**
     * 进入腾讯h5刷脸（新）
     */
    private fun enterTrtcFaceVerify() {
        XLog.d("enterTrtcFaceVerify")
        mRequest?.let {
            // A stored request with an origin is granted all its requested resources only if that
            // origin is still a face-verify origin; either way, the method returns here.
            if (it.origin != null) {
                XLog.d("enterTrtcFaceVerify getOrigin()!=null")
                //再次判断是否为腾讯h5刷脸，是则同意该权限申请请求
                if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(mRequest!!.origin.toString())) {
                    mRequest!!.grant(mRequest!!.resources)
                    mRequest!!.origin
                }
                return
            }
        }
        // With no stored request, the page steps back in history when it can. A stored request
        // whose origin is null falls through, and nothing happens.
        if (mRequest == null) {
            XLog.d("enterTrtcFaceVerify request==null")
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            }
        }
    }

    /**
     * 进入旧的腾讯h5刷脸（老）
     * @param belowApi21 标记21版本以下低版本处理
     */
    private fun enterOldModeFaceVerify(belowApi21: Boolean): Boolean {
        // Returns true when the SDK takes the request. recordVideoForApiBelow21 uses mUploadMsg
        // and mAcceptType, while recordVideoForApi21 uses mFilePathCallback and
        // mFileChooserParams.
        XLog.d("enterOldFaceVerify")
        //如果是老流程先用老流程的方式进一步处理
        if (belowApi21) {
            //21 以下手机进行老模式的刷脸 根据需求做相应处理
            return if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(
                    mUploadMsg,
                    mAcceptType, requireActivity()
                )
            ) {
                //recordVideoForApiBelow21返回值为true 说明处理是腾讯的代码流程，需要合作方接收处理逻辑
                XLog.d("enterOldFaceVerify======2")
                true
            } else {
                XLog.d("合作方如果其他的h5页面处理，则再次补充其他页面逻辑")
                false
            }
        } else if (WBH5FaceVerifySDK.getInstance()
                .recordVideoForApi21(
                    mBinding.webView, mFilePathCallback,
                    requireActivity(), mFileChooserParams
                )
        ) {
            //recordVideoForApi21返回值为true 说明处理是腾讯的代码流程，需要合作方接收处理逻辑
            return true
        } else {
            XLog.d("合作方如果其他的h5页面处理，则再次补充其他页面逻辑")
        }
        return false
    }

    override fun onResume() {
        super.onResume()

        if (mCommBindingJs?.mNeedReload == true) {
            // With a reload requested, an empty list reloads whatever is shown, and a non-empty
            // list reloads only when the current URL is listed. For example, list ["a"] with
            // current URL "b" loads nothing. A null list does nothing.
            mCommBindingJs?.mNeedReloadUrlList?.let { needReloadList ->
                if (needReloadList.isNotEmpty()) {
                    myWebViewClient?.mCurrentUrl?.let { currentUrl ->
                        if (needReloadList.contains(currentUrl)) {
                            mBinding.webView.loadUrl(currentUrl)
                        }
                    }
                } else {
                    mBinding.webView.reload()
                }
            }
        }
        // The first resume after creation skips the onAppActivePage call; every later resume
        // notifies the page and ignores its answer.
        if (!mIsFirstIn) {
            //onAppActivePage 回到页面时通知H5刷新有需求的页面
            mBinding.webView.callHandler("onAppActivePage", null) { _: Int? ->
            }
        }
        // Cleared after the check, so only the very first resume is skipped.
        mIsFirstIn = false
        WebViewSetting.webViewResume(mBinding.webView)
    }

    fun setToolbarTitle(titleItem: TitleItem) {
        baseRootDelegate.titleBar?.apply {
            setTitle(titleItem.title)
            setTitleRightIcon(
                if (titleItem.icon.isNullOrEmpty()) {
                    null
                } else {
                    getDrawable(R.mipmap.commres_title_right_icon)
                }
            )
            // A tap on the title view calls the H5 handler named by titleItem.callback, with no
            // arguments.
            titleView.clickDelay {
                mBinding.webView.callHandler(titleItem.callback, null as Array<Any?>?)
            }
        }
    }

    fun callbackToH5(msg: String, callback: String) {
        // msg goes to the H5 handler named by callback as its only argument, and the returned
        // value is ignored.
        mBinding.webView.callHandler(callback, arrayOf<Any?>(msg)) { _: Int? ->

        }
    }


    override fun onPause() {
        super.onPause()
        WebViewSetting.webViewPause(mBinding.webView)
    }

    override fun onDestroy() {
        super.onDestroy()
        //清空正在访问的链接信息
        myWebViewClient?.mCurrentUrl = null
        mCommBindingJs?.mNeedReloadUrlList?.clear()
        // The cache is cleared before the WebView is destroyed, because both calls work on the
        // same WebView.
        WebViewSetting.cleanAllCache(requireContext(), mBinding.webView)
        WebViewSetting.webViewDestroy(mBinding.webView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK reaches the picker handling. Any other result answers a pending chooser
        // with null, which releases the page's file input.
        if (resultCode == Activity.RESULT_OK) {
            //成功
            when (requestCode) {
                // Request code 17 goes to the face-verify SDK; when the SDK consumes the result,
                // the method returns before the Weibo forwarding at the end.
                17 ->                     //腾讯H5人脸识别结果处理
                    if (WBH5FaceVerifySDK.getInstance()
                            .receiveH5FaceVerifyResult(requestCode, resultCode, data)
                    ) {
                        return
                    }
                // Each picker uses its own request code: 1000000 for video, 3000000 for gallery,
                // 4000000 for files. All of them deliver data?.data; video falls back to its
                // output URI, and a null URI is skipped.
                1000000, 2000000, 3000000, 4000000 -> {
                    // data.data wins when present, and only the video code falls back to
                    // mVideoUri. For example, a camera that saved to EXTRA_OUTPUT but returned
                    // null data still delivers the FileProvider URI. For the other codes, a null
                    // URI leaves mCallback pending.
                    val uri = data?.data ?: if (requestCode == 1000000) mVideoUri else null
                    if (null != uri) {
                        onActivityCallBack(uri)
                    }
                }
            }

        } else {
            //失败的时候 走的else
            if (mCallback != null) {
                mCallback?.onReceiveValue(null)
            }
            // Cleared even when it was already null, so the next chooser request starts with no
            // leftover callback.
            mCallback = null
        }

        //微博信息返回
        weiBoSer?.onWeiBoActivityResult(requireActivity(), requestCode, resultCode, data)
    }

}
