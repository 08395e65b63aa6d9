/*
 * Shows a course poster. initData reads the course id, the type and two content-source strings
 * from the router bundle, then requests the poster data, which fills the poster views and leads to
 * loading the QR code. Once the QR bitmap is set, the poster container is captured as
 * mPosterBitmap, which both saving and sharing use; while it is null, either button restarts the
 * QR loading instead. Saving first asks for image-read permission, and sharing goes through a
 * bottom dialog to a WeChat service looked up through ARouter.
 */
package com.brivonex.course.ui.poster

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.course.R
import com.brivonex.course.databinding.CoursePosterActivityBinding
import com.brivonex.course.net.CourseViewModel
import com.brivonex.course_export.constant.CourseClickEvent
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.utils.file.AppDirConst
import com.brivonex.utils.os.MediaImageUtil
import com.brivonex.wechat_export.service.WeChatService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 课程海报：由分享弹窗的"海报"打开（router_bundle 里 course_id、course_type 和内容来源），
 * 取海报数据后按页面生成图片，可保存到相册或分享到微信。和直播海报同一套流程。
 */
@Route(path = "/course/PosterActivity")
class PosterActivity : BaseBindingTitleActivity<CoursePosterActivityBinding>() {
    /**
     * Filled from the intent's "router_bundle" extra by the injector class. When it is null, the
     * ids stay 0 and the sources stay null.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    private var mViewModel: CourseViewModel? = null
    private var mCourseId = 0
    private var mCourseType = 0
    private var mQrCodeUrl: String? = null
    /**
     * Null until the QR code has loaded and the poster has been captured; save and share both
     * check it.
     */
    var mPosterBitmap: Bitmap? = null
    private var mContentSource: String? = null
    private var mContentSourceComtyId: String? = null

    override fun initView() {
        initImmersionBar(false)
        // The title bar is hidden; the close icon ends the page instead.
        baseRootDelegate.titleBar?.visibility = View.GONE
        baseRootDelegate.titleBar?.setTitle(getString(R.string.course_poster))
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getPosterUrl()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
    }

    override fun initData() {
        extras?.let {
            mCourseId = it.getInt("course_id")
            mCourseType = it.getInt("course_type")
            mContentSource = it.getString("CONTENT_SOURCE")
            mContentSourceComtyId = it.getString("CONTENT_SOURCE_COMTY_ID")
        }
        getPosterUrl()
    }

    private fun getPosterUrl() {
        // handleResponse gets three callbacks: one shows the content and dismisses the loading
        // dialog, one fills the poster, and one shows the error state with its status.
        mViewModel?.getPosterUrl(mCourseId, mCourseType)?.observe(this) {
            it.handleResponse({
                baseRootDelegate.showContent()
                dismissLoadingDialog()
            }, {
                it.data?.let { data ->
                    ImageLoader.displayImage(this, data.headPortrait, mBinding.ivHead, R.mipmap.commres_holder_doctor_head)
                    ImageLoader.displayCornerImage(this, data.coverUrl, 5, mBinding.ivPosterCover)
                    mBinding.tvName.text = data.userName
                    mBinding.tvNameTip.text = getString(R.string.course_recommend_course_tip)
                    mBinding.tvTitle.text = data.titles
                    mBinding.tvSpeaker.text = data.lecturers
                    mBinding.tvStartTime.text = data.livePoster?.openingTime
                    if (data.livePoster?.openingTime.isNullOrEmpty()) {
                        mBinding.tvStartTime.gone()
                    } else {
                        mBinding.tvStartTime.visible()
                    }
                    mQrCodeUrl = data.qrCodeUrl
                    // An empty QR address stops here, so no poster bitmap is made until a button
                    // asks again.
                    if (!mQrCodeUrl.isNullOrEmpty()) {
                        getQrCodeImg(mQrCodeUrl)
                    }
                }
            }, {
                baseRootDelegate.showError(it.status)
            })
        }
    }

    /**
     * The poster picture is taken only after the QR code has loaded; without a QR address the
     * poster is requested again.
     */
    fun getQrCodeImg(qrCodeUrl: String?) {
        // With no QR address, the poster data is fetched again behind the loading dialog, which
        // the content callback in getPosterUrl dismisses.
        if (qrCodeUrl.isNullOrEmpty()) {
            showLoadingDialog()
            getPosterUrl()
            return
        }
        ImageLoader.getBitmap(AppConfig.application, qrCodeUrl, object : ImageListener<Bitmap> {
            override fun onSuccess(t: Bitmap?) {
                // Views are touched and the layout is captured on the main thread. The capture
                // comes after the QR image is set, so the QR is in the bitmap; a null bitmap still
                // leads to a capture without it.
                runOnUiThread {
                    t?.let { mBinding.ivQrCode.setImageBitmap(it) }
                    mPosterBitmap = BitmapUtil.createBitmapByLayout(mBinding.clPosterContainer)
                }
            }

            override fun onFailed(t: Exception?) {
                // A failed load is only logged, leaving mPosterBitmap null until save or share
                // tries again.
                t?.printStackTrace()
            }
        })
    }

    override fun initListener() {
        mBinding.tvDownload.clickDelay {
            CourseClickEvent.INSTANCE.posterShareClick("下载", "", "课程", mCourseId.toString(), mBinding.tvTitle.text.toString(), mContentSource, mContentSourceComtyId)
            // The poster is saved only when every requested permission is granted; otherwise a
            // toast asks for permission.
            XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(PermissionInterceptor())
                .request { _, all ->
                    if (all) {
                        savePosterImage()
                    } else {
                        showToast(getString(R.string.comm_permission_request))
                    }
                }
        }
        mBinding.tvShare.clickDelay {
            if (mPosterBitmap == null) {
                getQrCodeImg(mQrCodeUrl)
            } else {
                showShareDialog(mPosterBitmap)
            }
        }
        mBinding.ivClose.clickDelay {
            finish()
        }
    }

    private fun savePosterImage() {
        val bitmap = mPosterBitmap
        if (bitmap == null) {
            getQrCodeImg(mQrCodeUrl)
            return
        }
        val dir = File(AppDirConst.get().externalDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Each file is named from the current time in ms, so each save gets a new name.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val imageFile = File(dir, fileName)
        try {
            // use closes the stream even when writing fails. PNG is lossless, so the quality of
            // 100 has no effect. The file is then registered with the media store and a media
            // update broadcast is sent.
            FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            MediaImageUtil.get().insertImageToMedia(contentResolver, imageFile, fileName, null)
            MediaImageUtil.get().sendUpdateImageBroadcast(this, imageFile)
            showToast(getString(R.string.course_poster_download_success))
        } catch (e: IOException) {
            e.printStackTrace()
            showToast("海报保存失败")
        }
    }

    private fun showShareDialog(bitmap: Bitmap?) {
        val service = ARouter.getInstance().navigation(WeChatService::class.java)
        CommDialog.Builder(this)
            .setDialogView(R.layout.commres_layout_share_medic)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setScreenWidthP(1f)
            .setBuildChildListener { dialog, v, _ ->
                v.findViewById<TextView>(R.id.tv_poster).gone()
                // The poster button above, tv_wei_bo and the copy-link button are hidden, leaving
                // cancel and the two WeChat targets.
                v.findViewById<TextView>(R.id.tv_wei_bo).gone()
                v.findViewById<TextView>(R.id.tv_copy_link).gone()
                v.findViewById<TextView>(R.id.tv_cancel).clickDelay { dialog.dismiss() }
                v.findViewById<TextView>(R.id.tv_wechat).clickDelay {
                    CourseClickEvent.INSTANCE.posterShareClick("分享", "微信好友", "课程", mCourseId.toString(), mBinding.tvTitle.text.toString(), mContentSource, mContentSourceComtyId)
                    // The friend button passes 0 and the moments button passes 1 as the last
                    // argument. When the service is null, a tap only logs the click and closes the
                    // dialog.
                    service?.shareImageToWeChat(bitmap, null, 0)
                    dialog.dismiss()
                }
                v.findViewById<TextView>(R.id.tv_pyq).clickDelay {
                    CourseClickEvent.INSTANCE.posterShareClick("分享", "朋友圈", "课程", mCourseId.toString(), mBinding.tvTitle.text.toString(), mContentSource, mContentSourceComtyId)
                    service?.shareImageToWeChat(bitmap, null, 1)
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * true puts the state layout over the content, starting in the loading state until the poster
     * data arrives.
     */
    override fun supportNetLayout(): Boolean {
        return true
    }
}
