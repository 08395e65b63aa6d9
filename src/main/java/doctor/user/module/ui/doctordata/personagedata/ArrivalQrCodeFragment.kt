/*
 * Shows the signed-in doctor's patient check-in QR code page and lets it be shared or saved as an
 * image. initView fills the profile fields from the login service, and lazyInit asks UserViewModel
 * for the QR code, showing the content once it loads. The retry listener shows the loading state
 * and calls lazyInit again. Sharing starts in showShareDialog, which draws the ll_qr layout into a
 * bitmap and hands it to CompressShareTask, which shrinks it as JPEG off the main thread.
 * onPostExecute then routes the result to Weibo, WeChat or a local file by the chosen share type,
 * and Weibo sharing first uploads the image through ImageViewModel.
 */
package doctor.user.module.ui.doctordata.personagedata

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.PictureFileUtils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.brivonex.basenet.handleResponse
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.image.net.ImageViewModel
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService
import doctor.user.module.R
import doctor.user.module.net.UserViewModel
import doctor.user.module.view.BusinessCardShareDialog
import com.brivonex.commlib.base.BaseTitleFragment
import com.brivonex.commlib.widget.netstate.BaseRootDelegate
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.image.loader.displayImage
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.file.AppDirConst
import com.brivonex.utils.file.FileUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 患者报到二维码
 */
open class ArrivalQrCodeFragment : BaseTitleFragment() {

    companion object {
        fun newInstance() = ArrivalQrCodeFragment()
    }

    /**
     * Set in initViewModel and read by lazyInit, so it must be assigned before lazyInit or a retry
     * click runs.
     */
    private lateinit var userViewModel: UserViewModel
    private var imageViewModel: ImageViewModel? = null
    /**
     * Reassigned with a new dialog on each showShareDialog call, so the field always holds the
     * most recently shown dialog.
     */
    private lateinit var shareDialog: BusinessCardShareDialog

    // Views of user_fragment_arrival_qr_code, under their layout ids.
    private val iv_avatar by lazy { requireView().findViewById<ImageView>(R.id.iv_avatar) }
    private val iv_qr_code by lazy { requireView().findViewById<ImageView>(R.id.iv_qr_code) }
    private val tv_name by lazy { requireView().findViewById<TextView>(R.id.tv_name) }
    private val tv_job_title by lazy { requireView().findViewById<TextView>(R.id.tv_job_title) }
    private val tv_hospital by lazy { requireView().findViewById<TextView>(R.id.tv_hospital) }
    private val ll_qr by lazy { requireView().findViewById<LinearLayout>(R.id.ll_qr) }

    @Autowired
    @JvmField
    var weiBoService: WeiBoService? = null

    override fun initListener() {
    }

    override fun getContentLayout() = R.layout.user_fragment_arrival_qr_code

    /** The page has a loading/retry state (the retry reloads the code). */
    override fun supportNetLayout() = true

    override fun initView() {
        // The title bar is hidden, yet its text is still set on the next line.
        baseRootDelegate.titleBar?.visibility = View.GONE
        baseRootDelegate.titleBar?.setTitle("患者报到二维码")
        baseRootDelegate.setNetRetryClick(RetryClickListener(baseRootDelegate, this))

        // Login data is read once when the view is built, so the name, title and hospital shown do
        // not change while the view exists.
        val loginModel = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        // A missing head image becomes an empty string, and the doctor-head placeholder resource
        // is passed alongside it.
        IAskImageLoader.displayImage(loginModel.headImg ?: "", iv_avatar, R.mipmap.commres_holder_doctor_head)
        tv_name.text = loginModel.realName
        tv_job_title.text = loginModel.jobTitle
        // The hospital and department are joined by two spaces, for example "A" and "B" give "A
        // B".
        tv_hospital.text = loginModel.hospital + "  " + loginModel.departments
    }


    override fun initViewModel() {
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        imageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun lazyInit() {
        // Only the success callback is passed to handleResponse, so showContent and the QR image
        // update happen only when the request succeeds.
        userViewModel.getArrivalQrCode().observe(this, Observer {
            handleResponse(it, suc = {
                baseRootDelegate.showContent()
                iv_qr_code.displayImage(it.data?.qrCodeImageUrl, R.drawable.common_def_square_new)
            })
        })
    }

    fun isTitleBarVisible(): Boolean {
        return true
    }

    /**
     * 监听重试点击事件
     */
    private class RetryClickListener
    /**
     * @param pageLayout 中间布局遮挡层
     */
    (private val pageLayout: BaseRootDelegate, private val fragment: ArrivalQrCodeFragment) : View.OnClickListener {

        /**
         * 点击监听
         */
        override fun onClick(v: View) {
            // The loading state is shown first, then lazyInit issues the request again and
            // observes the new result.
            pageLayout.showLoading()
            fragment.lazyInit()
        }
    }

    /**
     * 显示分享dialog
     */
    fun showShareDialog() {
        shareDialog = BusinessCardShareDialog(requireActivity())
        shareDialog.setOnDialogClickListener(object : BaseDialog.OnDialogClickListener {
            override fun onItemClick(position: Int, obj: Any) {
                // The clicked item's object must be an Int share type; any other type makes this
                // cast throw ClassCastException.
                val shareType = obj as Int
                val llQr = ll_qr
                val childCount = llQr.childCount
                var height = 0
                // The bitmap height is the sum of the child heights, for example children of 120,
                // 600 and 80 px give an 800 px tall image. Each child is painted white before it
                // is drawn.
                for (i in 0 until childCount) {
                    height += llQr.getChildAt(i).height
                    llQr.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"))
                }
                // The width comes from the container itself, and RGB_565 stores no alpha, so every
                // pixel in the capture is opaque.
                val bitmap = Bitmap.createBitmap(llQr.width, height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                // Drawing happens here on the main thread, so the background task only receives
                // the finished bitmap and never touches views.
                llQr.draw(canvas)
                CompressShareTask(shareType).execute(bitmap)
                // The dialog closes right away, while the actual share or save happens later in
                // onPostExecute.
                shareDialog.dismiss()
            }

            override fun onCancel(position: Int) {
            }

        })
        shareDialog.show()
    }

    inner class CompressShareTask(private val shareType: Int) : AsyncTask<Bitmap, Void, Bitmap>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg bitmaps: Bitmap?): Bitmap? {
            //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            val baos = ByteArrayOutputStream()
            var options = 100
            // The first pass uses full quality, and the loop below runs only if this output
            // exceeds 500 KB, measured with integer division of the byte count by 1024.
            bitmaps[0]?.compress(Bitmap.CompressFormat.JPEG, 100, baos)

            // The first retry runs at quality 100 again, because options is lowered only after
            // each compress. For example, 700 KB at 100 leads to a second pass at 100, then 90,
            // then 80, until the size drops to 500 KB or less.
            while (baos.toByteArray().size / 1024 > 500) {
                baos.reset()//重置baos即清空baos
                bitmaps[0]?.compress(Bitmap.CompressFormat.JPEG, options, baos)
                options -= 10//每次都减少10
            }

            //将压缩后的数据重新解码为 Bitmap
            val byteArrayInputStream = ByteArrayInputStream(baos.toByteArray())
            // The compressed bytes are decoded back into a bitmap, so every share target receives
            // this reduced image rather than the drawn original.
            return NBSBitmapFactoryInstrumentation.decodeStream(byteArrayInputStream, null, null)
        }

        override fun onPostExecute(bitmap: Bitmap) {
            super.onPostExecute(bitmap)
            // 0: 微博，1、2: 微信（场景 0、1），4: 保存到本地
            when (shareType) {
                BusinessCardShareDialog.SHARE_WEIBO -> {
                    shareWeiBo(bitmap)
                }
                BusinessCardShareDialog.SHARE_WEIXIN -> {
                    shareImageToWeChat(bitmap, WeChatService.SceneType.session)
                }
                BusinessCardShareDialog.SHARE_WEIXIN_FRIEND -> {
                    shareImageToWeChat(bitmap, WeChatService.SceneType.timeline)
                }
                BusinessCardShareDialog.SHARE_SAVE_IMAGE -> {
                    saveQrImage(bitmap, false)
                }
            }
        }
    }

    /**
     * Here shareType carries a WeChat scene type, either session or timeline, not a dialog share
     * type.
     */
    private fun shareImageToWeChat(bitmap: Bitmap, shareType: Int) {
        // The service is looked up by route path and cast, so the cast fails if that route yields
        // anything other than a WeChatService.
        val service = ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation()
        val weChatService = service as WeChatService
        weChatService.shareImageToWeChat(bitmap, null, shareType)
    }

    /**
     * isShareQQ only chooses the file name and suppresses the toast. The path is returned when
     * the write succeeded, and an empty string when it failed.
     */
    private fun saveQrImage(bitmap: Bitmap, isShareQQ: Boolean): String {
        var fileName = "save_arrival_qr.jpg"
        if (isShareQQ) {
            fileName = "qq_arrival_qr.jpg"
        }

        val file = File(AppDirConst.get().getImageDir(), fileName)
        // An existing file of the same name is deleted so that each save replaces the previous
        // image.
        if (file.exists()) {
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
            val uri = Uri.fromFile(file)
            // The media scanner broadcast makes the saved file visible to gallery apps.
            activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            if (!isShareQQ) {
                ToastUtils.show(resources.getString(R.string.common_save_success_text))
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            if (!isShareQQ) {
                ToastUtils.show("保存失败")
            }
            return ""
        } catch (e: IOException) {
            e.printStackTrace()
            if (!isShareQQ) {
                ToastUtils.show("保存失败")
            }
            return ""
        }
        // Reached only when the stream was written and closed without an exception.
        return AppDirConst.get().getImageDir() + fileName
    }

    private fun shareWeiBo(bitmap: Bitmap) {
        val loginData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        var speciality = ""
        // For example, expertise "X" makes speciality "擅长X疾病，", which is spliced into the share
        // text. An empty or null value leaves it empty.
        if (!loginData.areasOfExpertise.isNullOrEmpty()) {
            speciality = "擅长" + loginData.areasOfExpertise + "疾病，"
        }
        // The loading dialog is shown before the bitmap is written to a file and uploaded.
        showLoadingDialog()
        val file = BitmapUtil.saveToFile(bitmap, requireContext())
        // The upload result is observed on the fragment's lifecycle, and nothing happens here if
        // imageViewModel is still null.
        imageViewModel?.uploadImage(file)?.observe(this, Observer {
            // The dialog is dismissed in the star callback, not in suc. On success, the local temp
            // file and the picture cache directory are removed before sharing, and a null data
            // returns without opening the share screen.
            handleResponse(it, star = {
                dismissLoadingDialog()
            }, suc = {
                PictureFileUtils.deleteCacheDirFile(requireContext(), SelectMimeType.ofImage())
                FileUtils.deleteFile(file.path)
                val data = it.data
                if (data != null) {
                    // The share text, the type, and the uploaded image's url and id go under these
                    // keys as they stand, inside the bundle named router_bundle.
                    val shareWeiBoData = Bundle()
                    shareWeiBoData.putString("SHARE_TEXT", "亲爱的朋友，我是" + loginData.departments + "科室医生，" +
                            speciality + "长期在#示例医馆#开展线上问诊服务，欢迎向我咨询，我会为您提供1对1专业的指导意见。")
                    shareWeiBoData.putString("SHARE_TYPE", "SHARE_IMG")
                    shareWeiBoData.putString("SAHRE_IMG_URL", data.url)
                    shareWeiBoData.putString("SHARE_ID", data.id)
                    ARouter.getInstance().build("/weibo/ShareToWeiboActivity").withBundle("router_bundle", shareWeiBoData).navigation()
                }
            })
        })
    }
}
