/*
 * Hosts a live room screen: it reads the routing extras, checks the live id and room key, fetches
 * the live detail through LiveViewModel, and puts a playing or replay fragment into ll_container
 * according to flags on that detail. Once the detail is stored, it requests share links and
 * appends the from-source query to them when one was passed in. shareClick opens the share dialog
 * with those links, or fetches them again if none are loaded. Kick-out state is looked up when the
 * playing room is shown and recorded when the room reports a kick-out, and both paths update the
 * chat fragment of mPlayingFragment. All requests are skipped while mLiveViewModel is null.
 */
package com.brivonex.live.ui.detail.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.live.R
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.databinding.LivePlayDetailActivityBinding
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live.ui.detail.LivePlayingFragment
import com.brivonex.live.ui.detail.LiveRoomListener
import com.brivonex.live.ui.detail.ReplayDetailFragment
import com.brivonex.live.ui.share.ShareLiveDetailDialog
import com.brivonex.utils.os.DensityUtil
import com.brivonex.wechat_export.data.ShareDialogData

/**
 * 直播间页面Activity
 *
 */
@Route(path = "/live/LivePlayDetailActivity", extras = 100)
class LivePlayActivity : BaseBindingTitleActivity<LivePlayDetailActivityBinding>(), LiveRoomListener {

    //传递过来的参数
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    //直播间Id
    private var mId:Int? = null
    //直播信息数据
    private var mLiveDetailData: LiveDetailData? = null
    //直播页面VM
    var mLiveViewModel : LiveViewModel? = null
    //直播中Fragment
    private var mPlayingFragment : LivePlayingFragment? = null
    //回放Fragment
    private var mReplayFragment : ReplayDetailFragment? = null
    //来源
    private var mLiveFromSource: String? = null
    //分享数据
    private var mShareDataList:ArrayList<ShareDialogData>? = null
    //流量来源
    private var mLiveFlowSource:String? = ""
    //页面内容根布局
    var mRoot: View? = null

    override fun initView() {
        initImmersionBar(false)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//保持屏幕常亮
        // The content frame under the decor view, taken after the window flags are set.
        mRoot = window.decorView.findViewById(android.R.id.content)
        baseRootDelegate.apply {
            titleBar?.setTitle(getString(R.string.live_detail_page))
            titleBar?.visibility = View.GONE
            //网络异常时点击重试，重新加载数据
            setNetRetryClick {
                // Retrying runs the whole initData flow again, so the extras are reread and the
                // detail is fetched again.
                showLoading()
                initData()
            }
        }
    }



    override fun initViewModel() {
        mLiveViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun initData() {
        mLiveFromSource = extras?.getString("live_from_source")
        mLiveFlowSource = extras?.getString("live_come_source")
        // Bundle.getInt returns 0 for a missing key, so mId is null only when extras itself is
        // null, and the <= 0 check below catches an absent id.
        mId = extras?.getInt("live_id")
        val secretKey: String? = extras?.getString("room_id")
        // For example, extras with no "live_id" give mId = 0, so the screen shows the error toast
        // and finishes before any request.
        if (mId == null || mId!! <= 0 || secretKey == null || secretKey.isEmpty()){
            showToast(getString(R.string.live_id_is_error_tip))
            finish()
            return
        }

        mLiveViewModel?.let { vm ->
            vm.getLiveDetail(mId!!, secretKey)?.observe(this, { baseData->
                handleResponse(baseData, {}, {
                    when{

                        // A response with no data payload is shown as an error page using the
                        // response status.
                        baseData.data == null -> {
                            baseRootDelegate?.showError(baseData.status)
                        }

                        else -> {
                            baseRootDelegate?.showContent()
                            baseData.data?.let {
                                it.questionnaireSceneSetList?.let {questionnaireSceneSetList ->
                                    if (questionnaireSceneSetList.isNotEmpty()) {
                                        val size = questionnaireSceneSetList.size
                                        for (i in 0 until size) {
                                            // Every questionnaire scene is stamped with the time
                                            // the detail arrived, and this happens before the
                                            // detail is stored.
                                            questionnaireSceneSetList[i].requestTime = System.currentTimeMillis()
                                        }
                                    }
                                }
                                mLiveDetailData = it
                                // These are separate checks, not alternatives. An off-shelf live
                                // shows the dialog and can still install a fragment. If both room
                                // flags are true, the replay fragment replaces the playing one in
                                // ll_container while mPlayingFragment keeps its reference.
                                if (!it.hasTakeShelf())  showLiveErrorDialog()//下架直接弹窗提示中断直接退出
                                if (it.isShowPlayingRoom()) initLivePlayingRoom()//展示直播中
                                if (it.isShowReplayRoom()) initReplayRoom()//展示回放
                                // This runs after mLiveDetailData is assigned, because the share
                                // request reads its id, roomId and status.
                                getShareData()//获取分享数据
                            }
                        }
                    }
                },{
                    baseRootDelegate?.showError(baseData.status)
                })
            })

        }
    }

    override fun supportNetLayout(): Boolean  = true//直播支持全局网络监听包括异常状态

    override fun initListener() {
    }

    /**
     * 展示直播中
     *
     */
    fun initLivePlayingRoom() {
        // This relies on mLiveDetailData already being set, as initData does before calling here.
        val fragment = LivePlayingFragment.newInstance(mLiveDetailData!!, mLiveFlowSource)
        fragment.setLiveRoomListener(this)
        mPlayingFragment = fragment
        // commitAllowingStateLoss commits without throwing even if the activity state has already
        // been saved. The cost is that the change may not survive a restore.
        supportFragmentManager.beginTransaction().replace(R.id.ll_container, fragment).commitAllowingStateLoss()
        // The kick-out lookup runs only after mPlayingFragment is assigned, because its result is
        // applied to that fragment's chat.
        initKickOutFlag()
    }

    /**
     * 展示回放
     *
     */
    fun initReplayRoom() {
        val fragment = ReplayDetailFragment.newInstance(mLiveDetailData!!)
        fragment.setLiveRoomListener(this)
        mReplayFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.ll_container, fragment).commitAllowingStateLoss()
    }

    /**
     * 由于下架直接退出
     *
     */
    fun showLiveErrorDialog() {
        val dialog: CommDialog.Builder = CommDialog.Builder(this).setContent(getString(R.string.live_sold_out))
        dialog.setContentPadding(
            DensityUtil.dp2px(this, 29),
            DensityUtil.dp2px(this, 29)
        ).setCancelableOutSide(false).setPositiveButton(getString(R.string.live_i_know), {
            //确定按钮
            it.dismiss()
            finish()
        }).show()
    }

    /**
     * 获取分享数据
     *
     */
    private fun getShareData() {
        mLiveViewModel?.let { vm ->
            vm.getShareData(mLiveDetailData?.id, mLiveDetailData?.roomId, mLiveDetailData?.status)?.observe(this, { baseData->
                handleResponse(baseData, {}, {
                    mShareDataList = baseData.data
                    // Links are rewritten only when a from-source was passed in and at least one
                    // share entry came back.
                    if (!TextUtils.isEmpty(mLiveFromSource) && mShareDataList != null && !mShareDataList!!.isEmpty()) {
                        val total = mShareDataList!!.size
                        for (i in 0 until total) {
                            val data = mShareDataList!![i]
                            val url = data.shareLink
                            val shareContent = data.shareLink
                            if (url != null && url.contains("?") && !shareContent.isNullOrEmpty()) {
                                data.shareLink = data.shareLink + "&fromSource=" + mLiveFromSource
                            } else {
                                data.shareLink = data.shareLink + "?fromSource=" + mLiveFromSource
                            }
                        }
                    }
                })
            })
        }
    }

    /**
     * 分享
     *
     */
    override fun shareClick() {
        // With no links loaded, the user is told to retry and a new fetch starts, so the dialog
        // opens only on a later tap.
        if (mShareDataList == null || mShareDataList!!.isEmpty()) {
            showToast(getString(R.string.live_get_share_data_later_retry))
            getShareData()
            return
        } else {
            val shareDialog = ShareLiveDetailDialog(mShareDataList!!, "直播页右上角分享按钮")
            val bundle = Bundle()
            // The dialog receives the live detail and the same position label through its
            // arguments, in addition to the list passed to its constructor.
            bundle.putSerializable("live_detail", mLiveDetailData)
            bundle.putString("share_position", "直播页右上角分享按钮")
            shareDialog.arguments = bundle
            shareDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
            shareDialog.show(supportFragmentManager, "shareDialog")
        }
    }

    /**
     * The room removed this doctor: the server keeps the record (so the next entry knows), and
     * the chat input shows the kicked-out state.
     */
    override fun reportKickOutRecord() {
        // Without a live id nothing is reported, and the id is sent as a string.
        val liveId = mId ?: return
        mLiveViewModel?.addKickOutRecord(liveId.toString())?.observe(this) { response ->
            handleResponse(response, suc = {
                mPlayingFragment?.mChatFragment?.updateChatContentUI(kickOutFlag = true)
            })
        }
    }

    /**
     * 查询是否被踢出过直播间: a doctor removed earlier enters the room but cannot chat.
     */
    fun initKickOutFlag() {
        val liveId = mId ?: return
        mLiveViewModel?.findKickOutFlag(liveId.toString())?.observe(this) { response ->
            handleResponse(response, suc = {
                if (response.data?.kickOutFlag == true) {
                    mPlayingFragment?.mChatFragment?.updateChatContentUI(kickOutFlag = true)
                }
            })
        }
    }
}
