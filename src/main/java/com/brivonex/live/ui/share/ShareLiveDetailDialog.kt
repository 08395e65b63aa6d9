/*
 * Bottom-sheet dialog that lists share channels for a live detail and runs the chosen one. The
 * constructor's list and channel position are written into the arguments as JSON on first creation
 * and read back on re-creation. The caller must also put "live_detail" and "share_position" in the
 * arguments. onViewCreated logs the open event, binds shareList to the adapter and starts loading
 * a thumbnail into mBitmap. A tap checks the entry's platform against poster, WeChat friend,
 * WeChat moments, Weibo and copy-link, runs each matching action, and dismisses.
 */
package com.brivonex.live.ui.share

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.live.R
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live_export.constant.LiveClickEvent
import com.brivonex.service.app.AppConfig
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.wechat_export.data.ShareDialogData
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService

/**
 * @description :直播分享
 */
class ShareLiveDetailDialog(
    private var shareList: java.util.ArrayList<ShareDialogData>,
    private var mSharePosition: String? = null
) : DialogFragment() {

    /**
     * No-argument form used when the framework re-creates the fragment; the list then starts empty
     * and is filled from the arguments in onCreate.
     */
    constructor() : this(java.util.ArrayList())

    private var mAdapter: ShareDialogAdapter? = null
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Captured once in onCreate; it picks the layout and decides whether the cancel button is
     * wired.
     */
    private var mIsPortrait = true
    /**
     * Thumbnail passed to every share call, set by the first logo load or by the launcher-icon
     * fallback at tap time.
     */
    private var mBitmap: Bitmap? = null
    private var mLiveDetailData: LiveDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIsPortrait = AndroidUtil.get().isPortrait(AppConfig.application)
        // The share list and the channel events' position travel in the arguments, so a
        // re-created dialog shows the same channels.
        if (savedInstanceState == null) {
            arguments = (arguments ?: Bundle()).apply {
                putString("share_list", JsonUtil.toJson(shareList))
                putString("channel_share_position", mSharePosition)
            }
        } else {
            // Parsed entries are appended to the list, which is empty after the no-argument
            // constructor.
            shareList.addAll(JsonUtil.parseJsonToList(arguments?.getString("share_list"), ShareDialogData::class.java))
            mSharePosition = arguments?.getString("channel_share_position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout =
            if (mIsPortrait) R.layout.commres_share_dialog_portrait else R.layout.commres_share_dialog_landscape
        return inflater.inflate(layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller must supply "live_detail" as a Serializable LiveDetailData.
        mLiveDetailData = arguments?.getSerializable(
            "live_detail"
        ) as LiveDetailData
        // This open event uses "share_position" from arguments, while the channel events below use
        // mSharePosition from the constructor (kept in the arguments as "channel_share_position").
        val shareFromType = arguments?.getString("share_position")
        LiveClickEvent.shareLiveClick(
            mLiveDetailData?.roomId,
            mLiveDetailData?.getSpeakNameList(),
            mLiveDetailData?.title,
            shareFromType,
            mLiveDetailData?.getSubjectLabelList(),
            mLiveDetailData?.communityName,
            mLiveDetailData?.communityId
        )
        mRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Only the portrait layout's cancel view is looked up and wired.
        if (mIsPortrait) {
            try {
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                tvCancel.setOnClickListener { dialog?.dismiss() }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }

        }

        // The adapter and the click handler share the same list, so a click position indexes
        // straight into shareList.
        mAdapter = ShareDialogAdapter(R.layout.live_share_dialog_item, shareList)
        mRecyclerView.adapter = mAdapter
        initListener()
        // The load is asynchronous, so mBitmap may still be null when the first tap arrives.
        getShareImgBitmap()
    }

    fun getShareImgBitmap() {
        // Only the first entry with a non-empty logoUrl is requested, and the return ends the
        // loop. For entries [no logo, A, B], only A's logo is loaded.
        shareList.forEach {
            if (!it.logoUrl.isNullOrEmpty()) {
                ImageLoader.getBitmap(AppConfig.application, it.logoUrl, object : ImageListener<Bitmap> {
                    override fun onSuccess(data: Bitmap?) {
                        // A success arriving after the tap fallback below replaces the launcher
                        // icon for later taps.
                        mBitmap = data
                    }
                    override fun onFailed(exception: Exception?) {
                        exception?.message?.also { XLog.e(it) }
                    }
                })
                return
            }
        }

    }

    private fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val shareLiveData = shareList[position]
            // Until a logo has loaded, the launcher icon is used as the share thumbnail and then
            // kept.
            if (null == mBitmap) {
                mBitmap = BitmapFactory.decodeResource(context?.resources, R.mipmap.commres_ic_launcher)
            }

            // The platform checks are separate ifs rather than else branches, so an entry matching
            // several platforms runs every matching block.
            shareLiveData.sharePlatform.also {
                // 分享海报
                if (shareLiveData.isPoster(it)) {
                    // A poster needs both id and roomId; without either, only a toast is shown,
                    // and the !! below depend on these checks.
                    if (mLiveDetailData?.id == null) {
                        ToastUtils.show(getString(R.string.live_get_share_data_later_retry))
                    } else if (mLiveDetailData?.roomId == null) {
                        ToastUtils.show(getString(R.string.live_get_share_data_later_retry))
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("id", mLiveDetailData!!.id!!)
                        bundle.putString("room_id", mLiveDetailData!!.roomId)
                        bundle.putInt("status", mLiveDetailData!!.status)
                        bundle.putString("CONTENT_SOURCE", mLiveDetailData?.communityName)
                        bundle.putString("CONTENT_SOURCE_COMTY_ID", mLiveDetailData?.communityId)
                        // The poster screen slides in and out from the bottom.
                        ARouter.getInstance().build("/live/PosterActivity")
                            .withTransition(R.anim.commres_activity_bottom_in, R.anim.commres_activity_bottom_out)
                            .withBundle("router_bundle", bundle)
                            .navigation()
                    }
                }
                // Both services are looked up through ARouter on each tap. If one is null, its
                // share call is skipped, but the channel event below is still logged.
                val weiBoService = ARouter.getInstance().navigation(WeiBoService::class.java)
                val weChatService = ARouter.getInstance().navigation(WeChatService::class.java)
                //微信分享
                if (shareLiveData.isWeChat(it)) {
                    // The last argument, the scene type, is the only difference from the moments share
                    // below.
                    weChatService?.shareH5ToWeChat(shareLiveData.shareLink, shareLiveData.title, shareLiveData.desc, mBitmap,
                        WeChatService.SceneType.session)
                    mLiveDetailData?.also { liveData ->
                        LiveClickEvent.shareLiveChannel(
                            liveData.roomId, liveData.getSpeakNameList(), liveData.title,
                            mSharePosition, "微信好友",
                            liveData.getSubjectLabelList(),
                            liveData.communityName,
                            liveData.communityId
                        )
                    }
                }
                //朋友圈分享
                if (shareLiveData.isWeChatCircle(it)) {
                    weChatService?.shareH5ToWeChat(shareLiveData.shareLink, shareLiveData.title, shareLiveData.desc, mBitmap,
                        WeChatService.SceneType.timeline)
                    mLiveDetailData?.also { liveData ->
                        LiveClickEvent.shareLiveChannel(
                            liveData.roomId, liveData.getSpeakNameList(), liveData.title,
                            mSharePosition, "朋友圈",
                            liveData.getSubjectLabelList(),
                            liveData.communityName,
                            liveData.communityId
                        )
                    }
                }
                // 微博分享
                if (shareLiveData.isWeiBo(it)) {
                    // Weibo sharing is given the hosting activity, which is null if the dialog is
                    // detached.
                    weiBoService?.shareH5Url(shareLiveData.shareLink, shareLiveData.title, shareLiveData.desc, mBitmap,activity)
                    mLiveDetailData?.also { liveData ->
                        LiveClickEvent.shareLiveChannel(
                            liveData.roomId, liveData.getSpeakNameList(), liveData.title,
                            mSharePosition, "微博",
                            liveData.getSubjectLabelList(),
                            liveData.communityName,
                            liveData.communityId
                        )
                    }
                }
                //拷贝链接
                if (shareLiveData.isDownPage(it)) {
                    // Copy-link puts the share link on the clipboard and toasts instead of calling
                    // a service.
                    ClipboardUtil.get().setClipContent(AppConfig.application, shareLiveData.shareLink)
                    ToastUtils.show(getString(R.string.live_copy_success))
                    mLiveDetailData?.also { liveData ->
                        LiveClickEvent.shareLiveChannel(
                            liveData.roomId, liveData.getSpeakNameList(), liveData.title,
                            mSharePosition, "复制链接",
                            liveData.getSubjectLabelList(),
                            liveData.communityName,
                            liveData.communityId
                        )
                    }
                }
            }
            // The dialog closes after every tap, including a poster tap that only showed the retry
            // toast.
            dialog?.dismiss()
        }
    }

    override fun onStart() {
        val window = dialog?.window
        // Window attributes are applied before super.onStart: full width, pinned to the bottom,
        // with the background dimmed to half strength.
        window?.setWindowAnimations(R.style.bottom_anim_dialog)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.gravity = Gravity.BOTTOM
        lp?.dimAmount = 0.5f
        dialog?.window?.attributes = lp as WindowManager.LayoutParams
        super.onStart()
    }

}
