/*
 * Launches the PictureSelector library to pick images or videos, or to take a photo or record a
 * video, and sends the picked LocalMedia either to a caller's OnResultCallbackListener or back
 * through an activity request code. Each launcher builds a fresh selector model, configures it
 * through a builder chain and ends with one forResult call. The pickers share buildStyle for the
 * status bar. Three of the four launchers share one permission listener, which adds an explanation
 * banner to the selector's fragment while a permission is requested and removes it by tag
 * afterwards. The companion hands the class to BaseSingleton through creator, and
 * deleteCacheDirFile clears the library's cache files.
 */
package com.brivonex.image.picture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.widget.MediumBoldTextView
import com.brivonex.image.R
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.singleton.BaseSingleton

/**
 * Opens PictureSelector (io.github.lucksiege:pictureselector 3.x) for images, videos and the camera.
 * The result comes to the listener, or without one to the activity's onActivityResult under the
 * request code (188 gallery, 10000 camera); PictureSelector.obtainSelectorList reads it there.
 * Cropping needs the selector's uCrop module, which the build does not have: useCrop and the crop
 * ratios are accepted and the picture comes back uncropped.
 */
class PicturePick {

    /**
     * 调用相册选取图片
     */
    fun toSelectImage(
        activity: Activity,
        single: Boolean,
        maxSelectNum: Int,
        useCrop: Boolean,
        cropRatioX: Float = 1.0f,
        cropRatioY: Float = 1.0f,
        listener: OnResultCallbackListener<LocalMedia>? = null,
        isDisplayCamera: Boolean? = true,
        requestCode: Int? = 188,
    ) {
        // Each apply block configures the same selector model and passes it on unchanged, so the
        // conditional settings slot into the chain without breaking it.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(buildStyle(activity))
            .isDisplayCamera(isDisplayCamera!!) //拍照按钮
            .setImageEngine(GlideEngine.create())
            .setPermissionDescriptionListener(getPermissionDescriptionListener)
            .apply {
                if (single) {
                    setSelectionMode(SelectModeConfig.SINGLE)
                } else {
                    // In multi-select mode only the count limit is set, and the selection mode
                    // stays at the library default.
                    setMaxSelectNum(maxSelectNum) //最多选择几张
                }
            }
            .apply {
                // A listener takes priority; only without one is the request code used, and if
                // that is null as well, no forResult overload is called.
                if (listener != null) {
                    forResult(listener)
                } else {
                    if (requestCode != null) {
                        forResult(requestCode)
                    }
                }
            }
    }

    /**
     * 调用相册选取视频
     */
    fun toSelectVideo(
        activity: Activity,
        single: Boolean,
        maxSelectNum: Int,
        listener: OnResultCallbackListener<LocalMedia>? = null
    ) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.create())
            .setSelectorUIStyle(buildStyle(activity))
            .apply {
                // Both branches set a mode explicitly, and the maximum count below is applied in
                // either case.
                if (single) {
                    setSelectionMode(SelectModeConfig.SINGLE)
                } else {
                    setSelectionMode(SelectModeConfig.MULTIPLE)
                }
            }
            .setMaxSelectNum(maxSelectNum)
            .setImageSpanCount(4)// 每行显示个数
            .isPreviewVideo(true)
            .setPermissionDescriptionListener(getPermissionDescriptionListener)
            .isDisplayCamera(false)
            .isDisplayTimeAxis(true)
            .isVideoPauseResumePlay(true)
            .apply {
                if (listener != null) {
                    forResult(listener)
                } else {
                    forResult(188)
                }
            }
    }

    /**
     * 默认调用图片相机
     */
    fun goCamera(
        activity: Activity,
        useCrop: Boolean,
        cropRatioX: Float = 1.0f,
        cropRatioY: Float = 1.0f,
        listener: OnResultCallbackListener<LocalMedia>? = null
    ) {
        // The camera path sets no UI style, unlike the two gallery pickers.
        val cameraModel =
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .setPermissionDescriptionListener(getPermissionDescriptionListener)
                .isCameraForegroundService(false)

        if (listener != null) {
            cameraModel.forResult(listener)
        } else {
            // Without a listener, the result goes through forResultActivity with this fixed code.
            cameraModel.forResultActivity(10000)
        }
    }

    /**
     * 调用视频相机
     */
    fun toRecordVideo(
        activity: Activity,
        maxSecond: Int = 60 * 300,
        listener: OnResultCallbackListener<LocalMedia>? = null
    ) {
        // The default maxSecond is 60 * 300 = 18000 seconds. This launcher sets no permission
        // description listener, so no banner is shown while its permissions are requested.
        val model =
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofVideo())
                .setRecordVideoMaxSecond(maxSecond)
                .isCameraForegroundService(false)
        if (listener != null) {
            model.forResult(listener)
        } else {
            model.forResultActivity(188)
        }
    }

    /** White status bar with dark text, as the app's own screens. */
    private fun buildStyle(activity: Activity): PictureSelectorStyle {
        // Used by both gallery pickers; a new style object is built on every launch.
        val mainStyle = SelectMainStyle()
        mainStyle.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
        mainStyle.isDarkStatusBarBlack = true
        val style = PictureSelectorStyle()
        style.selectMainStyle = mainStyle
        return style
    }


    /**
     * 权限提示框
     */
    private val TAG_DESCRIPTION_VIEW = "TAG_DESCRIPTION_VIEW"

    /**
     * One listener instance is held per PicturePick and reused across launches; it keeps no state
     * between calls apart from the tag constant.
     */
    private val getPermissionDescriptionListener = object : OnPermissionDescriptionListener {
        override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
            // The view is only added while the fragment has a view, otherwise requireView throws.
            // The root must be a ConstraintLayout that contains the selector title bar, or the cast and the
            // constraints below do not hold.
            val rootView = (fragment.requireView()) as ViewGroup
            // Horizontal and vertical padding in pixels; paddingH also serves as the banner's side
            // margins below.
            val paddingH = DensityUtil.dip2px(rootView.context, 10f)
            val paddingV = DensityUtil.dip2px(rootView.context, 15f)
            val tvDesc = MediumBoldTextView(rootView.context).apply {
                tag = TAG_DESCRIPTION_VIEW
                textSize = 14f
                setTextColor(Color.parseColor("#333333"))
                setPadding(paddingH, paddingV, paddingH, paddingV)
            }
            // Only the first permission in the array decides the text, so the array must hold at
            // least one entry. CAMERA and RECORD_AUDIO get their own texts, and any other
            // permission falls back to the storage text.
            val descStr: String
            val siteStr: String
            when {
                TextUtils.equals(
                    permissionArray[0], Manifest.permission.CAMERA
                ) -> {
                    siteStr = "相机权限使用说明"
                    descStr = "${siteStr}\n \"爱问医生\"获取您的相机权限用于拍照/录视频，完成接下来的功能"
                }
                TextUtils.equals(
                    permissionArray[0], Manifest.permission.RECORD_AUDIO
                ) -> {
                    siteStr = "录音权限使用说明"
                    descStr = "${siteStr}\n\"爱问医生\"app获取您的麦克风权限用于采集声音"
                }
                else -> {
                    siteStr = "存储权限使用说明"
                    descStr = "${siteStr}\n\"爱问医生\"app获取您如下的权限，用来实现写入/下载/保存/读取/修改/删除图片、视频、文件等信息"
                }
            }
            // Every descStr begins with siteStr followed by a newline, so the range 0 until
            // siteStr.length covers exactly the heading line. For example, the eight-character
            // camera heading spans indices 0 to 7. INCLUSIVE_EXCLUSIVE keeps the newline and the
            // body outside both spans.
            val spannableString = SpannableStringBuilder(descStr).apply {
                setSpan(
                    AbsoluteSizeSpan(DensityUtil.dip2px(rootView.context, 16f)),
                    0,
                    siteStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(-0xcccccd),
                    0,
                    siteStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tvDesc.text = spannableString
            tvDesc.background =
                ContextCompat.getDrawable(
                    rootView.context,
                    R.drawable.image_demo_permission_desc_bg
                )
            // The banner takes the full width, reduced by the left and right margins, and its
            // height wraps the text.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Places the banner directly under the selector's title bar, so it overlays the top of
            // the content while the permission prompt is shown.
            layoutParams.topToBottom = com.luck.picture.lib.R.id.title_bar
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.leftMargin = paddingH
            layoutParams.rightMargin = paddingH
            // The tag set on tvDesc is the only link between this view and the removal in
            // onDismiss.
            rootView.addView(tvDesc, layoutParams)
        }

        override fun onDismiss(fragment: Fragment) {
            val rootView = (fragment.requireView()) as ViewGroup
            // Finds the banner by the same tag that onPermissionDescription gave it, so the view
            // is found without keeping a reference to it between the two calls.
            rootView.removeView(rootView.findViewWithTag(TAG_DESCRIPTION_VIEW))
        }

    }

    /**
     * Deletes the selector's cache files (copies and compressed files of picked media) once they
     * are uploaded; type is a SelectMimeType, or null for all.
     */
    fun deleteCacheDirFile(context: Context, type: Int? = null) {
        // A null type selects the all-types deletion; otherwise only the cache of the given mime
        // type is cleared.
        if (type == null) {
            PictureFileUtils.deleteAllCacheDirFile(context)
        } else {
            PictureFileUtils.deleteCacheDirFile(context, type)
        }
    }

    /**
     * BaseSingleton receives creator as its way to build the PicturePick instance, so callers
     * reach the methods through the companion rather than constructing the class themselves.
     */
    companion object : BaseSingleton<PicturePick>() {
        override fun creator() = PicturePick()
    }

}
