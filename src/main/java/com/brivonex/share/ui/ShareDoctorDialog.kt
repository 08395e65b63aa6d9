/*
 * Shows a dialog with the logged-in doctor's share card and lets the user save it as a picture.
 * The card shows the doctor's photo, name, title and hospital, a QR code built from the share
 * arguments, and an introduction and illness tags fetched through ShareViewModel. onCreate reads
 * the arguments and shows a loading dialog before any view exists. onViewCreated binds the views,
 * draws the QR code, wires the click listeners and starts observing the data. The save button
 * draws llWhiterBg into a bitmap, asks for storage permission, then writes a JPEG and asks the
 * media scanner to index it.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.DisplayUtils
import com.brivonex.login_export.service.LoginService
import com.brivonex.share.adapter.ShareDoctorTagAdapter
import com.brivonex.share.data.ShareContent
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.data.ShareDiseaseItemData
import com.brivonex.share.data.ShareInfo
import com.brivonex.share.net.ShareViewModel
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.file.AppDirConst
import com.brivonex.utils.json.JsonUtil

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ShareDoctorDialog : DialogFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the dialog
     * fragment.
     */
    private var mViewModel: ShareViewModel? = null
    private var ivClose: ImageView? = null
    private var tvSave: TextView? = null
    private var rvList: RecyclerView? = null
    private var mAdapter: ShareDoctorTagAdapter? = null
    /**
     * mShareData and mShareInfo come from two argument keys; the QR code uses mShareInfo only when
     * mShareData is null.
     */
    private var mShareData: ShareDialogData? = null
    private var mShareInfo: ShareInfo? = null
    /**
     * Only the value "DR_PERSONAL_CARD" changes behaviour: it makes the QR code come from the
     * card's JSON content instead of its link URL.
     */
    private var mShareType: String? = null
    private var llContent: LinearLayout? = null
    /**
     * This is the layout that gets captured. Its background is set to white just before drawing
     * and back to transparent in either permission callback.
     */
    private var llWhiterBg: LinearLayout? = null
    private var tvContent: TextView? = null

    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Tag rows for the adapter; initData appends to this list in place and then calls
     * notifyDataSetChanged.
     */
    private val mListData = arrayListOf<ShareDiseaseItemData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives null, which the nullable cast keeps as null; a value of another
            // type would throw ClassCastException.
            mShareData = it.getSerializable("SHARE_DETAIL_MODEL") as ShareDialogData?
        }
        arguments?.let {
            mShareInfo = it.getSerializable("SHARE_WEB_DETAIL_MODEL") as ShareInfo?
        }
        mShareType = arguments?.getString("key_share_type")
        mViewModel = ViewModelProvider(this).get(ShareViewModel::class.java)
        // The dialog is made non-cancelable, so back presses and outside taps cannot close it. It
        // closes through dismissLoadingDialog, which is called from the data callback, the close
        // button and dismiss().
        mLoadingDialog =
            LoadingDialog(requireContext(), com.brivonex.share.R.style.commlib_loading_dialog)
        mLoadingDialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setTvTextTip("加载中...")
        }
        showLoadingDialog()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.brivonex.share.R.layout.share_doctor_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivClose = view.findViewById(com.brivonex.share.R.id.tv_close)
        tvSave = view.findViewById(com.brivonex.share.R.id.tv_save)
        rvList = view.findViewById(com.brivonex.share.R.id.rv_list)
        tvContent = view.findViewById(com.brivonex.share.R.id.tv_content)
        llContent = view.findViewById(com.brivonex.share.R.id.ll_content)
        llWhiterBg = view.findViewById(com.brivonex.share.R.id.ll_whiter_bg)
        val loginService =
            ARouter.getInstance().navigation(LoginService::class.java)
        // loginData must be non-null here, because the !! below throws otherwise; the image loader
        // gets an empty string when headImg is null.
        val loginData = loginService.getLoginData()
        val ivHeader = view.findViewById<CircleImageView>(com.brivonex.share.R.id.iv_header)
        IAskImageLoader.displayImage(
            loginData!!.headImg.orEmpty(),
            ivHeader,
            com.brivonex.share.R.mipmap.commres_holder_doctor_head
        )
        val tvName = view.findViewById<TextView>(com.brivonex.share.R.id.tv_name)
        val tvProfessional = view.findViewById<TextView>(com.brivonex.share.R.id.tv_professional)
        val tvHospital = view.findViewById<TextView>(com.brivonex.share.R.id.tv_hospital)
        tvName.text = loginData.realName
        tvProfessional.text = loginData.jobTitle
        tvHospital.text = loginData.hospital
        // FlexWrap.WRAP lays the tags out left to right and starts a new row when one is full.
        val lm = FlexboxLayoutManager(context)
        lm.flexWrap = FlexWrap.WRAP
        rvList?.layoutManager = lm
        mAdapter = ShareDoctorTagAdapter(com.brivonex.share.R.layout.share_doctor_tag_item, mListData)
        rvList?.adapter = mAdapter
        //二维码
        val ivQr = view.findViewById<ImageView>(com.brivonex.share.R.id.iv_qr)
        // For example, with type "DR_PERSONAL_CARD", shareCard.content is parsed as ShareContent
        // JSON and its QRCodeUrl is encoded; any other type encodes shareCard.linkUrl. If any link
        // in the chain is null, ivQr keeps the image from the layout. The size is 90dp in pixels,
        // so 270 px at density 3.
        if (mShareData != null) {
            if (mShareType == "DR_PERSONAL_CARD") {
                //医生名片
                mShareData?.shareCard?.content?.let {
                    val shareContent = JsonUtil.parseJsonToObj(it, ShareContent::class.java)
                    val qrUrl = shareContent?.QRCodeUrl
                    qrUrl?.let {
                        ivQr.setImageBitmap(
                            QRCodeEncoder.syncEncodeQRCode(qrUrl, DisplayUtils.dpToPx(requireContext(), 90f))
                        )
                    }
                }
            } else {
                mShareData?.shareCard?.linkUrl?.let { linkUrl ->
                    ivQr.setImageBitmap(
                        QRCodeEncoder.syncEncodeQRCode(linkUrl, DisplayUtils.dpToPx(requireContext(), 90f))
                    )
                }
            }
        } else {
            // Fallback for the web-share argument; its link is encoded at the same 90dp size.
            if (mShareInfo != null) {
                mShareInfo?.let {
                    it.link?.let { linkUrl ->
                        ivQr.setImageBitmap(
                            QRCodeEncoder.syncEncodeQRCode(linkUrl, DisplayUtils.dpToPx(requireContext(), 90f))
                        )
                    }
                }
            }
        }
        // Listeners are wired before the request starts, so the close button already works while
        // loading is shown.
        initListener()
        initData()
    }

    private fun initData() {
        mViewModel?.getStudioData()?.observe(this) {
            // handleResponse gets three lambdas: the first closes the loading dialog, the second
            // fills the views from it.data, and the third dismisses the whole dialog.
            handleResponse(it, { dismissLoadingDialog() },
                {
                    val data = it.data
                    // isNullOrEmpty treats a null introduction and an empty one alike, and hides
                    // the text in both cases.
                    if (data?.introduce.isNullOrEmpty()) {
                        tvContent?.gone()
                    } else {
                        tvContent?.visible()
                        tvContent?.text = data?.introduce
                    }

                    // If the list is empty, the RecyclerView is hidden; otherwise the tags are
                    // appended after any rows already in mListData, and the adapter redraws
                    // everything.
                    if (data?.illnessTags?.isEmpty() == true) {
                        rvList?.gone()
                    } else {
                        rvList?.visible()
                        mListData.addAll(data?.illnessTags as ArrayList<ShareDiseaseItemData>)
                        mAdapter?.notifyDataSetChanged()
                    }
                    // The content block is hidden only when both the tags and the introduction are empty
                    if (data!!.illnessTags.isEmpty() && data.introduce.isNullOrEmpty()) {
                        llContent?.gone()
                    } else {
                        llContent?.visible()
                    }
                }, {
                    // This third callback closes the share dialog itself, not just the loading
                    // indicator.
                    dismiss()
                })
        }
    }

    private fun initListener() {
        // Closes the loading indicator as well, because it is a separate dialog and does not close
        // with this one.
        ivClose?.clickDelay {
            dismissLoadingDialog()
            dialog?.dismiss()
        }
        tvSave?.clickDelay {
            // The bitmap height is the sum of the child heights, and no padding or margins are
            // added. For example, children 400, 300 and 200 px high give a 900 px bitmap as wide
            // as llWhiterBg.
            var allHeight = 0
            for (index in 0 until llWhiterBg?.childCount!!) {
                allHeight += llWhiterBg!!.getChildAt(index).height //View 高度求和
            }
            //截屏
            llWhiterBg!!.setBackgroundColor(Color.parseColor("#ffffff"))
            val bitmap = Bitmap.createBitmap(llWhiterBg!!.width, allHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            llWhiterBg!!.draw(canvas)
            // The background stays white until one of the permission callbacks sets it back to
            // transparent.
            getSaveImagePermission(bitmap)
        }
    }


    private fun getSaveImagePermission(bitmap: Bitmap) {
        XXPermissions.with(requireActivity())
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, isAll: Boolean) {
                    // isAll is true only when every requested permission is granted; here that is
                    // the single MANAGE_EXTERNAL_STORAGE permission.
                    if (isAll) {
                        saveBitmap(bitmap)
                    } else {
                        ToastUtils.show(getString(com.brivonex.share.R.string.comm_permission_request))
                    }
                    // Runs after both branches, so the card on screen goes back to transparent
                    // whether or not the file was saved.
                    llWhiterBg!!.setBackgroundColor(Color.parseColor("#00000000"))
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // The denied path skips saving but still restores the transparent background.
                    llWhiterBg!!.setBackgroundColor(Color.parseColor("#00000000"))
                }

            })
    }

    private fun saveBitmap(bitmap: Bitmap): String {
        // Prefixing the current milliseconds gives names like "<millis>save_personal_card.jpg", so
        // repeated saves produce separate files.
        val fileName = "${System.currentTimeMillis()}save_personal_card.jpg"
        val fileImage = File(AppDirConst.get().getImageDir(), fileName)
        if (fileImage.exists()) {
            fileImage.delete()
        }
        // On an I/O failure, the dialog stays open and says the save failed.
        try {
            // use() closes the stream even if compress throws; JPEG quality 90 trades some detail
            // for a smaller file.
            FileOutputStream(fileImage).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            }
            val uri = Uri.fromFile(fileImage)
            // The scan broadcast asks the media scanner to index the new file so gallery apps can
            // list it.
            activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            ToastUtils.show(resources.getString(com.brivonex.share.R.string.common_save_success_text))
            // On success the toast is shown and then the dialog closes; the failure branches
            // return before reaching this line.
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
        // A failed write returns "".
        return AppDirConst.get().getImageDir() + fileName
    }

    private fun showLoadingDialog() {
        // The isShowing check keeps show() from being called on a dialog that is already visible.
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    private fun dismissLoadingDialog() {
        if (mLoadingDialog != null)
            mLoadingDialog!!.dismiss()
    }

    /**
     * Every way of closing this dialog goes through here, so the loading dialog cannot outlive it;
     * super.dismiss() runs first.
     */
    override fun dismiss() {
        super.dismiss()
        dismissLoadingDialog()
    }

}
