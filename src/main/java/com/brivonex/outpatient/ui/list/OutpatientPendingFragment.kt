/*
 * Lists the pending appointments page by page and lets the doctor act on each one from its row.
 * refreshData loads the page numbered mNextPageNum into mPendingList, which the adapter displays,
 * then advances that number from the page's answer. Load-more at the end of the list calls
 * refreshData again. Row actions go through the view model and, on success, call getRefreshData,
 * which restarts from page 1. Tapping a row opens the details screen with the row's id.
 */
package com.brivonex.outpatient.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.outpatient.databinding.OutpatientListFragmentBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.dialog.SubscribeDialog
import com.brivonex.outpatient.ui.list.adapter.OutpatientPendingAdapter
import com.brivonex.toast.comm.ToastUtils

/**
 * 待处理预约: the appointments waiting for the doctor (to confirm, to be visited, overtime), paged
 * like OutpatientHistoryFragment. The row buttons act on the row's status: accept or refuse, confirm
 * the visit or cancel, or handle the overtime appointment (SubscribeDialog).
 */
class OutpatientPendingFragment : BaseBindingTitleFragment<OutpatientListFragmentBinding>() {

    lateinit var mViewModel: OutpatientViewModel

    lateinit var mOutpatientPendingAdapter: OutpatientPendingAdapter

    /**
     * Backing list handed to the adapter at creation; refreshData changes it in place and then
     * notifies the adapter.
     */
    private val mPendingList = arrayListOf<AppointmentData>()

    /**
     * The page the next refreshData call requests; 1 means a fresh load that replaces the list.
     */
    private var mNextPageNum = 1

    override fun initView() {
        baseRootDelegate.run {
            titleBar?.gone()
            setNetRetryClick {
                showLoading()
                lazyInit()
            }
        }
        mOutpatientPendingAdapter =
            OutpatientPendingAdapter(R.layout.outpatient_pending_item, mPendingList)
        mBinding.rvOutpatient.adapter = mOutpatientPendingAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(OutpatientViewModel::class.java)
    }

    /**
     * Called on the first visible load and by retry; it requests whatever page mNextPageNum holds,
     * which is 1 at first.
     */
    override fun lazyInit() {
        refreshData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        mViewModel.findPendingAppointmentPage(mNextPageNum).observe(this) {
            it.handleResponse({
                baseRootDelegate.showContent()
                dismissLoadingDialog()
            }, {
                it.data?.let { page ->
                    if (mNextPageNum == 1) {
                        mPendingList.clear()
                    }
                    if (!page.rows.isNullOrEmpty()) {
                        mPendingList.addAll(page.rows!!)
                    } else if (mNextPageNum == 1) {
                        mOutpatientPendingAdapter.data.clear()
                        mOutpatientPendingAdapter.notifyDataSetChanged()
                        val emptyView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.commlib_net_empty, null)
                        emptyView.findViewById<TextView>(R.id.tv_tip).text = "暂无待处理预约"
                        mOutpatientPendingAdapter.setEmptyView(emptyView)
                    } else {
                        mBinding.refreshOutpatient.finishLoadMoreWithNoMoreData()
                    }
                    // For example, page 1 answering hasNext with nextPageNum 2 makes the next
                    // load-more request page 2. A page without a next marks no more data, which
                    // stops further load-more.
                    if (page.hasNext()) {
                        mNextPageNum = page.nextPageNum
                        mBinding.refreshOutpatient.resetNoMoreData()
                        mBinding.refreshOutpatient.finishLoadMore()
                    } else {
                        mBinding.refreshOutpatient.finishLoadMoreWithNoMoreData()
                    }
                    mOutpatientPendingAdapter.notifyDataSetChanged()
                }
            }, {
                // A failed first page shows the error layout, whose retry reloads. A failed later
                // page only ends the load-more: the rows already shown stay and mNextPageNum is
                // unchanged, so the next load-more retries the same page.
                if (mNextPageNum == 1) {
                    baseRootDelegate.showError(it.errorCode)
                } else {
                    mBinding.refreshOutpatient.finishLoadMore(false)
                }
            })
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initListener() {
        // Pull-to-refresh is off. The list reloads from page 1 only through getRefreshData after
        // an action, or through the retry button.
        mBinding.refreshOutpatient.setEnableRefresh(false)
        mBinding.refreshOutpatient.setEnableLoadMore(true)
        mBinding.refreshOutpatient.setOnLoadMoreListener {
            refreshData()
        }

        mOutpatientPendingAdapter.setOnItemClickListener { _, _, i ->
            val bundle = Bundle()
            // A row without an id opens the details with an empty bundle, where initData shows the
            // empty state.
            mPendingList[i].id?.let {
                bundle.putString("OUT_PATIENT_ID", it)
            }
            ARouter.getInstance().build("/outpatientNew/OutpatientDetailsActivity")
                .withBundle("router_bundle", bundle).navigation()
        }

        // Only these two child views report clicks; the handler uses the row's status to decide
        // which action each one means.
        mOutpatientPendingAdapter.addChildClickViewIds(R.id.tv_outpatient_cancel, R.id.tv_outpatient_submit)
        mOutpatientPendingAdapter.setOnItemChildClickListener { _, view, i ->
            val item = mPendingList[i]
            // Statuses not listed do nothing. WAITING_FOR_TREATMENT confirms the visit through
            // SubscribeDialog rather than a direct request, and APPOINTMENT_PENDING opens that
            // dialog from either button.
            when (item.appointmentStatus) {
                "DOCTOR_TO_CONFIRM" -> if (view.id == R.id.tv_outpatient_submit) {
                    confirmAppointment(item)
                } else {
                    askThen("确定暂不接诊本次预约吗？") { refuseAppointment(item) }
                }
                "WAITING_FOR_TREATMENT" -> if (view.id == R.id.tv_outpatient_submit) {
                    showSubscribeDialog(item)
                } else {
                    askThen("确定取消本次预约吗？取消后平台将通知患者~") { cancelAppointment(item) }
                }
                "APPOINTMENT_PENDING" -> showSubscribeDialog(item)
            }
        }
    }

    private fun askThen(content: String, action: () -> Unit) {
        CommDialog.Builder(requireContext())
            .setTitle("温馨提示")
            .setContent(content)
            .setNegativeButton("取消") { it.dismiss() }
            .setPositiveButton("确定") {
                // The confirm dialog is closed before the action starts its loading dialog.
                it.dismiss()
                action()
            }.show()
    }

    /** 确定接诊 */
    private fun confirmAppointment(item: AppointmentData) {
        showLoadingDialog()
        // Accepting asks for no confirmation, unlike refusing and cancelling, which go through
        // askThen.
        mViewModel.doctorConfirmAppointment(item.id).observe(this) {
            it.handleResponse({ dismissLoadingDialog() }, {
                ToastUtils.show("操作成功")
                // On success the list reloads from page 1, so the row shows its changed status.
                getRefreshData()
            })
        }
    }

    /** 暂不接诊 */
    private fun refuseAppointment(item: AppointmentData) {
        showLoadingDialog()
        mViewModel.refuseAppointment(item.id).observe(this) {
            it.handleResponse({ dismissLoadingDialog() }, {
                ToastUtils.show("操作成功")
                getRefreshData()
            })
        }
    }

    /** 取消预约 */
    private fun cancelAppointment(item: AppointmentData) {
        showLoadingDialog()
        mViewModel.doctorCancelAppointment(item.id).observe(this) {
            it.handleResponse({ dismissLoadingDialog() }, {
                ToastUtils.show("操作成功")
                getRefreshData()
            })
        }
    }

    /** Whether the patient came: SubscribeDialog records it and refreshes this list. */
    private fun showSubscribeDialog(item: AppointmentData) {
        val dialog = SubscribeDialog()
        dialog.arguments = Bundle().apply { putString("OUT_PATIENT_ID", item.id) }
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        // Shown on childFragmentManager, so the dialog is tied to this fragment's lifecycle.
        dialog.show(childFragmentManager, "SubscribeDialog")
    }

    fun getRefreshData() {
        // Reset before the call so that refreshData treats the load as a first page and clears the
        // list.
        mNextPageNum = 1
        refreshData()
    }

    companion object {
        fun newInstance() = OutpatientPendingFragment()
    }
}
