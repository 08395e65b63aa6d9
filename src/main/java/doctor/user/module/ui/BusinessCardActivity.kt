/*
 * Shows the logged-in doctor's personal card and shares a snapshot of it to WeChat or Weibo. The
 * header fields come from LoginService. The QR code comes from the "DR_PERSONAL_CARD" share
 * settings loaded in initData: they are cached in mShareDialogDataList, and showQRCode reads the
 * Weibo entry. The title bar's share button opens a ShareDialog that is created once. Its listener
 * shares a bitmap drawn from the llQr layout. WeChat gets the bitmap directly. For Weibo, the
 * bitmap is saved to a file and uploaded, the share settings are fetched again for the text, and
 * everything is forwarded to the Weibo share screen.
 */
package doctor.user.module.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.DisplayUtils
import com.brivonex.image.data.UploadData
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.service.LoginService
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.event.ShareListen
import com.brivonex.share.ui.ShareDialog
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.utils.file.FileUtils
import com.brivonex.utils.json.JsonUtil
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.data.WeiBoShareData
import com.brivonex.weibo_export.service.WeiBoService
import doctor.user.module.R
import doctor.user.module.data.BusinessCardData
import doctor.user.module.data.ShareContent
import doctor.user.module.databinding.UserFragmentArrivalQrCodeBinding
import doctor.user.module.net.UserViewModel
import kotlin.jvm.JvmField

/**
 * 个人名片
 */
@Route(path = "/user/BusinessCardActivity", extras = 100)
class BusinessCardActivity : BaseBindingTitleActivity<UserFragmentArrivalQrCodeBinding>() {

    /**
     * Assigned in initViewModel; initData and getShareData dereference it, so initViewModel must
     * run before either of them.
     */
    lateinit var mViewModel: UserViewModel
    /**
     * Only shareWeiBo uses it, to upload the snapshot file before the Weibo share.
     */
    var mImageViewModel: ImageViewModel? = null
    /**
     * Built on the first share click and kept, so later clicks reopen the same dialog and
     * listener.
     */
    var mShareDialog: ShareDialog? = null

    /**
     * Filled by initData and read only by showQRCode.
     */
    val mShareDialogDataList = arrayListOf<BusinessCardData>()

    // 微博服务
    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    /**
     * Sets up the title bar and the retry action, then fills the card header once from the cached
     * login data; no network call is made here.
     */
    override fun initView() {

        baseRootDelegate.apply {
            titleBar?.apply {
                setTitle("个人名片")
                rightView.text = "分享"
                rightView.setTextColor(getColors(com.brivonex.login.R.color.C_423BB8))
                setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(v: View) {
                        finish()
                    }

                    override fun onRightClick(v: View) {
                        showShareDialog()
                    }
                })
            }

            // On a network retry, the loading state is shown again and the share settings are
            // reloaded through initData.
            setNetRetryClick {
                showLoading()
                initData()
            }
        }

        //设置名片页面数据
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // The avatar falls back to the holder drawable when headImg is null, because an empty
        // string is passed instead.
        val loginData: LoginData = loginService.getLoginData()

        // 头像
        IAskImageLoader.displayImage(
            loginData.headImg ?: "",
            mBinding.ivAvatar,
            R.mipmap.commres_holder_doctor_head,
        )

        // 医生姓名
        mBinding.tvName.text = loginData.realName

        // 医生职称
        mBinding.tvJobTitle.text = loginData.jobTitle

        // 所属医院
        mBinding.tvHospital.text = loginData.hospital + "  " + loginData.departments


        // These two lines are fixed text and do not depend on the share settings.
        mBinding.tvDesc.text = "欢迎进入我的在线诊室"
        mBinding.tvCodeDes.text = "打开微信扫一扫，医生向您提供线上服务"


    }

    override fun initViewModel() {

        // Both view models are scoped to this activity through ViewModelProvider(this), so they
        // survive configuration changes together with it.
        mViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)

    }

    override fun initData() {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // The QR code depends on this request; until it succeeds, ivQrCode keeps whatever the
        // layout shows.
        mViewModel.getShareData("DR_PERSONAL_CARD", loginService.getUserId())
            .observe(this) {
                it.handleResponse({
                    baseRootDelegate.showContent()
                }, {
                    it.data?.let {
                        // Clearing before addAll keeps a retry from appending a second copy of the
                        // channel list.
                        mShareDialogDataList.clear()
                        mShareDialogDataList.addAll(it)
                        showQRCode()
                    }
                })
            }
    }

    /**
     * Takes the first "WEI_BO" entry, parses its shareCard.content JSON into ShareContent, and
     * encodes QRCodeUrl as a square QR bitmap 250dp on a side. For example, at density 3 that is
     * 750px. If no entry is "WEI_BO", the image is left unchanged.
     */
    fun showQRCode() {
        mShareDialogDataList.forEach {
            if (it.channelType == "WEI_BO") {
                it.shareCard?.content?.let { content ->
                    val shareContent = JsonUtil.parseJsonToObj(content, ShareContent::class.java)
                    shareContent?.QRCodeUrl?.let { url ->
                        mBinding.ivQrCode.setImageBitmap(
                            QRCodeEncoder.syncEncodeQRCode(
                                url,
                                DisplayUtils.dpToPx(this, 250f)
                            )
                        )
                    }
                }
                // Leaves after the first Weibo entry even when its content or URL is null, so
                // later Weibo entries are never tried.
                return
            }
        }
    }


    override fun initListener() {

    }

    /**
     * The share bitmap is rendered only when the dialog is first created, and every later share
     * reuses that same bitmap.
     */
    fun showShareDialog() {
        if (mShareDialog == null) {
            val shareBitmap: Bitmap = getShareBitmap()
            mShareDialog = ShareDialog()
            mShareDialog?.arguments = Bundle().apply {
                putString("key_share_type", "DR_PERSONAL_CARD")
                putString("KET_SHARE_NAME", "分享至")
            }
            mShareDialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
            mShareDialog?.setShareListen(object : ShareListen {
                override fun shareType(key: String?, fristName: String?, data: ShareDialogData?) {
                    // Only these three channel types trigger a share; any other channelType, or
                    // null data, does nothing.
                    when (data?.channelType) {
                        "WEI_BO" -> {
                            //微博需要调用第三方分享
                            shareWeiBo(shareBitmap)
                        }
                        "WE_CHAT" -> {//微信好友类型
                            shareWeixin(shareBitmap, WeChatService.SceneType.session)
                        }
                        "WE_CHAT_CIRCLE" -> {//微信朋友圈类型
                            shareWeixin(shareBitmap, WeChatService.SceneType.timeline)
                        }

                    }
                }
            })
        }
        mShareDialog?.show(supportFragmentManager, "ShareDialog")

    }

    /**
     * Sizes the bitmap to llQr's width and the sum of its children's heights, for example children
     * of 300px and 500px give 800px, then draws llQr into it. It must run after llQr has been laid
     * out, because createBitmap rejects a zero width or height.
     */
    fun getShareBitmap(): Bitmap {

        var totalHeight = 0
        for (i in 0 until mBinding.llQr.childCount) {
            val child: View = mBinding.llQr.getChildAt(i)
            totalHeight += child.height
            // Gives every child an opaque white background before drawing. RGB_565 has no alpha
            // channel, and the change stays visible on screen afterwards.
            child.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        //生成bitmap对象
        val bitmap = Bitmap.createBitmap(
            mBinding.llQr.width,
            totalHeight, Bitmap.Config.RGB_565
        )

        val canvas = Canvas(bitmap)
        mBinding.llQr.draw(canvas)

        return bitmap
    }

    /**
     * 微信分享
     *
     * @param shareScene  分享方式 朋友圈或是好友
     * @param bitmap 分享的图片
     */
    fun shareWeixin(bitmap: Bitmap, shareScene: Int) {
        // Looks up the WeChat service by its route path each time. shareScene is session for a
        // friend chat or timeline for the moments feed.
        val weChatService = ARouter.getInstance().build("/wechat/WeChatServiceImp")
            .navigation() as WeChatService
        weChatService.shareImageToWeChat(bitmap, null, shareScene)
    }

    /**
     * 微博分享
     */
    fun shareWeiBo(shareBitmap: Bitmap) {
        // Shows the loading dialog, then writes the bitmap to a file and uploads it. When the
        // upload succeeds, the picker cache and the temporary file are deleted and getShareData
        // continues with the uploaded image.
        showLoadingDialog()  //loading
        val file = BitmapUtil.saveBitmapFile(shareBitmap, this)
        mImageViewModel?.uploadImage(file)?.observe(this) {
            // dismissLoadingDialog is passed as the first block here; on success the dialog is
            // dismissed later, inside getShareData.
            it.handleResponse({ dismissLoadingDialog() }, {
                PicturePick.get().deleteCacheDirFile(this@BusinessCardActivity)
                FileUtils.deleteFile(file.path)
                it.data?.let { data ->
                    getShareData(data)
                }
            })
        }
    }

    /**
     * Fetches the share settings again to get the Weibo text. Unlike initData, it reads the user
     * id from getLoginData().userId.
     */
    fun getShareData(uploadData: UploadData) {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        mViewModel.getShareData("DR_PERSONAL_CARD", loginService.getLoginData().userId)
            .observe(this) {
                it.handleResponse({
                    dismissLoadingDialog()
                }) {
                    val shareContent = it.data?.let {
                        run {
                            var content = ""
                            // The loop does not stop, so the last "WEI_BO" entry's shareContent
                            // wins. With no match or null data, the text is "". This differs from
                            // showQRCode, which uses the first Weibo entry and its shareCard.
                            it.forEach {
                                if (it.channelType == "WEI_BO") {
                                    content = it.shareContent.toString()
                                }
                            }
                            content
                        }
                    } ?: ""

                    // "SHARE_IMG" marks an image share. The uploaded image's id and url go with
                    // the text.
                    val weiBoShareData = WeiBoShareData().apply {
                        shareType = "SHARE_IMG"
                        this.shareContent = shareContent
                        this.shareImgId = uploadData.id
                        this.shareImgUrl = uploadData.url
                    }
                    val bundle = Bundle()
                    // The Weibo share screen receives the data as a Serializable under
                    // "SHARE_KEY", wrapped in the "router_bundle" extra.
                    bundle.putSerializable("SHARE_KEY", weiBoShareData)
                    ARouter.getInstance()
                        .build("/weibo/ShareToWeiboActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
            }
    }

    /**
     * Returning true opts this screen into the base class's network layout, whose retry action is
     * set in initView.
     */
    override fun supportNetLayout(): Boolean = true
}
