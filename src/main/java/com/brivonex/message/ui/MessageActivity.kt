/*
 * Shows a list of message kinds and reloads it from the view model on network retry, on
 * pull-to-refresh and whenever the screen restarts. The adapter and this activity share one list,
 * which is cleared and refilled in place, then announced to the adapter. initViewModel must set
 * mViewModel before initData runs, and initView must build the adapter before initListener uses
 * it. Tapping a row jumps to that kind's url.
 */
package com.brivonex.message.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.jump.JumpUtil
import com.brivonex.message.R
import com.brivonex.message.data.MsgKindItemData
import com.brivonex.message.databinding.MsgKindActivityBinding
import com.brivonex.message.net.MsgViewModel
import com.brivonex.message.ui.adapter.MsgKindAdapter
import com.brivonex.titlebar.OnTitleBarListener

@Route(path = "/message/MessageActivity", extras = 100)
class MessageActivity: BaseBindingTitleActivity<MsgKindActivityBinding>() {
    /**
     * The same instance is handed to mMsgAdapter, so it is never replaced, only cleared and
     * refilled.
     */
    private val mMsgKindList= ArrayList<MsgKindItemData>()
    private lateinit var mViewModel:MsgViewModel
    private lateinit var mMsgAdapter:MsgKindAdapter
    override fun supportNetLayout()= true
    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("消息中心")
            // Without braces, only setRightIcon depends on this check; the listener below is
            // attached in every case.
            if(BaseBuildConfig.isDoctorApp(this@MessageActivity))
            setRightIcon(getDrawables(R.mipmap.commres_black_setting))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    ARouter.getInstance().build("/message/MsgSettingActivity").navigation()
                }
            })
        }
        // After an error, retry swaps in the loading view and then requests the list again.
        baseRootDelegate.setNetRetryClick{
            baseRootDelegate.showLoading()
            initData()
        }
        mBinding.refreshLayout.setEnableRefresh(true)
        // initData fetches the whole list in one call, so there is nothing to page.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener{
            initData()
        }
        mMsgAdapter = MsgKindAdapter(R.layout.msg_kind_item,mMsgKindList)
        mBinding.rvMsg.adapter = mMsgAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MsgViewModel::class.java)
    }

    override fun initData() {
        // A new observer is registered on each call, whether from retry, refresh or onRestart.
        mViewModel.getMsgKindList().observe(this, Observer {
            // The first lambda shows the content and ends the refresh, the second refills the
            // list, and the third shows the error view.
            it.handleResponse({
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            },{
                // Because the list is cleared first, a null data payload leaves it empty and the
                // empty view is shown.
                mMsgKindList.clear()
                it.data?.run {
                    mMsgKindList.addAll(this)
                }
                if(mMsgKindList.isEmpty()){
                    baseRootDelegate.showEmpty()
                }else{
                    mMsgAdapter.notifyDataSetChanged()
                }
            },{
                baseRootDelegate.showError()
            })
        })
    }

    override fun initListener() {
        // position indexes mMsgKindList directly, which lines up with the rows because the adapter
        // holds that same list.
        mMsgAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtil.get().jumpTo(mMsgKindList[position].url)
        }
    }

    /**
     * Returning to this screen reloads the list, so it reflects changes made elsewhere.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
    }
}
