/*
 * Lists system, service or community messages in pages through the base list activity.
 * initRecyclerView reads the type and title from the router bundle and sets up the adapter.
 * getListData then asks the view model for the page at mNextPageNum of that type and feeds
 * mListObserver. A tapped unread row is marked read on screen and on the server, and a URL on the
 * message is followed afterwards.
 */
package com.brivonex.message.ui.commmsg

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.newlist.BaseNewListActivity
import com.brivonex.jump.JumpUtil
import com.brivonex.message.R
import com.brivonex.message.data.CommMsgItemData
import com.brivonex.message.net.MsgViewModel

/**
 * 通用消息列表：系统消息、服务消息、社区消息共用，由 router_bundle 里的 BUNDLE_MSG_TYPE
 * (SYSTEM / SERVICE / COMMUNITY) 区分，标题取 BUNDLE_COMM_MSG_TITLE。
 * 点击未读消息先标记已读，有链接时再按链接跳转。
 */
@Route(path = "/message/CommMsgListActivity", extras = 100)
class CommMsgListActivity : BaseNewListActivity<CommMsgItemData>() {

    /**
     * Filled by the generated syringe. It stays null when the intent has no bundle, which leaves
     * the type null and the title empty.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mViewModel: MsgViewModel
    private val mMsgList = ArrayList<CommMsgItemData>()
    /**
     * Set in initRecyclerView; getListData sends null if it runs before that.
     */
    private var mMsgType: String? = null

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MsgViewModel::class.java)
    }

    override fun initRecyclerView() {
        mMsgType = extras?.getString("BUNDLE_MSG_TYPE")
        emptyImgResId = R.mipmap.mess_no_message
        emptyTipMsg = getString(R.string.mess_no_message)

        baseRootDelegate.run {
            titleBar?.setTitle(extras?.getString("BUNDLE_COMM_MSG_TITLE") ?: "")
            // A retry shows the loading state and asks again for the page at mNextPageNum.
            setNetRetryClick {
                showLoading()
                getListData()
            }
        }
        mAdapter = CommMsgAdapter(R.layout.msg_comm_msg_item, mMsgList)
        mRecyclerView?.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val msgData = adapter.getItem(position) as CommMsgItemData
            if (msgData.read != true) {
                // The dot goes as soon as the row is opened; the server is told in the background.
                msgData.read = true
                adapter.notifyItemChanged(position)
                // The call is observed with an empty callback, so its reply is not used and the
                // row stays read either way.
                mViewModel.updateMessageReadStatus(msgData.id, true).observe(this) {}
            }
            if (!msgData.url.isNullOrEmpty()) {
                // The jump happens whether or not the message was already read.
                JumpUtil.get().jumpTo(msgData.url)
            }
        }
    }

    override fun getListData() {
        mViewModel.getCommMsgList(mMsgType, mNextPageNum).observe(this, mListObserver)
    }
}
