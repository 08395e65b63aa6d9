/*
 * Shows a live-session poster that the user can save to the device or share through WeChatService.
 * initData copies the router extras into fields, and then getPosterUrl requests the poster and
 * fills the views. When the response has a QR URL, getQrCodeImg loads that image and renders the
 * whole poster container into mPosterBitmap. The download and share handlers act only once
 * mPosterBitmap exists. Until then they start the QR load again, so the user must tap once more
 * after it finishes.
 */
package com.brivonex.live.ui.poster

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.course_export.constant.CourseClickEvent
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.live.R
import com.brivonex.live.databinding.LivePosterActivityBinding
import com.brivonex.live.data.PosterData
import com.brivonex.live.net.LiveViewModel
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.utils.file.AppDirConst
import com.brivonex.utils.os.MediaImageUtil
import com.brivonex.wechat_export.service.WeChatService
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * @desc 直播海报，可下载或分享到微信
 */
@Route(path = "/live/PosterActivity", extras = 100)
class PosterActivity : BaseBindingTitleActivity<LivePosterActivityBinding>() {
    /**
     * Set from the launching intent's "router_bundle" extra by the ARouter injector. It is null if
     * no bundle was passed, and then initData keeps every field default.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    private var mViewModel: LiveViewModel? = null
    /**
     * The default 0 is sent to getPosterUrl unchanged when the extra is missing, and it is also
     * sent as a string in the click events.
     */
    var mId = 0
    private var mRoomId: String? = ""
    private var mStatus: Int? = null
    private var mQrCodeUrl: String? = null
    /**
     * A snapshot of the rendered poster layout, QR code included. It stays null until a QR image
     * load succeeds and serves as the gate for both save and share.
     */
    private var mPosterBitmap: Bitmap? = null
    var mContentSource: String? = null
    var mContentSourceComtyId: String? = null

    override fun initView() {
        initImmersionBar(false)
        baseRootDelegate.titleBar?.visibility = View.GONE
        baseRootDelegate.titleBar?.setTitle(getString(R.string.live_poster))
        // On network error the retry button shows the loading state and repeats the poster
        // request.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getPosterUrl()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun initData() {
        // Bundle.getInt returns 0 and getString returns null for absent keys, and each let runs
        // anyway. So a missing "room_id" replaces the "" default of mRoomId with null, and a
        // missing "status" sets mStatus to 0, not null.
        extras?.let {
            it.getInt("id").let { id ->
                mId = id
            }
            it.getString("room_id").let { roomId ->
                mRoomId = roomId
            }
            it.getInt("status").let { status ->
                mStatus = status
            }
            it.getString("CONTENT_SOURCE").let { contentSource ->
                mContentSource = contentSource
            }
            it.getString("CONTENT_SOURCE_COMTY_ID").let { contentSourceComtyId ->
                mContentSourceComtyId = contentSourceComtyId
            }
        }
        // If mViewModel has not been set yet, the safe call skips the request silently.
        getPosterUrl()
    }

    private fun getPosterUrl() {
        mViewModel?.getPosterUrl(mId, mRoomId, mStatus)?.observe(
            this,
            Observer<Response<PosterData>> {
                // The first lambda restores the content view and closes any loading dialog opened
                // by an empty-URL refetch. The second binds the poster data, and the third shows
                // the error state with the response status.
                it.handleResponse({
                    baseRootDelegate.showContent()
                    dismissLoadingDialog()
                }, {
                    it.data?.let { data ->
                        ImageLoader.displayImage(this, data.headPortrait, mBinding.ivHead, R.mipmap.commres_holder_doctor_head_white)
                        ImageLoader.displayCornerImage(this, data.coverUrl, 5, mBinding.ivPosterCover)
                        mBinding.tvName.text = data.userName
                        mBinding.tvNameTip.text = getString(R.string.live_recommend_live_tip)
                        mBinding.tvTitle.text = data.titles
                        mBinding.tvSpeaker.text = data.lecturers
                        mBinding.tvStartTime.text = data.livePoster?.openingTime
                        // The start-time row is hidden when the opening time is null or "", so no
                        // blank line is left in the poster.
                        if (data.livePoster?.openingTime.isNullOrEmpty()) {
                            mBinding.tvStartTime.gone()
                        } else {
                            mBinding.tvStartTime.visible()
                        }
                        // Kept so that later save or share taps can retry the QR load without a
                        // new poster request.
                        mQrCodeUrl = data.qrCodeUrl
                        if (!mQrCodeUrl.isNullOrEmpty()) {
                            // Only a non-empty URL starts the load here, so the refetch branch of
                            // getQrCodeImg is reached only from the click handlers.
                            getQrCodeImg(mQrCodeUrl)
                        }
                    }
                }, {
                    baseRootDelegate.showError(it.status)
                })
            }
        )
    }

    fun getQrCodeImg(qrCodeUrl: String?) {
        // An empty QR URL refetches the whole poster once. The refetch calls back here only when
        // the server returns a URL.
        if (qrCodeUrl.isNullOrEmpty()) {
            //二维码地址为空重新请求
            showLoadingDialog()
            getPosterUrl()
            return
        }
        // Loaded with the application context. The callback is then moved to the UI thread before
        // it touches views.
        ImageLoader.getBitmap(AppConfig.application, qrCodeUrl, object : ImageListener<Bitmap> {
            override fun onSuccess(t: Bitmap?) {
                runOnUiThread {
                    t?.let {
                        mBinding.ivQrCode.setImageBitmap(it)
                    }
                    // The snapshot is taken after the QR bitmap is set, so the saved or shared
                    // image includes the code. If t is null, the snapshot is taken anyway, without
                    // a QR image.
                    mPosterBitmap = BitmapUtil.createBitmapByLayout(mBinding.clPosterContainer)
                }
            }

            override fun onFailed(t: Exception?) {
                // A failure is only logged, and mPosterBitmap stays null, so the next save or
                // share tap tries the load again.
                t?.printStackTrace()
            }
        })
    }

    override fun initListener() {
        mBinding.tvDownload.clickDelay {
            // The tap is tracked before the permission request, so it is logged whether or not
            // permission is granted.
            CourseClickEvent.INSTANCE.posterShareClick("下载", "", "直播", mId.toString(), mBinding.tvTitle.text as String, mContentSource, mContentSourceComtyId)
            XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(PermissionInterceptor())
                .request { _, all ->
                    if (all) {
                        savePosterImage()
                    } else {
                        showToast(getString(R.string.live_set_permission_in_privacy_management))
                    }
                }
        }
        //分享
        mBinding.tvShare.clickDelay {
            // On the first tap this may only start the QR load, and the dialog opens on a later
            // tap once the snapshot exists.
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

    /**
     * 保存海报
     */
    private fun savePosterImage() {
        // The same gate as sharing applies: with no snapshot yet, the QR load is started and
        // nothing is written.
        if (mPosterBitmap == null) {
            getQrCodeImg(mQrCodeUrl)
            return
        }
        val fileName: String
        val file = File(AppDirConst.get().externalDir)
        // mkdir creates only the last folder level, not any missing parent folders.
        if (!file.exists()) {
            // 创建文件夹
            file.mkdir()
        }

        //设置文件名
        fileName = System.currentTimeMillis().toString() + ".png"
        // Declared outside the try so that the finally block can flush and close it; it stays null
        // if the stream constructor throws.
        var fileOutputStream: FileOutputStream? = null
        try {
            val imageFile = File(file, fileName)
            fileOutputStream = FileOutputStream(imageFile)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            mPosterBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            // The file is written in the app's external folder first, then registered with the
            // media store and announced by broadcast so that galleries list it.
            MediaImageUtil.get().insertImageToMedia(contentResolver, imageFile, fileName, null)
            MediaImageUtil.get().sendUpdateImageBroadcast(this, imageFile)
            // Reached only when no exception was thrown. Failures are logged without a toast.
            showToast(getString(R.string.live_poster_download_success))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fileOutputStream?.flush()
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun showShareDialog(bitmap: Bitmap?) {
        // The share service is looked up through ARouter by path and cast to WeChatService.
        val service = ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation() as WeChatService
        CommDialog.Builder(this)
            .setDialogView(R.layout.commres_layout_share_medic)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setScreenWidthP(1f)
            .setBuildChildListener { dialog, v, _ ->
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvPoster = v.findViewById<TextView>(R.id.tv_poster)
                val tvWechat = v.findViewById<TextView>(R.id.tv_wechat)
                val tvPyq = v.findViewById<TextView>(R.id.tv_pyq)
                val tvWeiBo = v.findViewById<TextView>(R.id.tv_wei_bo) // 微博
                val tvCopyLink = v.findViewById<TextView>(R.id.tv_copy_link) // 复制链接
                // GONE 海报和复制链接和微博
                tvPoster.gone()
                tvWeiBo.gone()
                tvCopyLink.gone()
                tvCancel.clickDelay {
                    dialog.dismiss()
                }
                tvWechat.clickDelay {
                    CourseClickEvent.INSTANCE.posterShareClick(
                        "分享", "微信好友", "直播", mId.toString(),
                        mBinding.tvTitle.text as String,
                        mContentSource,
                        mContentSourceComtyId,
                    )
                    // The friend and moments shares differ only in the last argument, the scene
                    // type.
                    service.shareImageToWeChat(bitmap, null, WeChatService.SceneType.session)
                    dialog.dismiss()
                }
                // Unlike the friend share, the moments share first requests READ_MEDIA_IMAGES. The
                // dialog stays open when the permission is denied.
                tvPyq.clickDelay {
                    CourseClickEvent.INSTANCE.posterShareClick("分享", "朋友圈", "直播", mId.toString(), mBinding.tvTitle.text as String, mContentSource, mContentSourceComtyId)
                    XXPermissions.with(this@PosterActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .interceptor(PermissionInterceptor())
                        .request { _, all ->
                            if (all) {
                                service.shareImageToWeChat(bitmap, null, WeChatService.SceneType.timeline)
                                dialog.dismiss()
                            } else {
                                showToast(getString(R.string.live_set_permission_in_privacy_management))
                            }
                        }
                }
            }
            .show()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
