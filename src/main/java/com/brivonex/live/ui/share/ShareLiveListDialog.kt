/*
 * Shows a bottom panel listing share channels and runs the chosen one. The list is stored as JSON
 * in the fragment arguments on first creation and read back after re-creation. onViewCreated binds
 * the list to a RecyclerView, wires the click handler and then starts loading a logo bitmap. Each
 * tap runs every platform action the entry matches, using that bitmap as the thumbnail, and then
 * dismisses the dialog.
 */
package com.brivonex.live.ui.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.live.R
import com.brivonex.service.app.AppConfig
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.wechat_export.data.ShareDialogData
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService

/**
 * 分享Dialog List
 */
class ShareLiveListDialog(var shareList: ArrayList<ShareDialogData>) : DialogFragment() {

    /**
     * The framework re-instantiates fragments through this no-argument form, so shareList starts
     * empty here until onCreate refills it.
     */
    constructor() : this(ArrayList())

    private lateinit var mRecyclerView: RecyclerView

    private var mAdapter: ShareDialogAdapter? = null

    private var mBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The share list travels in the arguments, so a re-created dialog shows the same channels.
        if (savedInstanceState == null) {
            arguments = (arguments ?: Bundle()).apply { putString("share_list", JsonUtil.toJson(shareList)) }
        } else {
            // This appends to the list; it does not replace it. It relies on the JSON written
            // under "share_list" during the first onCreate.
            shareList.addAll(JsonUtil.parseJsonToList(arguments?.getString("share_list"), ShareDialogData::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.commres_share_dialog_portrait, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        // The click handler indexes shareList by adapter position, so the adapter and the handler
        // must see the list in the same order.
        mAdapter = ShareDialogAdapter(R.layout.live_share_dialog_item, shareList)
        mRecyclerView.adapter = mAdapter
        initListener()
        getShareImgBitmap()
    }

    private fun getShareImgBitmap() {
        // Only the first entry with a logo is loaded
        shareList.forEach {
            if (!it.logoUrl.isNullOrEmpty()) {
                ImageLoader.getBitmap(AppConfig.application, it.logoUrl, object : ImageListener<Bitmap> {
                    override fun onSuccess(bitmap: Bitmap?) {
                        // This only stores the bitmap. Taps that happen after this callback use
                        // the logo instead of the launcher-icon fallback.
                        mBitmap = bitmap
                    }

                    override fun onFailed(e: Exception?) {
                        e?.message?.let { msg -> XLog.e(msg) }
                    }
                })
                // A non-local return from the inline forEach lambda, which ends getShareImgBitmap
                // after the first request.
                return
            }
        }
    }

    private fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val shareDialogData = shareList[position]

            // If no logo has arrived yet, the launcher icon is decoded and kept in mBitmap for
            // this and later taps.
            if (mBitmap == null) {
                mBitmap = BitmapFactory.decodeResource(context?.resources, R.mipmap.commres_ic_launcher)
            }

            val sharePlatform = shareDialogData.sharePlatform

            // Both services are looked up on every tap; when either is null, the ?. calls skip
            // sharing to that platform.
            val weiBoService = ARouter.getInstance().navigation(WeiBoService::class.java)
            val weChatService = ARouter.getInstance().navigation(WeChatService::class.java)

            shareDialogData.isPoster(sharePlatform)

            // These are independent ifs, so an entry that matches several platforms runs every
            // matching action. The two WeChat calls differ only in the last argument, the scene type.
            if (shareDialogData.isWeChat(sharePlatform)) {
                weChatService?.shareH5ToWeChat(shareDialogData.shareLink, shareDialogData.title, shareDialogData.desc, mBitmap, WeChatService.SceneType.session)
            }
            if (shareDialogData.isWeChatCircle(sharePlatform)) {
                weChatService?.shareH5ToWeChat(shareDialogData.shareLink, shareDialogData.title, shareDialogData.desc, mBitmap, WeChatService.SceneType.timeline)
            }
            if (shareDialogData.isWeiBo(sharePlatform)) {
                weiBoService?.shareH5Url(shareDialogData.shareLink, shareDialogData.title, shareDialogData.desc, mBitmap, activity)
            }
            if (shareDialogData.isDownPage(sharePlatform)) {
                ClipboardUtil.get().setClipContent(AppConfig.application, shareDialogData.shareLink)
                ToastUtils.show(getString(R.string.live_copy_success))
            }
            // The dialog closes after every tap, even when the entry matched no platform.
            dialog?.dismiss()
        }
    }

    override fun onStart() {
        val win = dialog?.window
        win?.setWindowAnimations(R.style.bottom_anim_dialog)
        val lp = win?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.gravity = Gravity.BOTTOM
        lp?.dimAmount = 0.5f
        // The edited attributes are written back to make a full-width panel at the bottom with
        // half-strength dimming and bottom_anim_dialog animations.
        dialog?.window?.attributes = lp as WindowManager.LayoutParams
        super.onStart()
    }
}
