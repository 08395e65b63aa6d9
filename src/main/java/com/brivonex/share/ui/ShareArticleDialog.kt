/*
 * Shows a shareable card and lets the user save it as a JPEG image. onCreate reads one of two
 * serialised models and a type string from the arguments. onViewCreated fills the title, detail
 * text, thumbnail and a QR code of the link, then wires the close and save buttons. Saving renders
 * the card container into a bitmap, asks for storage permission and writes the image to the app
 * image directory. The container background is set to white for the render and reset to
 * transparent in the permission callbacks.
 */
package com.brivonex.share.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.DisplayUtils
import com.brivonex.share.R
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.data.ShareInfo
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.file.AppDirConst
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ShareArticleDialog : DialogFragment() {

    /**
     * When both models are present, onViewCreated uses this one and ignores mShareInfo.
     */
    var mShareData: ShareDialogData? = null
    var mShareInfo: ShareInfo? = null
    /**
     * Only three values change the QR caption; any other value, or null, leaves the caption text
     * from the layout.
     */
    var mShareType: String? = null

    var ivClose: ImageView? = null
    var tvSave: TextView? = null
    var llWhiterBg: LinearLayout? = null
    var tvTitle: TextView? = null
    var tvDetail: TextView? = null
    var ivIcon: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws a ClassCastException if the key holds a different Serializable type.
        arguments?.getSerializable("SHARE_DETAIL_MODEL")?.let {
            mShareData = it as ShareDialogData
        }
        arguments?.getSerializable("SHARE_WEB_DETAIL_MODEL")?.let {
            mShareInfo = it as ShareInfo
        }
        mShareType = arguments?.getString("key_share_type")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.share_article_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose = view.findViewById(R.id.tv_close)
        tvSave = view.findViewById(R.id.tv_save)
        llWhiterBg = view.findViewById(R.id.ll_whiter_bg)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDetail = view.findViewById(R.id.tv_detail)
        ivIcon = view.findViewById(R.id.iv_icon)
        val tv_code_des: TextView = view.findViewById(R.id.tv_code_des)
        // Kotlin's equals on a nullable String is null-safe, so a missing type simply matches no
        // branch.
        if (mShareType.equals("DOCTOR_ARTICLE")){//图文
            tv_code_des.text = "识别二维码，进入内容详情"
        }else if (mShareType.equals("VIDEO_ARTICLE")){//视频
            tv_code_des.text = "识别二维码，进入视频详情"
        }else if (mShareType.equals("COMMUNITY_CONTENT")){//社区帖子
            tv_code_des.text = "识别二维码，进入详情"
        }

        val ivQr: ImageView = view.findViewById(R.id.iv_qr)
        val shareData = mShareData
        val shareInfo = mShareInfo
        if (shareData != null){
            tvTitle?.text = shareData.shareCard?.title
            // This branch parses shareContent as HTML, while the ShareInfo branch sets its content
            // as plain text.
            tvDetail?.text = Html.fromHtml(shareData.shareContent, Html.FROM_HTML_MODE_COMPACT)
            shareData.shareCard?.thumbnail?.let {
                // The non-null assertion throws if the layout has no iv_icon view.
                IAskImageLoader.displayImage(it, ivIcon!!, R.drawable.common_logo_square)
            }
            shareData.shareCard?.linkUrl?.let {
                // The QR bitmap side is 90dp converted to pixels, and encoding runs on the calling
                // thread.
                ivQr.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(it, DisplayUtils.dpToPx(requireContext(), 90f)))
            }
        }else if (shareInfo != null){
            tvTitle?.text = shareInfo.title
            tvDetail?.text = shareInfo.content
            shareInfo.cover?.let {
                IAskImageLoader.displayImage(it, ivIcon!!, R.drawable.common_logo_square)
            }
            shareInfo.link?.let {
                ivQr.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(it, DisplayUtils.dpToPx(requireContext(), 90f)))
            }
        }
        initListener()
    }

    private fun initListener() {
        ivClose?.let {
            it.clickDelay {
                dialog?.dismiss()
            }
        }
        tvSave?.let {
            it.clickDelay {

                // 保存成bitmap
                var height = 0
                // The bitmap height is the sum of the child heights, so container padding and
                // child margins are not counted; children of 200, 300 and 100 px give a 600 px
                // image.
                for (i in 0 until llWhiterBg!!.childCount) {
                    val child = llWhiterBg!!.getChildAt(i)
                    height += child.height
                }
                // RGB_565 has no alpha channel, so the container is painted white first to give
                // the JPEG a white backdrop. The permission callbacks later set it back to
                // transparent.
                llWhiterBg!!.setBackgroundColor(Color.parseColor("#ffffff"))

                // createBitmap throws if the width or the summed height is 0, as it is before the
                // views are laid out.
                val bitmap = Bitmap.createBitmap(llWhiterBg!!.width, height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                llWhiterBg!!.draw(canvas)
                getSaveImagePermission(bitmap)
            }
        }
    }

    /**
     * 获取存储权限
     */
    fun getSaveImagePermission(bitmap: Bitmap) {
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant only shows a toast, and the background is reset in both
                    // cases.
                    if (allGranted) {
                        saveBitmap(bitmap)
                    } else {
                        ToastUtils.show(getString(R.string.comm_permission_request))
                    }
                    llWhiterBg!!.setBackgroundColor(Color.parseColor("#00000000"))
                }

                // A denial resets the background here, while any user feedback is left to the
                // superclass.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    llWhiterBg!!.setBackgroundColor(Color.parseColor("#00000000"))
                }
            })
    }

    /**
     * 保存到手机中
     */
    fun saveBitmap(bitmap: Bitmap): String {
        // The name is the current epoch milliseconds followed by a fixed suffix, so two saves can
        // only clash within the same millisecond; the existing file is then deleted first.
        val fileName = System.currentTimeMillis().toString() + "save_Article_card" + ".jpg"
        val imageFile = File(AppDirConst.get().imageDir, fileName);
        if (imageFile.exists()) {
            imageFile.delete()
        }
        try {
            // use closes the stream even when compress or flush throws, and 90 is the JPEG
            // quality.
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
            val uri = Uri.fromFile(imageFile);
            // The broadcast asks the media scanner to index the new file; if the fragment is
            // detached, activity is null and the broadcast is skipped.
            activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.show(resources.getString(R.string.common_save_success_text))
            // The dialog closes only after a successful write. On failure it stays open and says
            // the save failed.
            dismiss()
        } catch (e: FileNotFoundException) {
            e.printStackTrace();
            ToastUtils.show("保存失败")
            return ""
        } catch (e: IOException) {
            e.printStackTrace();
            ToastUtils.show("保存失败")
            return ""
        }
        // The path is built by plain concatenation, so imageDir must end with a separator to match
        // imageFile. A failed write returns "".
        return AppDirConst.get().imageDir + fileName
    }
}
