/*
 * Shows a bottom-anchored share sheet whose entries come from a JSON string passed in the fragment
 * arguments under SHARE_MSG. onCreate reads that string and obtains the view model and the WeChat
 * and Weibo services. onViewCreated parses it into WebShareData, keeps its fields and fills a
 * four-column grid. A tap on an entry first sends a share statistic through ShareViewModel, and
 * only when that response arrives does gotoShare run. gotoShare notifies the optional
 * ShareWebListen, then dispatches on the entry type to a QR sub-dialog, the clipboard, Weibo,
 * WeChat or the mass-texting page, and dismisses the sheet.
 */
package com.brivonex.share.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.basenet.data.Response
import com.brivonex.commres.clickDelay
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.jump.flutter.JumpFlutter
import com.brivonex.service.app.AppConfig
import com.brivonex.service.app.AppManager
import com.brivonex.share.R
import com.brivonex.share.adapter.WebShareDialogAdapter
import com.brivonex.share.constant.ShareClickEvent
import com.brivonex.share.data.ShareInfo
import com.brivonex.share.data.WebShareData
import com.brivonex.share.event.ShareWebListen
import com.brivonex.share.net.ShareViewModel
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.data.ShareCard
import com.brivonex.weibo_export.data.WeiBoShareData
import com.brivonex.weibo_export.service.WeiBoService

import com.elvishew.xlog.XLog

class WebShareDialog : DialogFragment() {
    companion object {
        /**
         * Arguments key for the raw JSON that onViewCreated parses into WebShareData; without it
         * every parsed field stays null.
         */
        const val SHARE_MSG = "SHARE_MSG"
    }

    private var mRecyclerView: RecyclerView? = null
    private var mShareAdapter: WebShareDialogAdapter? = null
    /**
     * Receives every tapped entry before the type dispatch in gotoShare; it can be set directly or
     * through setShareListen.
     */
    var mShareListen: ShareWebListen? = null
    /**
     * The same list instance is handed to the adapter, so adapter positions index straight into
     * it.
     */
    private var mShareList: List<ShareInfo>? = null
    private var mReportInfo: Any? = null
    private var mShareBitmap: Bitmap? = null
    private var mShareMsg: String? = null
    private var mSpread: Boolean? = false
    /**
     * Chooses which QR sub-dialog opens and which Weibo route is taken in gotoShare.
     */
    private var mShareBusinessType: String? = null
    private var mShareBusinessTypeTitle: String? = null
    /**
     * Article id sent to the Weibo article route; when it is empty that route only shows a toast.
     */
    private var mShareBusinessId: String? = null
    private var mShareCallback: String? = null

    private var mViewModel: ShareViewModel? = null
    private var mWeiBoSer: WeiBoService? = null

    private var mWeChatSer: WeChatService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mShareMsg = arguments?.getString(SHARE_MSG)
        // The view model is scoped to this fragment, so the statistic LiveData observers live and
        // die with it.
        mViewModel = ViewModelProvider(this@WebShareDialog).get(ShareViewModel::class.java)
        // Both services are nullable and are only called with safe calls later.
        mWeiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
        mWeChatSer = ARouter.getInstance().navigation(WeChatService::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.share_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        // Four entries per row, built with the globally held context rather than the fragment's.
        mRecyclerView!!.layoutManager = GridLayoutManager(BrivoNexConfig.mContext, 4)
        view.findViewById<View>(R.id.tv_cancel).clickDelay {
            dialog?.dismiss()
        }

        // If parsing yields null, every field below stays null, no adapter is created and the grid
        // stays empty.
        val shareData = JsonUtil.parseJsonToObj(mShareMsg, WebShareData::class.java)
        mShareList = shareData?.shareInfo
        mReportInfo = shareData?.reportInfo
        mSpread = shareData?.spread

        mShareCallback = shareData?.callback

        // Reports that the sheet was opened, using the report info just parsed; gotoShare reports
        // again for a copied link.
        ShareClickEvent.get().commShareEvent(mReportInfo)
        mShareBusinessType = shareData?.shareBusinessType
        mShareBusinessTypeTitle = shareData?.shareBusinessTypeTitle
        mShareBusinessId = shareData?.shareBusinessId
        // The adapter exists only when the list is non-null, and initListener attaches to it, so
        // that call must come after this line.
        mShareAdapter = mShareList?.let { WebShareDialogAdapter(R.layout.share_dialog_item, it) }
        mRecyclerView?.adapter = mShareAdapter
        initData()
        mShareBitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.common_logo_square)
        initListener()
    }

    /**
     * 上报分享统计，统计返回后执行分享；微博分享优先上报原始链接
     */

    fun statisticalShare(shareData: ShareInfo) {
        // Weibo prefers originalUrl when it is non-empty. For example, a WEI_BO entry with an
        // empty originalUrl reports its link, while one with originalUrl set reports that value
        // instead. Every other type reports link.
        var linUrL = shareData.link

        if (shareData.type == "WEI_BO") {
            linUrL = if (shareData.originalUrl.isNullOrEmpty()) {
                shareData.link
            } else {
                shareData.originalUrl
            }
        }

        mViewModel?.let {
            // The observer is bound to this fragment. When the view model or the returned LiveData
            // is null, nothing is observed and no share happens.
            it.statisticalShareData(shareData.type, linUrL)?.observe(this, Observer<Response<Any>> {
                // gotoShare is passed as both the second and the third handler (the first is
                // empty), so the share proceeds on either of those outcomes.
                handleResponse(it, {
                }, {
                    XLog.d("分享统计成功")
                    gotoShare(shareData)

                }, {
                    gotoShare(shareData)
                })
            })
        }

    }

    fun gotoShare(shareData: ShareInfo) {
        // The listener gets the business type, callback and entry before any type-specific action.
        if (mShareListen != null) {
            mShareListen?.let {
                it.shareType(mShareBusinessType, mShareCallback, shareData)
            }
        }
        when (shareData.type) {
            "QR_CODE" -> {
                // Picks the QR sub-dialog by business type. Any business type not named here,
                // including null, falls through to the plain QR code dialog.
                if (mShareBusinessType == "DR_PERSONAL_CARD" || mShareBusinessType == "CLINIC_FITMENT") {
                    showShareDoctorDialog(shareData)
                } else if (mShareBusinessType == "COMMUNITY_SHARING") {
                    showShareCommunityDialog(shareData)
                } else if (mShareBusinessType == "ARTICLE_SHARING" || mShareBusinessType == "DOCTOR_ARTICLE" || mShareBusinessType == "VIDEO_ARTICLE" || mShareBusinessType == "COMMUNITY_CONTENT") {
                    showShareArticleDialog(shareData)
                } else if (mShareBusinessType == "GENETIC_DETECTION" || mShareBusinessType == "HEALTHY_GOODS") {
                    showQRCodeDialog(shareData)
                } else {
                    showQRCodeDialog(shareData)
                }
                dialog?.dismiss()
            }
            "COPY_LINK" -> {
                // With a null link nothing is copied, no toast appears and nothing is reported.
                // The report's true flag and label mark a copy-link share.
                shareData.link?.let {
                    ClipboardUtil.get().setClipContent(requireContext(), it)
                    ToastUtils.show("复制成功")
                    //分享到其他的app 统计
                    ShareClickEvent.get().commShareEvent(mReportInfo, true, "复制链接")
                }
            }
            "WEI_BO" -> {
                // Article and video types open the article Weibo page, which needs
                // mShareBusinessId. COMMUNITY_CONTENT and DR_PERSONAL_CARD take no action here.
                // Any other type posts a link card only when shareResource is null or empty.
                if (mShareBusinessType == "DOCTOR_ARTICLE" || mShareBusinessType == "VIDEO_ARTICLE") {
                    goShareActivity()
                } else if (mShareBusinessType == "COMMUNITY_CONTENT" || mShareBusinessType == "DR_PERSONAL_CARD") {
                } else if (shareData.shareResource.isNullOrEmpty()) {
                    shareToWeiBo(shareData)
                }

            }
            "WE_CHAT" -> {
                // The session scene is used for a chat share, and the timeline scene below is used
                // for the moments feed.
                shareToWeChat(shareData, WeChatService.SceneType.session)
            }
            "WE_CHAT_CIRCLE" -> {
                shareToWeChat(shareData, WeChatService.SceneType.timeline)
            }
            "PATIENT_MASS_TEXTING" -> {

                // DOCTOR_ROOM gets a fixed label. Any other non-empty business type uses its
                // title, or an empty string if the title is null, and a null or empty type also
                // gives an empty string. For example, ARTICLE_SHARING with a null title yields an
                // empty string.
                val titleToIm =
                    if (mShareBusinessType == "DOCTOR_ROOM") {
                        "图文咨询"
                    } else {
                        if (mShareBusinessType != null && mShareBusinessType.isNullOrEmpty().not()) (mShareBusinessTypeTitle ?: "")
                        else ""
                    }

                (JumpFlutter.get() as JumpFlutter).goToSomePage((JumpFlutter.get() as JumpFlutter)
                    .gotoEditMessagePage(shareData.content, titleToIm, Uri.encode(shareData.link)))

                dialog?.dismiss()
            }

        }
        // Runs for every type, including unknown ones, so the sheet always closes after a
        // dispatched tap.
        dialog?.dismiss()

    }

    /**
     * Opens the article Weibo share screen. The id and origin label go inside a bundle under
     * "router_bundle", the same key used by shareToWeiBo.
     */
    private fun goShareActivity() {
        if (mShareBusinessId.isNullOrEmpty()) {
            ToastUtils.show("业务ID为空")
        } else {
            val bundleGo = Bundle()
            bundleGo.putString("article_id", mShareBusinessId)
            bundleGo.putString("WHERE_FROM", "学术文章")

            ARouter.getInstance().build("/article_new/ShareWeiboActivity")
                .withBundle("router_bundle", bundleGo)
                .navigation()
        }
    }

    private fun initListener() {
        // An out-of-range position shows an error toast and stops before any statistic is sent.
        mShareAdapter?.setOnItemClickListener { _, view, position ->

            if (position >= mShareList!!.size) {
                ToastUtils.show("分享数据有误，请刷新重试")
                return@setOnItemClickListener
            }

            val shareData = mShareList?.get(position)

            shareData?.let {
                statisticalShare(shareData)
            }
        }
    }

    /**
     * This and the three methods below differ only in the dialog class and the tag. Each passes
     * the entry as a Serializable under the same key, applies the same style and shows on the top
     * activity's fragment manager, so the sub-dialog can outlive this sheet's dismissal. The top
     * activity must be an AppCompatActivity for the cast to succeed.
     */
    fun showQRCodeDialog(shareData: ShareInfo) {

        val dialog = ShareQrCodeDialog()
        val bundle = Bundle()
        bundle.putSerializable("SHARE_WEB_DETAIL_MODEL", shareData)
        dialog.arguments = bundle

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        dialog.show((AppManager.getInstance().topActivity as AppCompatActivity?)!!.supportFragmentManager,
            "ShareQrCodeDialog")
    }

    fun showShareArticleDialog(shareData: ShareInfo) {
        val dialog = ShareArticleDialog()
        val bundle = Bundle()
        bundle.putSerializable("SHARE_WEB_DETAIL_MODEL", shareData)
        dialog.arguments = bundle

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        dialog.show((AppManager.getInstance().topActivity as AppCompatActivity).supportFragmentManager,
            "ShareArticleDialog")
    }

    fun showShareCommunityDialog(shareData: ShareInfo) {

        val dialog = ShareCommunityDialog()
        val bundle = Bundle()
        bundle.putSerializable("SHARE_WEB_DETAIL_MODEL", shareData)
        dialog.arguments = bundle

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        dialog.show((AppManager.getInstance().topActivity as AppCompatActivity?)!!.supportFragmentManager,
            "ShareCommunityDialog")
    }


    fun showShareDoctorDialog(shareData: ShareInfo) {
        val dialog = ShareDoctorDialog()
        val bundle = Bundle()
        bundle.putSerializable("SHARE_WEB_DETAIL_MODEL", shareData)
        dialog.arguments = bundle

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        dialog.show((AppManager.getInstance().topActivity as AppCompatActivity?)!!.supportFragmentManager,
            "ShareDoctorDialog")
    }


    /**
     * Builds a link-type Weibo payload. The entry content serves as both the post text and the
     * card text, and the cover serves as the thumbnail.
     */
    fun shareToWeiBo(shareData: ShareInfo) {
        val weiBoShareData = WeiBoShareData()
        weiBoShareData.shareType = "SHARE_LINK"
        weiBoShareData.shareContent = shareData.content
        val shareCard = ShareCard()
        shareCard.content = shareData.content
        shareCard.linkUrl = shareData.link
        shareCard.title = shareData.title
        shareCard.thumbnail = shareData.cover
        weiBoShareData.shareCard = shareCard

        val bundle = Bundle()
        bundle.putSerializable("SHARE_KEY", weiBoShareData)
        ARouter.getInstance().build("/weibo/ShareToWeiboActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }


    /**
     * Every WeChat share currently goes out as a link card.
     */
    fun shareToWeChat(shareData: ShareInfo, shareScene: Int) {
        shareLinkCardToWeChat(shareData, shareScene)
    }

    /**
     * 以链接卡片分享到微信，封面加载失败时使用应用图标
     */
    fun shareLinkCardToWeChat(shareData: ShareInfo, shareScene: Int) {
        val cover = shareData.cover
        // Decoded before loading starts so the app icon is ready as a fallback when the cover
        // fails to load.
        val thumb = BitmapFactory.decodeResource(resources, R.drawable.common_logo_square)
        ImageLoader.getBitmap(AppConfig.application, cover, object : ImageListener<Bitmap> {
            // The loaded bitmap is forwarded as is, even when it is null.
            override fun onSuccess(bitmap: Bitmap?) {
                mWeChatSer?.shareH5ToWeChat(shareData.link, shareData.title,
                    shareData.content, bitmap, shareScene)

            }

            override fun onFailed(e: Exception?) {
                mWeChatSer?.shareH5ToWeChat(shareData.link, shareData.title,
                    shareData.content, thumb, shareScene)
            }
        })
    }

    override fun onStart() {
        // The window is configured before super.onStart. The sheet spans the full width, sits at
        // the bottom and dims the content behind it by half.
        val window: Window? = dialog?.window
        window?.setWindowAnimations(R.style.bottom_anim_dialog)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.gravity = Gravity.BOTTOM
        lp?.dimAmount = 0.5f
        // Assigning the attributes back is what applies the width, gravity and dim changes to the
        // window.
        dialog?.window?.attributes = lp
        super.onStart()
    }

    private fun initData() {
    }

    /**
     * Same effect as assigning mShareListen directly; it must be set before a tap to be notified.
     */
    fun setShareListen(shareListen: ShareWebListen) {
        this.mShareListen = shareListen
    }


}
