/*
 * Shows the user's saved useful expressions in a list and passes the text of a tapped expression
 * to the registered UsefulExpressionsListener. The adapter wraps mUsefulExpList itself, so
 * lazyInit refills that same list in place and hands it back with setNewData. Tapping an item also
 * hides rootLayout until showRootLayout is called. The add and edit buttons open separate pages
 * through ARouter, and each resume after the first fetches the list again so that changes made
 * there appear.
 */
package com.garlelin.consult.ui.consult.detail.usefulexpressions

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.UsefulExpressionsItemData
import com.garlelin.consult.databinding.ConsultUsefulExpressionsFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.detail.listener.SendMsgListener
import com.garlelin.consult.ui.consult.detail.listener.UsefulExpressionsListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

class UsefulExpressionsFragment : BaseBindingTitleFragment<ConsultUsefulExpressionsFragmentBinding>() {

    /**
     * This is the adapter's backing list, so it is cleared and refilled rather than replaced.
     */
    private var mUsefulExpList: ArrayList<UsefulExpressionsItemData> = ArrayList()
    private var mUsefulExpAdapter: UsefulExpAdapter? = null

    private var mViewModel: ConsultViewModel? = null

    private var mUsefulExpressionsListener: UsefulExpressionsListener? = null

    private var mConsultId: String? = null

    override fun initView() {
        mConsultId = arguments?.getString("CONSULT_ID")

        baseRootDelegate.titleBar?.gone()

        mUsefulExpAdapter = UsefulExpAdapter(R.layout.consult_useful_expressions_item, mUsefulExpList)
        mBinding.recyclerView.adapter = mUsefulExpAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initListener() {
        // The position indexes mUsefulExpList directly. This is only valid while the adapter shows
        // that same list.
        mUsefulExpAdapter?.setOnItemClickListener { adapter, view, position ->
            mBinding.rootLayout.gone()

            val content = mUsefulExpList[position].content
            mUsefulExpressionsListener?.selectUsefulExpressions(content)
        }

        mBinding.tvAdd.clickDelay {
            ARouter.getInstance().build("/consult/UsefulExpressionsAddActivity").navigation()
        }

        mBinding.tvEdit.clickDelay {
            ARouter.getInstance().build("/consult/UsefulExpressionsEditListActivity").navigation()
        }
    }

    fun setSendMsgListener(listener: SendMsgListener) {
    }

    fun setUsefulExpressionsListener(listener: UsefulExpressionsListener) {
        mUsefulExpressionsListener = listener
    }

    fun showRootLayout() {
        mBinding.rootLayout.visible()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun lazyInit() {
        // On success the old rows are dropped first. If rows is null or empty, the list ends up
        // empty and the adapter shows nothing.
        mViewModel?.getUsefulExpressions()?.observe(this, { result ->
            result.handleResponse(star = {
                baseRootDelegate.showContent()
            }, suc = {
                mUsefulExpList.clear()
                if (!result.data?.rows.isNullOrEmpty()) {
                    mUsefulExpList.addAll(result.data!!.rows!!)
                }
                mUsefulExpAdapter?.setNewData(mUsefulExpList)
            })
        })
    }

    override fun onResume() {
        // This reloads only when mIsFirstIn is false. Coming back from the add or edit page
        // therefore refreshes the list.
        if (!mIsFirstIn) {
            lazyInit()
        }
        super.onResume()
    }
}
