package com.brivonex.web.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Tencent Cloud H5 face verification (腾讯云 H5 刷脸) inside the app's WebView: the verification
 * page asks for a front-camera video through a file chooser (or the camera through a permission
 * request); this helper tells such requests apart from other pages, records the video with the
 * system camera and hands it back to the page.
 */
class WBH5FaceVerifySDK private constructor() {

    private var videoCallbackBelow21: ValueCallback<Uri>? = null
    private var videoCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        /** Request code of the video recording; CommWebViewActivity routes it back here. */
        const val VIDEO_REQUEST = 17

        /** Hosts that serve Tencent's face verification pages. */
        private val FACE_VERIFY_HOSTS = arrayOf("kyc.qcloud.com", "miniprogram-kyc.tencentcloudapi.com", "ida.webank.com")

        private val INSTANCE = WBH5FaceVerifySDK()

        @JvmStatic
        fun getInstance(): WBH5FaceVerifySDK = INSTANCE
    }

    /** Settings the verification page needs: JavaScript, media autoplay and file access. */
    fun setWebViewSettings(webView: WebView, context: Context) {
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
        }
    }

    private fun isFaceVerifyUrl(url: String?): Boolean =
        !url.isNullOrEmpty() && FACE_VERIFY_HOSTS.any { url.contains(it) }

    /** A camera permission request that comes from a verification page (by its origin). */
    fun isTencentH5FaceVerify(origin: String?): Boolean = isFaceVerifyUrl(origin)

    /**
     * A file chooser that asks for a video on a verification page: the page of webView (or, when
     * there is no WebView, the accept type alone) decides.
     */
    fun isTencentH5FaceVerify(
        webView: WebView?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
        acceptType: String?
    ): Boolean {
        val types = fileChooserParams?.acceptTypes?.joinToString(",") ?: acceptType
        val wantsVideo = types?.contains("video") == true
        if (!wantsVideo) return false
        return webView == null || isFaceVerifyUrl(webView.url)
    }

    private fun recordVideo(activity: Activity) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        activity.startActivityForResult(intent, VIDEO_REQUEST)
    }

    /** Old WebViews (below Android 5.0): records the video when a video is asked for. */
    fun recordVideoForApiBelow21(uploadMsg: ValueCallback<Uri>?, acceptType: String?, activity: Activity): Boolean {
        if (acceptType?.contains("video") != true) return false
        videoCallbackBelow21 = uploadMsg
        recordVideo(activity)
        return true
    }

    /** Records the video for a verification page's file chooser. */
    fun recordVideoForApi21(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        activity: Activity,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (!isTencentH5FaceVerify(webView, fileChooserParams, null)) return false
        videoCallback = filePathCallback
        recordVideo(activity)
        return true
    }

    /** Hands the recorded video (none when cancelled) back to the page; false for other requests. */
    fun receiveH5FaceVerifyResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != VIDEO_REQUEST) return false
        val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
        videoCallback?.let {
            it.onReceiveValue(if (uri == null) null else arrayOf(uri))
            videoCallback = null
            return true
        }
        videoCallbackBelow21?.let {
            it.onReceiveValue(uri)
            videoCallbackBelow21 = null
            return true
        }
        return false
    }
}
