/*
 * Shows a rating summary header above a paged list of evaluation rows, and lets the user appeal a
 * row. initView builds the header view, puts it before the row adapter in a ConcatAdapter, and
 * wires pull-to-refresh and load-more to getEvaluateList. initData fills the header through
 * getTopViewData and then loads a page. mList is the shared row store: getEvaluateList clears it
 * for page one and appends later pages, and the click listeners index into it by position.
 * mNextPageNum carries the page to request between calls and is reset to 1 on refresh.
 */
package com.garlelin.consult.ui.evaluate

import android.annotation.SuppressLint
import android.view.View
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlelin.consult.R
import com.garlelin.consult.data.AppraisePageData
import com.garlelin.consult.databinding.ConsultEvaluateActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.adapter.ConsultEvaluateAdapter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.jump.JumpUtil

/**
 * @Description 评价
 */
@Route(path = "/consult/ConsultEvaluateActivity", extras = 100)
class ConsultEvaluateActivity : BaseBindingTitleActivity<ConsultEvaluateActivityBinding>() {
    /**
     * Created in initView with mList as its data; initListener and getEvaluateList both use it, so
     * initView has to run before them.
     */
    lateinit var mConsultEvaluateAdapter: ConsultEvaluateAdapter
    lateinit var mViewModel: ConsultViewModel
    var headView: View? = null
    /**
     * Rows loaded so far across pages: emptied when a first page arrives and extended by each
     * later page.
     */
    var mList: ArrayList<AppraisePageData> = arrayListOf()
    /**
     * Page sent by the next getEvaluateList call: 1 after a refresh, then the server's nextPageNum
     * while it reports more pages.
     */
    var mNextPageNum = 1

    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.setTitle("评价")
            //重试
            setNetRetryClick {
                // Retry reloads both the header and the list through initData.
                showLoading()
                initData()
            }
        }
        //初始化adapter
        mConsultEvaluateAdapter =
            ConsultEvaluateAdapter(R.layout.consult_evaluate_item, mList)
        // Both gestures are enabled, and each is ended by the finishRefresh or finishLoadMore
        // calls in getEvaluateList.
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnRefreshListener {
            // Restarting at page 1 makes the success branch clear mList instead of appending to
            // it.
            mNextPageNum = 1
            getEvaluateList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more asks for whatever page mNextPageNum already holds, without changing it
            // first.
            getEvaluateList()
        }
        // Inflated with the RecyclerView as parent but not attached, so layout params fit while
        // the ConcatAdapter places it.
        headView =
            layoutInflater.inflate(R.layout.consult_evaluate_header, mBinding.rvEvaluate, false)
        // The header sits above the item rows; row positions stay those of the list.
        mBinding.rvEvaluate.adapter = ConcatAdapter(EvaluateHeaderAdapter(headView!!), mConsultEvaluateAdapter)
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        // getTopViewData reads headView and mViewModel, so it depends on initView and
        // initViewModel having set them.
        getTopViewData()
        getEvaluateList()
    }

    override fun initListener() {
        //条目子控件的点击事件
        mConsultEvaluateAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_appeal -> {
                    // Only rows whose appraiseAppealStatus is "INIT" open the appeal dialog; the
                    // isNotEmpty check avoids indexing an empty list.
                    if (mList.isNotEmpty() && mList[position].appraiseAppealStatus == "INIT") {
                        CommDialog.Builder(this)
                            .setCancelableOutSide(false)
                            .setContent("如您认为用户恶意差评，可以确定申诉，申诉被审核通过，平台将删除该评论。")
                            .setNegativeButton("取消") {
                                it.dismiss()
                            }
                            .setPositiveButton("确定") {
                                it.dismiss()
                                // The row id and its position in mList are passed on to toAppeal.
                                toAppeal(mList[position].id, position)
                            }
                            .setNegativeTextColor(getColors(R.color.C_999999))
                            .setPositiveTextColor(getColors(R.color.C_423BB8))
                            .show()
                    }

                }

            }
        }
        //条目点击
        mConsultEvaluateAdapter.setOnItemClickListener { adapter, view, position ->
            val url = mList[position].jumpUrl
            // Tapping a row whose jumpUrl JumpUtil rejects does nothing.
            if (JumpUtil.get().canJump(url))
                JumpUtil.get().jumpTo(url, mList[position].businessType)
        }
    }

    /**
     * 顶部数据
     */
    @SuppressLint("SetTextI18n")
    fun getTopViewData() {
        // Views are looked up once before observing; if headView is null, every lookup is null and
        // the safe calls below skip all updates.
        var tvGrade = headView?.findViewById<TextView>(R.id.tv_grade)
        var tvEvaluateNum = headView?.findViewById<TextView>(R.id.tv_evaluate_num)
        var tvScoreNum1 = headView?.findViewById<TextView>(R.id.tv_score_num1)
        var tvScoreNum2 = headView?.findViewById<TextView>(R.id.tv_score_num2)
        var tvScoreNum3 = headView?.findViewById<TextView>(R.id.tv_score_num3)
        var tvScoreNum4 = headView?.findViewById<TextView>(R.id.tv_score_num4)
        var tvScoreNum5 = headView?.findViewById<TextView>(R.id.tv_score_num5)
        var rbEvaluate = headView?.findViewById<RatingBar>(R.id.rb_evaluate)
        var pbEvaluate1 = headView?.findViewById<ProgressBar>(R.id.pb_evaluate1)
        var pbEvaluate2 = headView?.findViewById<ProgressBar>(R.id.pb_evaluate2)
        var pbEvaluate3 = headView?.findViewById<ProgressBar>(R.id.pb_evaluate3)
        var pbEvaluate4 = headView?.findViewById<ProgressBar>(R.id.pb_evaluate4)
        var pbEvaluate5 = headView?.findViewById<ProgressBar>(R.id.pb_evaluate5)
        // Each star share is shown twice: the text is cut to a whole percent but printed as a
        // float, e.g. one=1 and total=3 give 33.333, toInt 33, shown as "33.0%"; the bar uses
        // integer math, 1*100/3 = 33.
        mViewModel.getAppraiseCount().observe(this) {
            // Nothing is drawn when data is missing or total is 0, which also keeps the divisions
            // by total from dividing by zero.
            handleResponse(
                it,
                suc = {
                    if (it.data == null || it.data!!.total == 0) return@handleResponse

                    tvEvaluateNum?.text = it.data?.total.toString() + "人"
                    tvGrade?.text = it.data?.score.toString()
                    rbEvaluate?.rating = it.data?.score!!.toFloat()
                    if (it.data?.one == 0)
                        tvScoreNum1?.text = "0%"
                    else tvScoreNum1?.text = (((it.data?.one!!.toFloat() / it.data?.total!!.toFloat()) * 100).toInt().toFloat()).toString() + "%"
                    if (it.data?.two == 0) tvScoreNum2?.text = "0%"
                    else
                        tvScoreNum2?.text =
                            (((it.data?.two!!.toFloat() / it.data?.total!!.toFloat()) * 100).toInt().toFloat()).toString() + "%"
                    if (it.data?.three == 0) tvScoreNum3?.text = "0%"
                    else
                        tvScoreNum3?.text =
                            (((it.data?.three!!.toFloat() / it.data?.total!!.toFloat()) * 100).toInt().toFloat()).toString() + "%"
                    if (it.data?.four == 0) tvScoreNum4?.text = "0%"
                    else
                        tvScoreNum4?.text =
                            (((it.data?.four!!.toFloat() / it.data?.total!!.toFloat()) * 100).toInt().toFloat()).toString() + "%"
                    if (it.data?.five == 0) tvScoreNum5?.text = "0%"
                    else
                        tvScoreNum5?.text =
                            (((it.data?.five!!.toFloat() / it.data?.total!!.toFloat()) * 100).toInt().toFloat()).toString() + "%"
                    pbEvaluate1?.progress = it.data?.one!! * 100 / it.data?.total!!
                    pbEvaluate2?.progress = it.data?.two!! * 100 / it.data?.total!!
                    pbEvaluate3?.progress = it.data?.three!! * 100 / it.data?.total!!
                    pbEvaluate4?.progress = it.data?.four!! * 100 / it.data?.total!!
                    pbEvaluate5?.progress = it.data?.five!! * 100 / it.data?.total!!
                }, error = {
                    Toast.makeText(this@ConsultEvaluateActivity, it.errorMsg, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    /**
     * 获取评价
     */
    fun getEvaluateList() {
        // The success branch reads mNextPageNum when the response arrives, to tell a first page
        // from a later one.
        mViewModel.getAppraisePage(mNextPageNum).observe(this) {
            handleResponse(
                it,
                star = {
                    baseRootDelegate.showContent()
                }, suc = {
                    if (mNextPageNum == 1) {
                        // A first page replaces the list, so rows from before a refresh are
                        // dropped.
                        mList.clear()
                        mBinding.refreshLayout.finishRefresh()
                    }
                    if (it.data == null || it.data?.rows.isNullOrEmpty()) {
                        // An empty first page clears the adapter and shows the empty state; an
                        // empty later page only closes load-more.
                        if (mNextPageNum == 1) {
                            mConsultEvaluateAdapter.data.clear()
                            mConsultEvaluateAdapter.notifyDataSetChanged()
                            baseRootDelegate.showEmpty("暂无评价")
                        } else
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // With more pages, the next page number comes from the response; otherwise
                        // load-more is closed and mNextPageNum keeps its value.
                        if (it.data!!.hasNext()) {
                            mBinding.refreshLayout.finishLoadMore()
                            it.data?.let {
                                mNextPageNum = it.nextPageNum.toInt()
                            }
                        } else
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        it.data!!.rows?.let { its ->
                            if (its.isNotEmpty()) {
                                // Later pages are added after the existing rows, and the whole
                                // list is redrawn.
                                mList.addAll(its)
                                mConsultEvaluateAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }, error = {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    baseRootDelegate.showError(it.errorCode)
                })
        }
    }

    /**
     * 申诉
     */
    fun toAppeal(id: String?, position: Int) {
        mViewModel.appraiseDoctorAppeal(id).observe(this) {
            // Only a success handler is given, built from this activity and the tapped position.
            handleResponse(it, suc = AppealSubmittedUpdater(this, position))
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
