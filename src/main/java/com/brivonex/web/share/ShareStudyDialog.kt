/*
 * Shows a bottom sheet of share channels and carries out the chosen share. The channel list comes
 * from the constructor. It is saved as JSON in the arguments on first creation and reloaded from
 * them when the fragment is re-created, while the other share fields are read from the arguments
 * in onViewCreated. While the view is built, the first non-empty logo URL is loaded into a bitmap
 * that the click handler passes to WeChat and Weibo sharing, with the launcher icon as fallback.
 * Each click also reports an analytics event chosen by the source argument, then dismisses the
 * dialog.
 */
package com.brivonex.web.share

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
import com.brivonex.course_export.constant.CourseClickEvent
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.service.app.AppConfig
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.web.R
import com.brivonex.wechat_export.data.ShareDialogData
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService

class ShareStudyDialog(private val shareList: ArrayList<ShareDialogData>) : DialogFragment() {
    /**
     * The no-argument constructor lets the framework re-create the fragment; its empty list is
     * then filled from the arguments in onCreate.
     */
    constructor() : this(ArrayList())

    private lateinit var mRecyclerView: RecyclerView
    private var mAdapterStudy: ShareStudyDialogAdapter? = null
    /**
     * Share thumbnail, set asynchronously by getShareImgBitmap and replaced by the launcher icon
     * on a click if it is still null.
     */
    private var mBitmap: Bitmap? = null
    private var mCourseId: Int? = null
    private var mCourseType: Int? = null
    private var mCourseTitle: String? = null
    private var mSharePosition: String? = null
    private var mComeSource: String? = null
    private var mTopicContentType: String? = null
    private var mContentSource: String? = null
    private var mContentSourceComtyId: String? = null
    /**
     * Read once in onCreate; it picks the layout and decides whether a cancel button is wired.
     */
    private var mIsPortrait = true

    companion object {
        const val COURSE = "COURSE"
        const val TOPIC = "TOPIC"
        const val PREFECTURE = "PREFECTURE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The share list travels in the arguments, so a re-created dialog shows the same channels.
        if (savedInstanceState == null) {
            // This relies on the caller having set an arguments bundle; with no bundle the list is
            // not saved and a re-created dialog comes back empty.
            arguments?.putString("share_list", JsonUtil.toJson(shareList))
        } else {
            shareList.addAll(JsonUtil.parseJsonToList(arguments?.getString("share_list"), ShareDialogData::class.java))
        }
        mIsPortrait = AndroidUtil.get().isPortrait(AppConfig.application)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(if (mIsPortrait) R.layout.commres_share_dialog_portrait else
            R.layout.commres_share_dialog_landscape, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, so these ints are null only when there is no
        // arguments bundle, and the poster branch then shows the error toast.
        mCourseId = arguments?.getInt("course_id")
        mCourseType = arguments?.getInt("course_type")
        mCourseTitle = arguments?.getString("course_title")
        mSharePosition = arguments?.getString("share_position")
        mComeSource = arguments?.getString("share_come_source")
        mTopicContentType = arguments?.getString("share_topic_type")
        mContentSource = arguments?.getString("CONTENT_SOURCE")
        mContentSourceComtyId = arguments?.getString("CONTENT_SOURCE_COMTY_ID")
        mRecyclerView = view.findViewById(R.id.recycler_view)
        try {
            // Only the portrait layout's cancel button is wired; the landscape layout gets no
            // cancel handler here.
            if (mIsPortrait) {
                view.findViewById<TextView>(R.id.tv_cancel)
                        .setOnClickListener {
                            dialog?.dismiss()
                        }
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        mAdapterStudy = ShareStudyDialogAdapter(R.layout.course_share_dialog_item, shareList)
        mRecyclerView.adapter = mAdapterStudy
        getShareImgBitmap()
        initListener()
    }

    private fun getShareImgBitmap() {
        // Because of the break, only the first entry with a non-empty logo URL is loaded. The load
        // is asynchronous, so a click before it finishes uses the fallback icon.
        for (shareData in shareList) {
            if (!shareData.logoUrl.isNullOrEmpty()) {
                ImageLoader.getBitmap(AppConfig.application, shareData.logoUrl,
                        object : ImageListener<Bitmap> {
                            override fun onSuccess(data: Bitmap?) {
                                mBitmap = data
                            }

                            override fun onFailed(error: Exception?) {
                                error?.message?.let { XLog.e(it) }
                            }
                        })
                break
            }
        }
    }

    private fun initListener() {
        mAdapterStudy?.setOnItemClickListener { _, _, position ->
            val shareData = shareList[position]
            // The fallback is decoded on the first click that finds no bitmap; a later successful
            // logo load still overwrites it.
            if (mBitmap == null) {
                //默认图片
                mBitmap = BitmapFactory.decodeResource(context?.resources, R.mipmap.commres_ic_launcher)
            }
            // The platform checks are separate ifs rather than else branches, so every predicate
            // that matches this entry runs, and the dialog is dismissed afterwards in every case.
            val sharePlatForm = shareData.sharePlatform
            // Services are looked up through ARouter on each click; if a service is null, the
            // matching share does nothing apart from the analytics event.
            val wbShareService = ARouter.getInstance().navigation<WeiBoService>(WeiBoService::class.java)
            val wxShareService = ARouter.getInstance().navigation<WeChatService>(WeChatService::class.java)
            //海报
            if (shareData.isPoster(sharePlatForm)) {
                // The poster needs both course fields; they go to the poster screen in a bundle
                // under the router_bundle key together with the content source fields.
                if (mCourseId != null && mCourseType != null) {
                    val bundle = Bundle()
                    bundle.putInt("course_id", mCourseId!!)
                    bundle.putInt("course_type", mCourseType!!)
                    bundle.putString("CONTENT_SOURCE", mContentSource)  // 内容分享来源
                    bundle.putString("CONTENT_SOURCE_COMTY_ID", mContentSourceComtyId)  // 内容分享来源社区ID
                    ARouter.getInstance().build("/course/PosterActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation()
                    buriedPointClickEvent("分享海报", shareData)
                } else {
                    ToastUtils.show("分享数据开小差了，请刷新后重试")
                }
            }
            //微信好友
            if (shareData.isWeChat(sharePlatForm)) {
                wxShareService?.shareH5ToWeChat(shareData.shareLink, shareData.title, shareData.desc, mBitmap, WeChatService.SceneType.session)
                buriedPointClickEvent("微信好友", shareData)
            }
            //微信朋友圈
            if (shareData.isWeChatCircle(sharePlatForm)) {
                wxShareService?.shareH5ToWeChat(shareData.shareLink, shareData.title, shareData.desc, mBitmap, WeChatService.SceneType.timeline)
                buriedPointClickEvent("朋友圈", shareData)
            }
            //微博
            if (shareData.isWeiBo(sharePlatForm)) {
                wbShareService?.shareH5Url(shareData.shareLink, shareData.title, shareData.desc, mBitmap, activity)
                buriedPointClickEvent("微博", shareData)
            }
            //复制链接
            if (shareData.isDownPage(sharePlatForm)) {
                ClipboardUtil.get().setClipContent(AppConfig.application, shareData.shareLink)
                ToastUtils.show("复制成功")
                buriedPointClickEvent("复制链接", shareData)
            }
            dialog?.dismiss()
        }
    }

    /**
     * Sends exactly one analytics call chosen by the source argument, and any other or null source
     * records nothing. For example, source COURSE with course type 1 sends the single-course
     * label, while type 2 or null sends the series label.
     */
    fun buriedPointClickEvent(clickName: String, shareData: ShareDialogData) {
        when (mComeSource) {
            COURSE -> {
                val courseType = if (mCourseType == 1) "单课程" else "系列课程"
                CourseClickEvent.INSTANCE.shareCourseClick(
                        mCourseId,
                        mCourseTitle,
                        clickName,
                        mSharePosition,
                        getSubjectLabelList(shareData.subjectLabelNames),
                        courseType,
                        shareData.communityName,
                        shareData.communityId
                )
            }
            TOPIC -> {
                CourseClickEvent.INSTANCE.specialShareChannel(
                        shareData.title,
                        mTopicContentType,
                        clickName
                )
            }
            PREFECTURE -> {
                CourseClickEvent.INSTANCE.specialAreaShareChannel(
                        shareData.title,
                        clickName
                )
            }
        }
    }

    /**
     ** 功能描述：将字符串转成List
     */
    fun getSubjectLabelList(subjectLabelNames: String?): ArrayList<String> {
        // Splits on commas without trimming or dropping blanks: "a,b" gives [a, b], "a, b" gives
        // [a, " b"], and null or empty gives an empty list.
        val subjectLabelList: ArrayList<String> = ArrayList()
        if (!subjectLabelNames.isNullOrEmpty()) {
            subjectLabelList.addAll(subjectLabelNames.split(","))
        }
        return subjectLabelList
    }

    override fun onStart() {
        // Attributes are set before super.onStart, which shows the dialog. It therefore opens full
        // width, anchored to the bottom, with a 50% dim behind it and the bottom animation.
        val window = dialog?.window
        window?.setWindowAnimations(R.style.bottom_anim_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        params?.dimAmount = 0.5f
        dialog?.window?.attributes = params
        super.onStart()
    }

}
