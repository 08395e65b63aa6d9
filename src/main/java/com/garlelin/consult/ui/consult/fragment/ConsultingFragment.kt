/*
 * Shows the list of consultations that are in progress, loaded through ConsultViewModel into a
 * ConsultingAdapter that shares mConsultList with the fragment. lazyInit asks ImConfig for a user
 * signature while the IM login has not been reported as successful, then observes the list request
 * and switches the base layout between content, empty and error. onResume registers an IM
 * listener, and each incoming message reloads the list and notifies an optional outside listener.
 * Tapping a row routes to the consult detail screen, and onDestroy cancels pending delayed work
 * and unregisters IM.
 */
package com.garlelin.consult.ui.consult.fragment

import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultItemData
import com.garlelin.consult.databinding.ConsultConsultingFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.adapter.ConsultingAdapter
import com.old.adapter.BaseQuickAdapter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.tencentim.data.ImServiceEnum
import com.brivonex.tencentim.listener.ImServiceListener
import com.brivonex.tencentim.net.ImViewModel
import com.brivonex.tencentim.service.ImConfig
import androidx.lifecycle.ViewModelProvider

/**
 * 图文咨询 进行中 列表
 */
class ConsultingFragment : BaseBindingTitleFragment<ConsultConsultingFragmentBinding>() {

    private var mViewModel: ConsultViewModel? = null
    private lateinit var mImViewModel //声明腾讯IM 类
            : ImViewModel

    private var mConsultAdapter: ConsultingAdapter? = null
    /**
     * The adapter is built on this same list, which lazyInit clears and refills in place, so a
     * click position indexes straight into it.
     */
    private val mConsultList: ArrayList<ConsultItemData> = arrayListOf()
    private var mConsultId: String? = null
    private val mHandler = Handler()
    /**
     * Set only by the IM login callback; while it is false, every lazyInit asks for a user
     * signature again.
     */
    private var mImLoginSuc = false
    /**
     * Optional outside listener, set through setImListener and called after an IM message has
     * started a reload.
     */
    private var mImListener: ConsultingRefreshListener? = null

    companion object {
        fun newInstance() = ConsultingFragment()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        val baseRoot = baseRootDelegate
        baseRoot.titleBar?.gone()
        baseRoot.setNetRetryClick {
            baseRoot.showLoading()
            lazyInit()
        }
        // Pull-to-refresh and load-more are both off, so the list is reloaded only through
        // lazyInit.
        mBinding.refreshConsulting.setEnableRefresh(false)
        mBinding.refreshConsulting.setEnableLoadMore(false)
        mConsultAdapter = ConsultingAdapter(R.layout.consult_consulting_item, mConsultList)
        mBinding.rvConsulting.adapter = mConsultAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
        mImViewModel = ViewModelProvider(this).get(ImViewModel::class.java)
    }

    override fun onResume() {
        ImConfig.needUnregister = false
        addImConfigListener()
        // The reload runs one second after resume and only when mIsFirstIn is false; onDestroy
        // removes this callback if it is still pending.
        mHandler.postDelayed({
            if (!mIsFirstIn) refreshData()
        }, 1000)
        super.onResume()
    }

    fun refreshData() {
        lazyInit()
    }

    override fun initListener() {
        ImConfig.initIm()
        mConsultAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val consultItemData = mConsultList[position]
                consultItemData.id?.let {
                    mConsultId = it
                }
                // The detail route receives the consult id and the fixed type "DR_ADVICE" inside a
                // bundle under the "router_bundle" key.
                val bundle = Bundle()
                bundle.putString("CONSULT_ID", mConsultId)
                bundle.putString("CONSULT_TYPE", "DR_ADVICE")
                ARouter.getInstance().build("/consult/ConsultDetailActivity").withBundle(
                    "router_bundle", bundle
                ).navigation()
            }
    }

    fun addImConfigListener() {
        ImConfig.apply {
            receiverMsg()
            setImServiceListener(object : ImServiceListener {
                override fun imLoginSuccess(boolean: Boolean) {
                    mImLoginSuc = boolean
                }

                override fun needGetUserSig() {
                    // Requests a signature with this fragment passed as the owner, the same call
                    // lazyInit makes.
                    ImConfig.getUserSig(mImViewModel, ImServiceEnum.DR_ADVICE, this@ConsultingFragment)
                }

                override fun receiverMsgListener(imMsg: String) {
                    // Any incoming message, whatever its text, reloads the whole list before the
                    // outside listener is told.
                    refreshData()
                    mImListener?.receiverImMsgListener()
                }
            })
        }
    }

    override fun lazyInit() {
        if (!mImLoginSuc) ImConfig.getUserSig(
            mImViewModel, ImServiceEnum.DR_ADVICE, this
        )

        mViewModel?.let {
            it.getConsultingList()?.observe(this) { response->
                handleResponse(response,{
                    baseRootDelegate.showContent()
                }, {
                    val data = response.data
                    // When the data is empty, the old rows stay in mConsultList and the adapter,
                    // and only the empty view is shown on top.
                    if(!data.isNullOrEmpty()){
                        mConsultList.clear()
                        mConsultList.addAll(data)
                        mConsultAdapter?.setNewData(mConsultList)
                    }else{
                        baseRootDelegate.showEmpty("暂无进行中的咨询")
                    }

                }, {
                    baseRootDelegate.showError()
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the delayed reload from onResume.
        mHandler.removeCallbacksAndMessages(null)
        ImConfig.unregisterIm()
    }

    //声明外部方法
    fun setImListener( listener: ConsultingRefreshListener){
        mImListener = listener
    }
}
