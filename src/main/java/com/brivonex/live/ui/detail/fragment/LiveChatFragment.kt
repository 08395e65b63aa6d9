/*
 * Chat tab of the live play screen: a chat list and a just-speaker list switched by one toggle, an
 * entry line that opens a reply dialog, and a message sender. initListener registers the fragment
 * as the chat listener on the DWLiveCoreHandler singleton. onDestroyView clears that listener only
 * if it is still this fragment, so a newer registration survives. The entry line's enabled state
 * and text come from the live's status on first resume and from ban and unban callbacks. Sending
 * goes through the host activity's LiveViewModel, so the host must be LivePlayActivity.
 */
package com.brivonex.live.ui.detail.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.live.R
import com.brivonex.live.data.BroadCastData
import com.brivonex.live.data.ChatData
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.databinding.LiveChatFragmentBinding
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live.third.live.core.DWLiveCoreHandler
import com.brivonex.live.third.live.listener.DWLiveChatListener
import com.brivonex.live.third.widget.ChatInputDialog
import com.brivonex.live.ui.detail.activity.LivePlayActivity
import com.brivonex.live.ui.detail.adapter.BroadCastAdapter
import com.brivonex.live.ui.detail.adapter.ChatAdapter
import com.brivonex.live.ui.detail.adapter.JustSpeakerAdapter
import com.brivonex.live_export.constant.LiveClickEvent

class LiveChatFragment : BaseBindingTitleFragment<LiveChatFragmentBinding>(),
    DWLiveChatListener, ChatInputDialog.SendReplyListener {

    /**
     * newInstance stores the live under the "live_detail" argument key, and the lazy
     * mLiveDetailData property reads that same key back. A fragment built without this factory
     * would fail on first access.
     */
    companion object {
        @JvmStatic
        fun newInstance(liveDetailData: LiveDetailData): LiveChatFragment {
            val mChatFragment = LiveChatFragment()
            mChatFragment.arguments = Bundle().apply { putSerializable("live_detail", liveDetailData) }
            return mChatFragment
        }
    }

    /** Each instance reads the live it was made for from its arguments, also after a restore. */
    private val mLiveDetailData by lazy { requireArguments().getSerializable("live_detail") as LiveDetailData }

    private val mJustSpeakerList = ArrayList<ChatData>()
    private lateinit var mJustSpeakerAdapter: JustSpeakerAdapter
    /**
     * Taken from the host activity in initViewModel. The safe call in sendMsg means nothing is
     * posted while this is still null.
     */
    private var mLiveViewModel: LiveViewModel? = null
    /**
     * Created once in initView and reused for every opening. Its arguments are replaced before
     * each show.
     */
    private var mChatInputDialog: ChatInputDialog? = null
    /**
     * Picks a binder by item class: ChatData rows go to ChatAdapter and BroadCastData rows to
     * BroadCastAdapter. Both kinds can sit in multiList.
     */
    private val multiAdapter = BaseBinderAdapter()
    private val multiList = arrayListOf<Any>()

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.visibility = View.GONE
        baseRootDelegate.showContent()

        // Binders are registered before the adapter is attached, so any ChatData or BroadCastData
        // item has a binder when it is bound.
        multiAdapter.addItemBinder(ChatData::class.java, ChatAdapter())
        multiAdapter.addItemBinder(BroadCastData::class.java, BroadCastAdapter())

        mBinding.rvChat.adapter = multiAdapter
        multiAdapter.setList(multiList)

        mJustSpeakerAdapter = JustSpeakerAdapter(R.layout.live_juset_speaker_item, mJustSpeakerList)
        mBinding.rvJustSpeaker.adapter = mJustSpeakerAdapter
        mJustSpeakerAdapter.setList(mJustSpeakerList)

        // The starting state must match the toggle handler in initListener, which decides which
        // list to show from isSelected: unselected means the chat list is visible.
        mBinding.rvChat.visibility = View.VISIBLE
        mBinding.rvJustSpeaker.visibility = View.GONE
        mBinding.ivJustSpeaker.isSelected = false

        mChatInputDialog = ChatInputDialog()
        mChatInputDialog!!.setOnReplyClickListener(this)
        mChatInputDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.chat_reply_dialog)
    }

    /**
     * Limits updateChatContentUI to the first onResume. A later resume on a live that can chat
     * would re-enable the entry line and overwrite a ban applied by onBanChat.
     */
    private var mFirstResume = true
    override fun onResume() {
        super.onResume()
        if (mFirstResume) {
            //首次打开
            updateChatContentUI()
            mFirstResume = false
        }
    }

    override fun initViewModel() {
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        mLiveViewModel = (activity as LivePlayActivity).mLiveViewModel
    }

    override fun initListener() {
        //设置接听消息回调
        DWLiveCoreHandler.getInstance().dwLiveChatListener = this

        // While the entry line is disabled by a ban or by the live state, Android does not deliver
        // clicks to it, so the dialog cannot be opened. The current text is passed under
        // "chat_input_content". The dialog answers through sendReplyListener.
        mBinding.tvChatContent.setOnClickListener {
            val args = Bundle()
            args.putString("chat_input_content", mBinding.tvChatContent.text.toString())
            mChatInputDialog?.let {
                it.arguments = args
                it.show(childFragmentManager, "chatInputDialog")
            }
        }

        // The visible list is chosen from the old selected state, and then the state is flipped.
        // For example, unselected shows the just-speaker list and leaves the toggle selected.
        mBinding.llJustSpeaker.clickDelay {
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

    /**
     * 更新聊天内容布局
     */
    fun updateChatContentUI(kickOutFlag: Boolean = false) {
        // Returns without touching views when the binding is null, which keeps calls made while
        // the view does not exist harmless.
        if (_binding == null) {
            return
        }
        // Branch order decides priority: replay first, then not started, then kick-out. So
        // updateChatContentUI(true) on a replay room still shows the replay text.
        if (mLiveDetailData.isShowReplayRoom()) {
            //已结束、回放可查看的视频
            mBinding.tvChatContent.text = getString(R.string.live_finished_can_no_chat)
            mBinding.tvChatContent.isEnabled = false
            mBinding.tvChatContent.setTextColor(getColors(R.color.C_999999))
            val drawableLeft: Drawable = getDrawable(R.mipmap.live_un_chat_icon)
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            mBinding.tvChatContent.setCompoundDrawables(drawableLeft, null, null, null)
        } else if (mLiveDetailData.isCanNotChatInLive()) {
            //未发布直播
            mBinding.tvChatContent.text = getString(R.string.live_not_start_no_chat)
            mBinding.tvChatContent.isEnabled = false
            mBinding.tvChatContent.setTextColor(getColors(R.color.C_999999))
            val drawableLeft: Drawable = getDrawable(R.mipmap.live_un_chat_icon)
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            mBinding.tvChatContent.setCompoundDrawables(drawableLeft, null, null, null)
        } else if (kickOutFlag) {
            //直播中被踢出
            mBinding.tvChatContent.text = getString(R.string.live_kike_out_no_chat)
            mBinding.tvChatContent.isEnabled = false
            mBinding.tvChatContent.setTextColor(getColors(R.color.C_999999))
            val drawableLeft: Drawable = getDrawable(R.mipmap.live_un_chat_icon)
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            mBinding.tvChatContent.setCompoundDrawables(drawableLeft, null, null, null)
        } else {
            //可以聊天
            mBinding.tvChatContent.isEnabled = true
            // The text is cleared so that the polite hint set below is what the user sees.
            mBinding.tvChatContent.text = ""
            mBinding.tvChatContent.setTextColor(getColors(R.color.C_333333))
            mBinding.tvChatContent.hint = getString(R.string.live_chat_polite)
            val drawableLeft: Drawable = getDrawable(R.mipmap.commres_edittext_input)
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            mBinding.tvChatContent.setCompoundDrawables(drawableLeft, null, null, null)
        }
    }

    override fun onBroadcastMsg(msg: String?) {

    }

    override fun onBroadcastMsgDel(id: String?) {

    }

    /**
     * Every mode disables the entry line. A mode other than 1 or 2 leaves the previous text in
     * place, and that text may be the chat hint.
     */
    override fun onBanChat(mode: Int) {
        //禁止聊天，1-禁言个人，2-全员禁言
        mBinding.tvChatContent.isEnabled = false
        mBinding.tvChatContent.setTextColor(getColors(R.color.C_999999))
        val drawableLeft: Drawable = getDrawable(R.mipmap.live_un_chat_icon)
        drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        mBinding.tvChatContent.setCompoundDrawables(drawableLeft, null, null, null)
        when (mode) {
            1 -> mBinding.tvChatContent.text = getString(R.string.live_personage_shut_up)
            2 -> mBinding.tvChatContent.text = getString(R.string.live_all_shut_up)
        }
    }

    /**
     * mode is not examined here. The entry line returns to the same look as the chat-allowed
     * branch of updateChatContentUI.
     */
    override fun onUnBanChat(mode: Int) {
        //解除禁言
        //修改状态
        mBinding.tvChatContent.isEnabled = true
        mBinding.tvChatContent.text = ""
        mBinding.tvChatContent.setTextColor(getColors(R.color.C_333333))
        mBinding.tvChatContent.hint = getString(R.string.live_chat_polite)
        val drawableLeft: Drawable = getDrawable(R.mipmap.commres_edittext_input)
        drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        mBinding.tvChatContent.setCompoundDrawables(drawableLeft, null, null, null)
    }

    override fun onBanDeleteChat(userId: String?) {

    }

    override fun onChatMessageStatus(msgStatusJson: String?) {

    }

    override fun sendReplyListener(text: String?) {
        sendMsg(text)
    }

    /**
     * The entry line is reset before the check, so it clears even when text is null or empty. Only
     * non-empty text shows the loading dialog and starts a request.
     */
    fun sendMsg(text: String?) {
        mBinding.tvChatContent.text = ""
        mBinding.tvChatContent.hint = getString(R.string.live_chat_polite)
        if (text.isNullOrEmpty()) {
            return
        }
        showLoadingDialog()
        // The observer follows this fragment's lifecycle, and the loading dialog is dismissed when
        // any result arrives. The tracking event below fires as soon as the request starts, without waiting
        // for its result.
        mLiveViewModel?.userJoinActivityLiveComment(mLiveDetailData.id.toString(), text)
            ?.observe(this, {
                dismissLoadingDialog()
                // The success callback is empty, so a sent message is not added to multiList from
                // here.
                handleResponse(it, suc = {
                })
            })
        //发送文字
        LiveClickEvent.sendChatMsg(
            mLiveDetailData.roomId,
            mLiveDetailData.getSpeakNameList(),
            mLiveDetailData.title,
            mLiveDetailData.getLiveStatusStr(),
            mLiveDetailData.getSubjectLabelList(),
            mLiveDetailData.communityName,
            mLiveDetailData.communityId
        )
    }

    /**
     * The listener is dropped before super.onDestroyView, so the handler does not call back into
     * views that are being torn down.
     */
    override fun onDestroyView() {
        if (DWLiveCoreHandler.getInstance().dwLiveChatListener === this) {
            DWLiveCoreHandler.getInstance().dwLiveChatListener = null
        }
        super.onDestroyView()
    }

    /**
     * Nothing is deferred. All setup runs in initView, initViewModel and initListener.
     */
    override fun lazyInit() {

    }

}
