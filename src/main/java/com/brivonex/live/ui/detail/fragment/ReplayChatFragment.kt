/*
 * Builds the chat panel for a replay page, with two RecyclerViews that take turns on screen: a
 * mixed list where ChatData and BroadCastData each get their own binder, and a list of only the
 * speaker's messages. initView creates both adapters over the fragment's own backing lists.
 * initListener registers this fragment with the DWReplayCoreHandler singleton as its chat listener
 * and wires the toggle between the lists. The selected state of ivJustSpeaker is the one flag that
 * records which list is visible.
 */
package com.brivonex.live.ui.detail.fragment

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseBinderAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.live.R
import com.brivonex.live.data.BroadCastData
import com.brivonex.live.data.ChatData
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.databinding.LiveChatFragmentBinding
import com.brivonex.live.third.replay.core.DWReplayCoreHandler
import com.brivonex.live.third.replay.listener.DWReplayChatListener
import com.brivonex.live.ui.detail.adapter.BroadCastAdapter
import com.brivonex.live.ui.detail.adapter.ChatAdapter
import com.brivonex.live.ui.detail.adapter.JustSpeakerAdapter

class ReplayChatFragment :
    BaseBindingTitleFragment<LiveChatFragmentBinding>(), DWReplayChatListener {
    /**
     * The live data travels in the arguments Bundle under "live_detail", which is the key
     * mLiveDetailData reads back, so LiveDetailData must be Serializable.
     */
    companion object {
        @JvmStatic
        fun newInstance(liveDetailData: LiveDetailData): ReplayChatFragment {
            val fragment = ReplayChatFragment()
            fragment.arguments = Bundle().apply { putSerializable("live_detail", liveDetailData) }
            return fragment
        }
    }

    /** Each instance reads the live it was made for from its arguments, also after a restore. */
    private val mLiveDetailData by lazy { requireArguments().getSerializable("live_detail") as LiveDetailData }

    /**
     * Assigned in initView, so any use before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mJustSpeakerAdapter: JustSpeakerAdapter
    override fun initView() {
        baseRootDelegate.titleBar?.visibility = View.GONE
        baseRootDelegate.showContent()
        // BaseBinderAdapter picks a binder by each item's class, and only ChatData and
        // BroadCastData have a binder registered here.
        multiAdapter.addItemBinder(ChatData::class.java, ChatAdapter())
        multiAdapter.addItemBinder(BroadCastData::class.java, BroadCastAdapter())
        mBinding.rvChat.setAdapter(multiAdapter)
        multiAdapter.setList(multiList)

        mJustSpeakerAdapter =
            JustSpeakerAdapter(R.layout.live_juset_speaker_item, mJustSpeakerList)
        mBinding.rvJustSpeaker.adapter = mJustSpeakerAdapter
        mJustSpeakerAdapter.setList(mJustSpeakerList)
        // The starting state is the full chat shown, the speaker list hidden and the selector off;
        // the toggle depends on these three agreeing.
        mBinding.rvChat.visibility = View.VISIBLE
        mBinding.rvJustSpeaker.visibility = View.GONE
        mBinding.ivJustSpeaker.isSelected = false
        //是否是回放 且 结束
        if (mLiveDetailData.isShowReplayRoom()) {
            // On a replay, the input field becomes disabled, grey, non-interactive text with an
            // icon in front.
            mBinding.tvChatContent.text = "直播结束，无法互动"
            mBinding.tvChatContent.isEnabled = false
            mBinding.tvChatContent.setTextColor(getColors(R.color.C_999999))
            val drawable = getDrawable(R.mipmap.live_un_chat_icon)
            // setCompoundDrawables draws a drawable at the bounds it already has, so without
            // setBounds the icon would have zero size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.tvChatContent.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun initListener() {
        // From here on, callbacks from DWReplayChatListener on the shared handler arrive at this
        // fragment.
        DWReplayCoreHandler.getInstance().setReplayChatListener(this)
        mBinding.llJustSpeaker.clickDelay {
            // When selected, the speaker list is showing, so a click goes back to the full chat;
            // the flag flips only after visibility is set, so the next click reverses it.
            if (mBinding.ivJustSpeaker.isSelected) {
                mBinding.rvChat.visibility = View.VISIBLE
                mBinding.rvJustSpeaker.visibility = View.GONE
            } else {
                mBinding.rvChat.visibility = View.GONE
                mBinding.rvJustSpeaker.visibility = View.VISIBLE
            }
            mBinding.ivJustSpeaker.isSelected = !mBinding.ivJustSpeaker.isSelected
        }
    }

    override fun initViewModel() {
    }

    override fun lazyInit() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }


    /**
     * Property initialisers run at construction, so this adapter exists before initView even
     * though it is declared further down.
     */
    private val multiAdapter = BaseBinderAdapter()
    private val multiList = arrayListOf<Any>()

    private val mJustSpeakerList = arrayListOf<ChatData>()

}
