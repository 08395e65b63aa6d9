/*
 * Shows a paged, searchable list of drugs for one supplier type and lets the doctor open a drug's
 * description page or move on to set its usage. newInstance stores the supplier type, the
 * currently selected supplier and the business values. lazyInit, pull-to-refresh, network retry
 * and refreshData all reset mNextPageNum to 1 before calling getDrugPage, while load-more calls it
 * with the current page number. Each successful response is appended to mDrugList, which the
 * adapter receives at construction, and the response decides the next page number or marks the
 * list as having no more data.
 */
package doctor.electronic.prescription.ui.drug

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import doctor.electronic.prescription.net.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.utils.os.DensityUtil

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DrugPageItemData
import doctor.electronic.prescription.databinding.PrescriptionDrugListFragmentBinding
import doctor.electronic.prescription.net.PrescriptionViewModel

/**
 * @Description: 药品列表
 */
class DrugListFragment : BaseBindingTitleFragment<PrescriptionDrugListFragmentBinding>() {

    var mViewModel: PrescriptionViewModel? = null

    var mSearchContent: String? = null //搜索内容

    /**
     * Compared with mSupplierType when a drug is added: a non-empty value that differs means the
     * prescription already holds drugs from another supplier.
     */
    var mCurrentSelSupplier: String? = null //当前选中的supplier

    var mBusinessId: String? = null

    var mBusinessType: String? = null

    lateinit var mDrugAdapter: DrugAdapter


    /**
     * Accumulates the rows of every page loaded since the last reset; the item click handler reads
     * URLs from it by adapter position.
     */
    val mDrugList: ArrayList<DrugPageItemData> = ArrayList()
    /**
     * Page requested by the next getDrugPage call; it starts at 1 and advances only when the
     * response reports a further page.
     */
    var mNextPageNum = 1
    var mDrugStoreCode: String? = null


    var mSupplierType = ""


    companion object {
        /**
         * Sets the four values directly on a new instance, so they are in place before the
         * fragment's lifecycle callbacks use them.
         */
        fun newInstance(
            type: String,
            currentSelSupplier: String?,
            businessId: String?,
            businessType: String?
        ): DrugListFragment {
            var drugListFragment = DrugListFragment()
            drugListFragment.mSupplierType = type
            drugListFragment.mCurrentSelSupplier = currentSelSupplier
            drugListFragment.mBusinessId = businessId
            drugListFragment.mBusinessType = businessType
            return drugListFragment
        }
    }

    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.gone()
            // Retry after a network error restarts from the first page, so the failed page's
            // partial state is not reused.
            setNetRetryClick {
                mNextPageNum = 1
                this.showLoading()
                lazyInit()
            }
        }


        mDrugAdapter = DrugAdapter(R.layout.prescription_item_drug, mDrugList)
        val itemDecoration = LinearItemDecoration(requireContext(), 2, getColors(R.color.C_F5F7FD))
        itemDecoration.setLeftMargin(5)
        itemDecoration.setRightMargin(5)
        mBinding.rvList.addItemDecoration(itemDecoration)

        mBinding.rvList.adapter = mDrugAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initListener() {
        //刷新设置
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            //刷新监听
            setOnRefreshListener {
                mNextPageNum = 1
                lazyInit()
            }
            //加载更多监听
            setOnLoadMoreListener { getDrugPage() }
        }






        // The URL is read from mDrugList at the clicked position, which only matches while
        // mDrugList holds the rows the adapter shows.
        mDrugAdapter.setOnItemClickListener { adapter, view, position ->

            val bundle = Bundle()
            bundle.putString("h5_url", mDrugList.get(position).url)
            bundle.putString(
                "h5_title", "药品说明"
            )
            ARouter.getInstance().build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle).navigation()
        }


        // The child view id has to be registered here, or the child click listener below gets no
        // clicks from the add button.
        mDrugAdapter.addChildClickViewIds(R.id.tv_add_prescription)
        mDrugAdapter.setOnItemChildClickListener { adapter, view, position ->

            val item = adapter.getItem(position) as DrugPageItemData

            // When no supplier is selected yet, or it equals this list's type, the drug is added
            // directly; otherwise the user must first confirm that the earlier drugs will be
            // cleared.
            if (mCurrentSelSupplier.isNullOrEmpty().not() && mCurrentSelSupplier != mSupplierType) {
                //判断是否弹窗
                showSupplierDialog(item.id)
                return@setOnItemChildClickListener
            }

            gotoDrugUseActivity(item.id)

        }
    }

    // 进入到药品用法
    private fun gotoDrugUseActivity(drugId: Long) {
        val bundle = Bundle()
        bundle.putLong("bundle_drug_id", drugId)
        bundle.putString("bundle_drug_store_code", mDrugStoreCode)

        // Started with request code 1002, so the usage screen's result comes back to the host
        // activity.
        ARouter.getInstance().build("/prescription/DrugUseActivity")
            .withBundle("router_bundle", bundle)
            .navigation(requireActivity(), 1002)
    }

    /**
     * Confirming goes on to the usage screen through gotoDrugUseActivity; cancelling only closes
     * the dialog.
     */
    private fun showSupplierDialog(drugId: Long) {
        val spanned: Spanned = Html.fromHtml(
            "<font color='#333333'>很抱歉，</font><font color='#FF0000'>一张处方只能开" +
                    "同一药品库中的药品</font><font color='#333333'>。若您坚持添加此药品，则</font>" +
                    "<font color='#FF0000'>您之前添加的药品将清除</font><font color='#333333'>，请确认是否添加？</font>",
            Html.FROM_HTML_MODE_COMPACT
        )
        val builder = SpannableStringBuilder()
        builder.append(spanned)
        CommDialog.Builder(requireContext())
            .setContent(builder)
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton("坚持添加") { dialog ->
                dialog.dismiss()
                gotoDrugUseActivity(drugId)
            }.show()
    }

    override fun lazyInit() {
        getDrugPage()
    }


    fun getDrugPage() {
        // Sends the search text, page number, supplier type and business values; nothing is
        // requested while mViewModel is still null.
        mViewModel?.getDrugPage(mSearchContent, mNextPageNum, mSupplierType, mBusinessId, mBusinessType)?.observe(this) { response ->
                handleResponse(response, onFinish = {
                    baseRootDelegate.showContent()
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }, onSuccess = {
                    response.data?.let { data ->

                        if (mNextPageNum == 1) {
                            // Page 1 means a fresh load, so rows from earlier searches or pages
                            // are dropped before the new rows are appended.
                            mDrugAdapter.data.clear()
                            mDrugList.clear()
                        }

                        //rows可能为空,这里给判空
                        data.rows?.apply {
                            if (this.isNotEmpty()) {
                                mDrugList.addAll(this)
                            }
                        }

                        // Reached with an empty list only when page 1 returned no rows, because
                        // later pages append to rows already loaded.
                        if (mDrugList.isNullOrEmpty() == true) {
                            mDrugAdapter.data.clear()
                            mDrugAdapter.notifyDataSetChanged()
                            val commEmptyLayout =
                                LayoutInflater.from(requireContext()).inflate(R.layout.commlib_net_empty, null)
                            commEmptyLayout.findViewById<TextView>(R.id.tv_tip).text = "您所加入的社区无该药品"
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            // The empty view takes 78 percent of the screen height, for example
                            // 1560 px on a 2000 px screen.
                            layoutParams.height = (DensityUtil.getScreenHeight(requireContext()) * 0.78).toInt()
                            commEmptyLayout.layoutParams = layoutParams
                            mDrugAdapter.setEmptyView(commEmptyLayout)
                            // With no rows, load-more is turned off until a refresh or search
                            // resets paging.
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mDrugAdapter.setList(mDrugList)
                        }

                        // If page 1 reports a next page of 2, the next load-more requests page 2;
                        // if not, load-more is disabled.
                        if (data.hasNext()) {
                            mNextPageNum = data.nextPageNum
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }, onFailed = {
                    baseRootDelegate.showError()
                })
            }

    }


    /**
     * Starts a new search from page 1 and clears the shown rows before the request returns.
     */
    fun refreshData(keyWords: String?) {
        mSearchContent = keyWords
        mNextPageNum = 1
        mDrugList.clear()
        // This may be called before initView has built the adapter, so the refresh is skipped in
        // that case and only the request is made.
        if (::mDrugAdapter.isInitialized) {
            mDrugAdapter.notifyDataSetChanged()
        }
        lazyInit()
    }

    /**
     * Returning true lets baseRootDelegate show the loading, content and error states used by the
     * retry and response handlers.
     */
    override fun supportNetLayout(): Boolean {
        return true
    }


}
