/*
 * Shows a bottom sheet of share channels for one share type and business id, and sends a tapped
 * channel to Weibo, WeChat, the clipboard, a QR-code dialog or a Flutter message page. The
 * arguments read in onCreate drive everything: an empty type dismisses the sheet, and initData
 * then returns without a request. onViewCreated builds the grid, starts the channel request,
 * decodes the logo fallback and wires the item click. A tap first goes to statisticalShare, whose
 * response callbacks then call gotoShare. The cover bitmap used for WeChat link cards is filled by
 * getShareBitmap, sometimes from an image-loader callback.
 */
package com.brivonex.share.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commres.clickDelay
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.jump.flutter.JumpFlutter
import com.brivonex.service.app.AppConfig
import com.brivonex.service.app.AppManager
import com.brivonex.share.R
import com.brivonex.share.adapter.ShareDialogAdapter
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.event.ShareListen
import com.brivonex.share.net.ShareViewModel
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.data.WeiBoShareData
import com.brivonex.weibo_export.service.WeiBoService

class ShareDialog : DialogFragment() {
    var mViewModel: ShareViewModel? = null
    var mShareType: String? = null
    var mShareName: String? = null
    var mBusinessId: String? = null
    /**
     * Bundle.getInt gives 0 when CONSULT_NUM is absent, so this is null only when there are no
     * arguments at all.
     */
    var mConsultNum:Int ?= 0
    var mWeiBoSer:WeiBoService? = null
    var mWeChatSer:WeChatService? = null
    private var mRecyclerView: RecyclerView? = null
    internal var mShareAdapter: ShareDialogAdapter? = null
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Handed to ShareDialogAdapter as the same list object, and click positions index straight
     * into it, so adapter and list must change together.
     */
    val mShareList = ArrayList<ShareDialogData>()
    /**
     * Logo decoded in onViewCreated; it becomes the cover when the list is empty, the first
     * thumbnail is blank or its download fails.
     */
    var mShareBitmap: Bitmap?=null
    var mShareCoverBitmap:Bitmap?=null
    private var mShareListen:ShareListen?=null

    /**
     * The last four constants are Bundle keys read in onCreate; the others are share-type values,
     * several of which select behaviour in gotoShare.
     */
    companion object {
        const val DOCTOR_ROOM: String = "DOCTOR_ROOM"
        const val DR_PHONE_CONSULT: String = "DR_PHONE_CONSULT"
        const val PRESCRIBE_CONSULT: String = "PRESCRIBE_CONSULT"
        const val OFFLINE_DIAGNOSIS: String = "OFFLINE_DIAGNOSIS"
        const val GENETIC_DETECTION: String = "GENETIC_DETECTION"
        const val ARTICLE_SHARING: String = "ARTICLE_SHARING"
        const val DOCTOR_ARTICLE: String = "DOCTOR_ARTICLE"
        const val COMMUNITY_SHARING: String = "COMMUNITY_SHARING"
        const val DR_INVITE_FRIENDS: String = "DR_INVITE_FRIENDS"
        const val DR_PERSONAL_CARD: String = "DR_PERSONAL_CARD"
        const val COMMUNITY_CONTENT: String = "COMMUNITY_CONTENT"
        const val CLINIC_FITMENT: String = "CLINIC_FITMENT"
        const val DR_OUTPATIENT_APPOINTMENT: String = "DR_OUTPATIENT_APPOINTMENT"
        const val VIDEO_ARTICLE: String = "VIDEO_ARTICLE"
        const val HEALTHY_GOODS: String = "HEALTHY_GOODS"
        const val KEY_SHARE_TYPE: String = "key_share_type"
        const val CONSULT_NUM: String = "CONSULT_NUM"

        const val KET_SHARE_NAME: String = "KET_SHARE_NAME"
        const val KET_SHARE_BUSINESS_ID: String = "KET_SHARE_BUSINESS_ID"

    }
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        mShareType = arguments?.getString(KEY_SHARE_TYPE)
        mConsultNum = arguments?.getInt(CONSULT_NUM)

        mShareName = arguments?.getString(KET_SHARE_NAME)
        mBusinessId = arguments?.getString(KET_SHARE_BUSINESS_ID)

        // Dismissing here does not end onCreate, so mViewModel and mLoadingDialog are still
        // created and stay non-null for the later lifecycle calls.
        if(mShareType.isNullOrEmpty()){
            ToastUtils.show("请输入分享类型")
            dismiss()
        }
        mViewModel = ViewModelProvider(this).get(ShareViewModel::class.java)

        // Not cancelable, so neither back nor an outside tap hides the spinner while data loads;
        // the response callbacks or onDismiss hide it.
        mLoadingDialog = LoadingDialog(requireContext(), R.style.commlib_loading_dialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setTvTextTip("加载中...")
        }
        // The spinner is shown only when initData will really issue a request.
        if(!mShareType.isNullOrEmpty()){
            showLoadingDialog()
        }

        // Both services are looked up through ARouter; if one is null, the safe calls on it below
        // simply do nothing.
        mWeiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
        mWeChatSer = ARouter.getInstance().navigation(WeChatService::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.share_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        // Four channels per row.
        val gridLayoutManager = GridLayoutManager(BrivoNexConfig.mContext, 4)
        mRecyclerView!!.layoutManager = gridLayoutManager
        // Cancel closes the sheet without reporting or sharing any channel.
        view.findViewById<View>(R.id.tv_cancel).clickDelay {
            dialog?.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_title)
        mShareAdapter = ShareDialogAdapter(R.layout.share_dialog_item, mShareList)
        mRecyclerView?.adapter = mShareAdapter
        // The observer is bound to this fragment, which is not yet started here, so no response
        // reaches the callbacks before the logo below is decoded.
        initData()
        mShareBitmap = BitmapFactory.decodeResource(context?.resources,R.drawable.common_logo_square)
        initListener()
    }

    private fun initData(){
        if(mShareType.isNullOrEmpty()){
            return
        }
        // The first handleResponse callback shows the spinner, the second hides it and hands the
        // response to ShowShareListAction, the third only hides it.
        mViewModel?.apply {
            mViewModel?.getShareData(mShareType!!, mBusinessId)
                ?.observe(this@ShareDialog, Observer {response ->
                    response.handleResponse({
                        showLoadingDialog()
                    }, {
                        // fill the channel list and prepare the cover image
                        dismissLoadingDialog()
                        ShowShareListAction(response, this@ShareDialog)()
                    }, {
                        dismissLoadingDialog()
                    })
                })
        }
    }

    /**
     * For WEI_BO the reported URL prefers a non-null originalUrl; e.g. a card with linkUrl A and
     * originalUrl B reports B for Weibo and A for any other channel.
     */
    fun statisticalShare(shareData:ShareDialogData){
        var url:String? = shareData.shareCard?.linkUrl
        if (shareData.channelType == "WEI_BO" && shareData.shareCard?.originalUrl != null){
            url = shareData.shareCard?.originalUrl
        }
        // gotoShare runs from both the second and third callbacks, so the share goes ahead
        // whatever the report's outcome; the first callback does nothing.
        mViewModel?.apply {
            mViewModel?.statisticalShareData(shareData.channelType,url)
                ?.observe(this@ShareDialog, Observer {response ->
                    response.handleResponse({
                    }, {
                        gotoShare(shareData)
                    }, {
                        gotoShare(shareData)
                    })
                })
        }
    }

    fun gotoShare(shareData: ShareDialogData){

        // The listener hears about the tap before the channel is handled, always with a null
        // second argument, and is skipped if setShareListen was never called.
        mShareListen?.shareType(shareData?.shareType, null, shareData)

        // A channel type matching no branch falls through without dismissing the sheet.
        when(shareData?.channelType){
            "WEI_BO" -> {
                // Community content, personal card and the two article types never open Weibo from
                // here, yet the sheet is still dismissed.
                if(mShareType != COMMUNITY_CONTENT && mShareType != DR_PERSONAL_CARD && mShareType != DOCTOR_ARTICLE && mShareType != VIDEO_ARTICLE){
                    shareToWeiBo(shareData, dialog)
                }
                dialog?.dismiss()
            }
            //医患群发
            "PATIENT_MASS_TEXTING" -> {
                // Only the five service share types get a template title; any other, e.g.
                // ARTICLE_SHARING, gives an empty one. The link is percent-encoded with Uri.encode
                // before going into gotoEditMessagePage, whose result goes to goToSomePage.
                var templateTitle = if(mShareType == DOCTOR_ROOM){ "图文咨询"} else if(mShareType ==
                    DR_PHONE_CONSULT){ "电话咨询"} else if(mShareType == PRESCRIBE_CONSULT) { "快速开药"} else if(mShareType == OFFLINE_DIAGNOSIS){ "线下面诊"} else if(mShareType == GENETIC_DETECTION){ "检测服务"} else ""
                (JumpFlutter.get() as JumpFlutter).goToSomePage((JumpFlutter.get() as
                        JumpFlutter)
                    .gotoEditMessagePage(shareData.shareCard?.content, templateTitle, Uri.encode(shareData
                    .shareCard?.linkUrl)))
                dialog?.dismiss()
            }
            "QR_CODE" -> {
                // The QR dialog is picked by share type; a type in none of these groups opens
                // nothing but still dismisses the sheet.
                if(mShareType == DR_PERSONAL_CARD || mShareType == CLINIC_FITMENT){
                    showShareDoctorDialog(shareData!!)
                } else if(mShareType == COMMUNITY_SHARING){
                    showShareCommunityDialog(shareData)
                } else if(mShareType == ARTICLE_SHARING || mShareType == DOCTOR_ARTICLE
                    || mShareType == VIDEO_ARTICLE || mShareType == COMMUNITY_CONTENT){
                    showShareArticleDialog(shareData)
                }
                dialog?.dismiss()
            }
            "COPY_LINK" -> {
                // With no card or no link, nothing is copied and no toast is shown.
                shareData?.shareCard?.linkUrl?.let {
                    ClipboardUtil.get().setClipContent(requireContext(), it)
                    ToastUtils.show("复制成功")
                }
                dialog?.dismiss()
            }
            "WE_CHAT_CIRCLE" -> {
                // DR_PERSONAL_CARD never shares to WeChat, for either the timeline here or the
                // session scene below.
                if(mShareType != DR_PERSONAL_CARD){
                    shareToWeChat(shareData, WeChatService.SceneType.timeline)
                }
                dialog?.dismiss()
            }
            "WE_CHAT" -> {
                if(mShareType != DR_PERSONAL_CARD) {
                    shareToWeChat(shareData, WeChatService.SceneType.session)
                }
                dialog?.dismiss()
            }
        }
    }

    private fun initListener(){
        // A position at or past the list size, e.g. 4 with four items, is refused with a toast
        // instead of indexing the list.
        mShareAdapter?.setOnItemClickListener { _, _, position ->
            if(position >= mShareList.size){
                ToastUtils.show("分享数据有误，请刷新重试")
                return@setOnItemClickListener
            }
            statisticalShare(mShareList[position])
        }
    }

    /**
     * The new dialog goes on the top activity's fragment manager, not this fragment's, because
     * gotoShare dismisses this sheet right after; the top activity must be an AppCompatActivity
     * for the cast.
     */
    fun showShareArticleDialog(shareData: ShareDialogData){
        val shareArticleDialog = ShareArticleDialog()
        val bundle = Bundle()
        bundle.putSerializable("SHARE_DETAIL_MODEL", shareData)
        bundle.putString(KEY_SHARE_TYPE, mShareType)
        shareArticleDialog.arguments = bundle
        shareArticleDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        val activity = AppManager.getInstance().topActivity as AppCompatActivity
        shareArticleDialog.show(activity.supportFragmentManager, "ShareArticleDialog")
    }

    /**
     * Unlike the article and doctor variants, only the serialized item is passed, with no share
     * type.
     */
    fun showShareCommunityDialog(shareData: ShareDialogData){
        val shareCommunityDialog = ShareCommunityDialog()
        val bundle = Bundle()
        bundle.putSerializable("SHARE_DETAIL_MODEL", shareData)
        shareCommunityDialog.arguments = bundle
        shareCommunityDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        val activity = AppManager.getInstance().topActivity as AppCompatActivity
        shareCommunityDialog.show(activity.supportFragmentManager, "ShareCommunityDialog")
    }

    fun showShareDoctorDialog(shareData: ShareDialogData){
        val shareDoctorDialog = ShareDoctorDialog()
        val bundle = Bundle()
        bundle.putSerializable("SHARE_DETAIL_MODEL", shareData)
        bundle.putString(KEY_SHARE_TYPE, mShareType)
        shareDoctorDialog.arguments = bundle
        shareDoctorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        val activity = AppManager.getInstance().topActivity as AppCompatActivity
        shareDoctorDialog.show(activity.supportFragmentManager, "ShareDoctorDialog")
    }

    /**
     * Copies the four card fields into the Weibo module's ShareCard and sends them as a
     * Serializable under SHARE_KEY, wrapped in router_bundle, to the Weibo route; with no card
     * every field stays null.
     */
    fun shareToWeiBo(shareData: ShareDialogData, dialog: Dialog?){
        val weiBoShareData = WeiBoShareData()
        weiBoShareData.shareType = "SHARE_LINK"
        weiBoShareData.shareContent = shareData.shareContent
        var shareCard = com.brivonex.weibo_export.data.ShareCard()
        shareCard.content = shareData.shareCard?.content
        shareCard.linkUrl = shareData.shareCard?.linkUrl
        shareCard.title = shareData.shareCard?.title
        shareCard.thumbnail = shareData.shareCard?.thumbnail
        weiBoShareData.shareCard = shareCard
        val bundle = Bundle()
        bundle.putSerializable("SHARE_KEY", weiBoShareData)
        ARouter.getInstance().build("/weibo/ShareToWeiboActivity").withBundle("router_bundle", bundle).navigation()
        dialog?.dismiss()
    }

    /**
     * A non-empty shareImg.img selects an image share; a null or empty one sends the link card.
     */
    fun shareToWeChat(shareData: ShareDialogData, shareScene: Int){

        if(shareData.shareImg?.img.isNullOrEmpty()){
            shareLinkCardToWeChat(shareData, shareScene)
        } else {
            shareImageToWeChat(shareData, shareScene)
        }
    }

    fun shareLinkCardToWeChat(shareData: ShareDialogData, shareScene: Int){
        shareData.shareCard?.let {
            // mShareCoverBitmap is still null if the thumbnail download has not finished. A failed
            // download falls back to the logo.
            mWeChatSer?.shareH5ToWeChat(it.linkUrl, it.title,
                it.content, mShareCoverBitmap, shareScene)
        }
    }

    /**
     * The image is downloaded first and sent only from onSuccess, so a failed download shares
     * nothing and shows no message.
     */
    fun shareImageToWeChat(shareData: ShareDialogData, shareScene: Int){
        val imageUrl = shareData.shareImg?.img
        if(imageUrl != null){
            ImageLoader.getBitmap(AppConfig.application, imageUrl, object : ImageListener<Bitmap> {
                override fun onFailed(e: Exception?) {

                }
                override fun onSuccess(bitmap: Bitmap?) {
                    mWeChatSer?.shareImageToWeChat(bitmap, null, shareScene)
                }
            })
        }
    }

    /**
     * Only the first channel's thumbnail becomes the cover for every WeChat link card. An empty
     * list or blank thumbnail sets the logo at once; otherwise the old cover stays until the
     * download calls back, and a null bitmap on success leaves it unchanged.
     */
    fun getShareBitmap(){
        if(mShareList.isNotEmpty()){
            if(mShareList[0].shareCard?.thumbnail.isNullOrEmpty()){
                mShareCoverBitmap = mShareBitmap
            } else {
                if(!mShareList[0].shareCard?.thumbnail.isNullOrEmpty()){
                    ImageLoader.getBitmap(AppConfig.application, mShareList[0].shareCard?.thumbnail, object : ImageListener<Bitmap> {
                        override fun onFailed(e: Exception?) {
                            mShareCoverBitmap = mShareBitmap
                        }
                        override fun onSuccess(bitmap: Bitmap?) {
                            if(bitmap != null){
                                mShareCoverBitmap = bitmap
                            }
                        }
                    })
                }

            }
        } else {
            mShareCoverBitmap = mShareBitmap
        }
    }

    private fun showLoadingDialog() {
        // Comparing with false means a null dialog is never shown and a visible one is not shown
        // twice.
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    /**
     * Whatever closes the sheet, cancel, a channel tap or an empty type, the non-cancelable
     * spinner is hidden with it so it cannot outlive the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissLoadingDialog()
    }

    override fun onStart() {
        // The window is configured before super.onStart, which shows the dialog, so it opens full
        // width at the bottom with half dimming and the bottom_anim_dialog animations.
        dialog?.window?.apply {
            setWindowAnimations(R.style.bottom_anim_dialog)
            val params = attributes
            params.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                dimAmount = 0.5f
            }
            dialog?.window?.attributes = params
        }
        super.onStart()
    }

    /**
     * Kept only in this instance, so a recreated dialog has no listener until this is called
     * again.
     */
    fun setShareListen(shareListen:ShareListen){
        mShareListen = shareListen
    }

}
