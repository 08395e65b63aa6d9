/*
 * Shows a share card for a community post or web page, with cover, title, text and a QR code of
 * the link, and lets the user save that card as a JPEG. onCreate reads the arguments into
 * mShareInfo or mShareData. onViewCreated fills the views from mShareInfo when it is set and from
 * mShareData otherwise, then wires the buttons. Saving draws llWhiterBg onto a bitmap and asks for
 * storage permission through XXPermissions; on a full grant it writes the file, asks the media
 * scanner to index it and dismisses. The white background set before drawing is reset to
 * transparent in both permission callbacks.
 */
package com.brivonex.share.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.doctor.sdk.utils.DisplayUtils
import com.brivonex.image.loader.displayImage
import com.brivonex.share.R
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.data.ShareInfo
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.file.AppDirConst

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ShareCommunityDialog : DialogFragment() {
    /**
     * Filled from the SHARE_DETAIL_MODEL argument and used only when mShareInfo is null.
     */
    var mShareData: ShareDialogData? = null
    /**
     * Filled from the SHARE_WEB_DETAIL_MODEL argument; when non-null it takes priority over
     * mShareData in onViewCreated.
     */
    var mShareInfo: ShareInfo? = null

    private var ivClose: ImageView? = null
    private var tvSave: TextView? = null
    private var ivCover: ImageView? = null
    private var tvName: TextView? = null
    private var tvContent: TextView? = null
    private var llContent: LinearLayout? = null
    /**
     * Container whose drawn content becomes the saved image.
     */
    private var llWhiterBg: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.apply {
            // A missing key leaves mShareData null.
            bundle.getSerializable("SHARE_DETAIL_MODEL")?.apply {
                mShareData = this as ShareDialogData
            }
        }
        // Both keys are read from the same bundle, so both fields can be set, and the view code
        // then prefers mShareInfo.
        val web_bundle = arguments
        web_bundle?.apply {
            web_bundle.getSerializable("SHARE_WEB_DETAIL_MODEL")?.apply {
                mShareInfo = this as ShareInfo
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.share_community_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose = view.findViewById(R.id.tv_close)
        tvSave = view.findViewById(R.id.tv_save)
        ivCover = view.findViewById(R.id.iv_cover)
        tvName = view.findViewById(R.id.tv_name)
        tvContent = view.findViewById(R.id.tv_content)
        llContent = view.findViewById(R.id.ll_content)
        llWhiterBg = view.findViewById(R.id.ll_whiter_bg)
        val qrcode = view.findViewById<ImageView>(R.id.iv_qr)



        if (mShareInfo != null) {
            mShareInfo?.let {
                if (mShareInfo != null && mShareInfo!!.link != null) {
                    // The QR code is sized at 90 dp converted to pixels, e.g. 270 px on a screen
                    // with density 3.0; without a link the QR view is left unset.
                    val bitmap = QRCodeEncoder.syncEncodeQRCode(mShareInfo!!.link,
                        DisplayUtils.dpToPx(requireContext(), 90f)
                    )
                    qrcode.setImageBitmap(bitmap)
                }


                mShareInfo?.cover?.let {
                    ivCover?.displayImage(it)
                }
                tvName?.text = mShareInfo?.title
                tvContent?.text = mShareInfo?.content
            }
        } else {

            // Fallback path: the title comes from the share card, the body from shareContent and
            // the QR code from the card's linkUrl.
            mShareData?.let {
                tvName?.text = it.shareCard?.title
                tvContent?.text = it.shareContent

                it.shareCard?.linkUrl?.let {
                    val bitmap = QRCodeEncoder.syncEncodeQRCode(it,
                        DisplayUtils.dpToPx(requireContext(), 90f)
                    )
                    qrcode.setImageBitmap(bitmap)
                }

            }
        }

        initListener()
    }

    private fun initListener() {
        ivClose?.clickDelay {
            dialog?.dismiss()
        }

        tvSave?.clickDelay {
            // The loop sums the laid-out heights of these children so the bitmap is as tall as the
            // stacked content, e.g. children of 400, 300 and 120 px give 820.
            val h = llWhiterBg?.childCount!!

            var totalHeight = 0
            for (i in 0 until h) {
                totalHeight += llWhiterBg!!.getChildAt(i).height
            }

            // White is set before drawing because the RGB_565 bitmap has no alpha channel. Both
            // permission callbacks clear it again.
            llWhiterBg!!.setBackgroundColor(Color.parseColor("#ffffff"))
            val bitmap = Bitmap.createBitmap(
                llWhiterBg!!.width, totalHeight, Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)

            llWhiterBg!!.draw(canvas)

            // Nothing is written until the permission request comes back granted.
            getSaveImagePermission(bitmap)

        }

    }

    private fun getSaveImagePermission(bitmap: Bitmap) {
        XXPermissions.with(this)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Only a full grant saves the image. A partial grant shows the permission text
                    // and keeps the dialog open.
                    if (all) {
                        saveBitmap(bitmap)
                    } else {
                        ToastUtils.show(getString(R.string.comm_permission_request))
                    }
                    // Restores the transparent background whatever the outcome of the save.
                    llWhiterBg!!.setBackgroundColor(Color.parseColor("#00000000"))
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    llWhiterBg!!.setBackgroundColor(Color.parseColor("#00000000"))
                }
            })
    }

    private fun saveBitmap(bitmap: Bitmap): String {
        // The current millisecond count prefixes the name, so separate saves get different files.
        val fileName = System.currentTimeMillis().toString() + "community_card.jpg"
        val file = File(AppDirConst.get().imageDir, fileName)
        // Any file already at that path is removed before writing.
        if (file.exists()) {
            file.delete()
        }
        try {
            // use closes the stream even if compress throws; 90 is the JPEG quality.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            }
            val uri = Uri.fromFile(file)
            // The broadcast asks the media scanner to add the file so it appears in gallery apps.
            activity?.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                )
            )
            ToastUtils.show(resources.getString(R.string.common_save_success_text))
            // The dialog closes only after a successful write. On an I/O failure it stays open and
            // says the save failed.
            dismiss()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Both catch branches show the same message and return an empty string instead of a
            // path.
            ToastUtils.show("保存失败")
            return ""
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.show("保存失败")
            return ""
        }
        // The only caller, onGranted, ignores this returned path.
        return AppDirConst.get().imageDir + fileName
    }
}
