/*
 * Shows a bottom-anchored dialog that pages through cases for the model id taken from its
 * arguments. The user can tick at most mMaxSelectCount cases, and the ticked ids are saved through
 * StudioViewModel. onViewCreated binds the views, builds the loading dialog and the adapter, wires
 * listeners, then loads page 1; each load-more gesture calls initData again with mNextPage.
 * mCaseList backs the adapter and also drives selection. mSelectIdList is rebuilt from it by
 * upSelectedList before every limit check and before saving.
 */
package com.brivonex.studio.ui.caselist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commres.clickDelay
import com.brivonex.studio.R
import com.brivonex.studio.data.CaseItemData
import com.brivonex.studio.net.StudioViewModel
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.os.DensityUtil

class CaseListDialog : DialogFragment() {
    lateinit var tvCancel : TextView
    lateinit var tvSure : TextView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var rvCase : RecyclerView
    /**
     * Lateinit, so setSureListener must be called before a save succeeds, or invoking it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSureListener : (String)-> Unit
    lateinit var mAdapter : CaseAdapter
    /**
     * Handed to CaseAdapter at construction. The code then mutates this list and calls
     * notifyDataSetChanged to refresh the rows.
     */
    private val mCaseList = ArrayList<CaseItemData>()
    /**
     * Page 1 replaces the list and later pages append. The value only advances when the server
     * reports another page.
     */
    var mNextPage = 1
    var mModelId = ""
    private var mViewModel: StudioViewModel? = null
    /**
     * Holds the ids of selected rows whose id is non-empty, so a selected row without an id never
     * counts toward the limit.
     */
    private val mSelectIdList = arrayListOf<String>()
    var mLoadingDialog: LoadingDialog? = null
    val mMaxSelectCount = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(StudioViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.studio_case_list_activity, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvSure = view.findViewById(R.id.tv_sure)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        rvCase = view.findViewById(R.id.rv_case)
        
        mLoadingDialog = LoadingDialog(requireContext(), R.style.commlib_loading_dialog)
        mLoadingDialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setTvTextTip("加载中...")
        }
        // If the argument is missing, mModelId stays empty and is still sent with every request.
        arguments?.getString("STUDIO_MODEL_ID")?.let {
            mModelId = it
        }
        mAdapter = CaseAdapter(R.layout.studio_case_list_item, mCaseList)
        mAdapter.setShowCheckBt(true)
        rvCase.adapter = mAdapter

        initListener()
        initData()
    }

    private fun initListener() {
        tvCancel.clickDelay {
            dismiss()
        }
        // The id list is rebuilt first so that saveSelect sends the current ticks.
        tvSure.clickDelay {
            upSelectedList()
            saveSelect()
        }
        // Pull-to-refresh is off, so load-more is the only way to fetch further pages.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            initData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
        mAdapter.addChildClickViewIds(R.id.cb_check)
        // Unticking is always allowed, while ticking is refused once the limit is reached. With
        // two ids already selected, size 2 >= 2, so the toast shows and the third row stays
        // unticked.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(mCaseList[position].selected){
                mCaseList[position].selected = false
                upSelectedList()
                mAdapter.notifyDataSetChanged()
            }else{
                // Only a limited number of cases may be selected at once
                if(mSelectIdList.size >= mMaxSelectCount){
                    ToastUtils.show("最多选择${mMaxSelectCount}个病例展示")
                }else{
                    mCaseList[position].selected = true
                    upSelectedList()
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Clears and refills mSelectIdList from the rows' selected flags. When no row qualifies, the
     * list is left empty.
     */
    fun upSelectedList() {
        val filterList = mCaseList.filter {
            it.selected && !it.id.isNullOrEmpty()
        }.mapNotNull {
            it.id
        }
        mSelectIdList.clear()
        if(filterList.isNotEmpty()){
            mSelectIdList.addAll(filterList)
        }
    }

    fun saveSelect(){
        showLoadingDialog()
        // Observed with the fragment as lifecycle owner. On success, the listener receives an
        // empty string and the dialog closes; on failure, the dialog stays open.
        mViewModel?.saveCase(mSelectIdList, mModelId)
            ?.observe(this) { res ->
                res.handleResponse(star = {
                    dismissLoadingDialog()
                }, suc = {
                    mSureListener.invoke("")
                    dismiss()
                })
            }
    }

    /**
     * Requests page mNextPage and shows the loading dialog, which the star callback dismisses.
     */
    private fun initData() {
        showLoadingDialog()
        mViewModel?.getConsultPages(mModelId, mNextPage)
            ?.observe(this) { res ->
                res.handleResponse(star = {
                    dismissLoadingDialog()
                }, error = {
                    if(mNextPage > 1){
                        // A failed later page only ends the load-more animation and keeps the rows
                        // already shown.
                        refreshLayout.finishLoadMore(false)
                    }else{
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    // A failed first page empties the list and shows an error view. Its retry
                    // button calls initData again with mNextPage still 1.
                    var view = View.inflate(requireContext(), R.layout.commlib_net_error, null)
                    view.findViewById<TextView>(R.id.tv_net_retry).let {
                        it.clickDelay {
                            initData()
                        }
                    }
                    mAdapter.setEmptyView(view)
                    }
                }, suc = {
                    res.data?.let { detail ->
                        if(mNextPage == 1){
                            // Replaces rather than appends, so a retried first page does not
                            // duplicate rows.
                            mCaseList.clear()
                        }
                        if (!detail.rows.isNullOrEmpty()) {
                            mCaseList.addAll(detail.rows!!)
                            mAdapter.notifyDataSetChanged()
                            // Rebuilt after appending, so rows that arrive already marked selected
                            // count toward the limit.
                            upSelectedList()
                        }
                        if(detail.hasNext()){
                            mNextPage = detail.nextPageNum
                            refreshLayout.finishLoadMore()
                        }else{
                            // Stops further load-more requests, and mNextPage keeps its last
                            // value.
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        if(mCaseList.isEmpty()){
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            // Shown when the list is still empty after a successful load, for
                            // example when page 1 returns no rows.
                            mAdapter.setEmptyView(R.layout.commlib_net_empty)
                        }
                        // Cap the list height at three quarters of the screen once it gets long
                        if(mCaseList.size >= 5){
                            val layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (DensityUtil.getScreenHeight(requireContext()) * 0.75).toInt()
                            )
                            rvCase.layoutParams = layoutParams
                        }else{
                            val layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            rvCase.layoutParams = layoutParams
                        }
                    }
                })
            }
    }

    private fun showLoadingDialog() {
        mLoadingDialog?.run {
            // Guards against a second show when requests overlap, since both saveSelect and
            // initData call this.
            if (!isShowing) {
                this.show()
            }
        }
    }

    private fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    override fun onStart() {
        // The window attributes are set before super.onStart. They make the dialog full width, pin
        // it to the bottom and dim the background by half.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        params?.dimAmount = 0.5f
        dialog?.window?.attributes = params
        super.onStart()
    }

    fun setSureListener(listener: (String) -> Unit) {
        mSureListener = listener
    }
}
