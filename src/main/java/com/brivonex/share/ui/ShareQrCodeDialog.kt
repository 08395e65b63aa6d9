/*
 * Shows a QR code for a share link in a dialog and can save that code as a JPEG image. onCreate
 * reads two optional serializable arguments. onViewCreated encodes a link from one of them into
 * the image view. initListener wires the close and save clicks. Saving runs in this order: draw
 * the image view into a bitmap, request storage permission, write the file, send a media-scan
 * broadcast, then dismiss the dialog.
 */
package com.brivonex.share.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.Intent
import androidx.fragment.app.DialogFragment
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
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

class ShareQrCodeDialog : DialogFragment(){

    /**
     * Read from the "SHARE_DETAIL_MODEL" argument; its shareCard link is encoded only when
     * mShareInfo is null.
     */
    private var mShareData: ShareDialogData?=null
    /**
     * Read from the "SHARE_WEB_DETAIL_MODEL" argument; when present, its link takes precedence
     * over mShareData.
     */
    private var mShareInfo: ShareInfo?=null
    private var ivClose: ImageView?=null
    private var tvSave: TextView?=null
    private var ivCode: ImageView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A value of any other Serializable type under this key makes the cast below throw a
            // ClassCastException.
            val store = getSerializable("SHARE_DETAIL_MODEL")
            store?.let {
                mShareData = it as ShareDialogData
            }
        }

        arguments?.let {
            val store = it.getSerializable("SHARE_WEB_DETAIL_MODEL")
            store?.let {info->
                mShareInfo = info as ShareInfo
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.share_qr_code_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose = view.findViewById(R.id.iv_close)
        tvSave = view.findViewById(R.id.tv_download)
        ivCode = view.findViewById(R.id.iv_code)
        val ivQrCode = view.findViewById<ImageView>(R.id.iv_code)
        // The choice depends only on whether mShareInfo exists, so a ShareInfo with a null link
        // shows no code and never falls back to mShareData.
        if (mShareInfo!=null){
            // The code is encoded synchronously on the calling thread, and the size argument is a
            // pixel count.
            mShareInfo?.link?.let { link ->
                ivQrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(link,
                    DisplayUtils.dpToPx(requireContext(),DisplayUtils.dpToPx(requireContext(), 250f).toFloat())))
            }
        }else {
            mShareData?.shareCard?.linkUrl?.let { linkUrl ->
                ivQrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(linkUrl,
                    DisplayUtils.dpToPx(requireContext(),DisplayUtils.dpToPx(requireContext(), 250f).toFloat())))
            }
        }
        // Runs after the findViewById calls because the listeners read the view fields set above.
        initListener()
    }

    private fun initListener() {
        ivClose?.clickDelay {
            dialog?.dismiss()
        }
        tvSave?.clickDelay {

            // The RGB_565 bitmap has no alpha channel, so the view's background is set to white
            // first; View.draw then paints that white under the code.
            ivCode!!.setBackgroundColor(Color.parseColor("#ffffff"))
            // The bitmap takes the view's laid-out size, and createBitmap throws if the width or
            // height is zero, so the view must already be measured.
            val mBitmap = Bitmap.createBitmap(ivCode!!.width, ivCode!!.height, Bitmap.Config.RGB_565)
            val mCanvas = Canvas(mBitmap)
            ivCode!!.draw(mCanvas)
            getSaveImagePermission(mBitmap)
        }
    }

    /**
     * The file is written only when every requested permission is granted. A partial grant shows a
     * permission toast instead, and a denial falls through to the callback's default handling.
     */
    private fun getSaveImagePermission(bitmap: Bitmap) {
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        saveBitmap(bitmap)
                    } else {
                        ToastUtils.show(getString(R.string.comm_permission_request))
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                }
            })
    }

    /**
     * The file name starts with the current epoch milliseconds, so repeated saves produce distinct
     * files. The method returns the directory joined with the file name on success, or an empty
     * string on failure.
     */
    private fun saveBitmap(bitmap: Bitmap): String {
        val fileName = "${System.currentTimeMillis()}rq_code_card.jpg"
        val fi = File(AppDirConst.get()?.getImageDir(), fileName)
        if (fi.exists()) {
            fi.delete()
        }
        try {
            // The use block closes the stream even if compress or flush throws; the JPEG quality
            // is set to 90.
            FileOutputStream(fi).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }
            val uri = Uri.fromFile(fi)
            // The scan broadcast asks the media scanner to index the new file so that gallery apps
            // can list it.
            activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            ToastUtils.show(resources.getString(R.string.common_save_success_text))
            // The dialog is dismissed only on success; when the write fails, the toast is shown
            // and the dialog stays open.
            dismiss()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ToastUtils.show("保存失败")
            return ""
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.show("保存失败")
            return ""
        }
        return AppDirConst.get()?.getImageDir() + fileName
    }
}
