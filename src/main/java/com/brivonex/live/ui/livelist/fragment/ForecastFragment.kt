/*
 * Shows a paged list of upcoming live sessions for one tag and subject, grouped under date
 * headers, and lets the user open or subscribe to each one. initView reads the tag and subject
 * from the arguments. lazyInit then fetches a page through LiveViewModel and hands its rows to
 * updateLiveList, which puts LiveTimeData headers between LiveListItemData rows in multiList
 * before pushing the list to the adapter. mNextPageNum, mLastTime and mLastTimeTitle carry state
 * from one page to the next, so the first page clears the list and the header tracking. A
 * subscribe tap calls subscribeLive and marks the row subscribed when the call succeeds or returns
 * status 25901.
 */
package com.brivonex.live.ui.livelist.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.live.R
import com.brivonex.live.data.LiveTimeData
import com.brivonex.live.databinding.LiveForecastFragmentBinding
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live.ui.livelist.adapter.ForecastAdapter
import com.brivonex.live.ui.livelist.adapter.LiveTimeAdapter
import com.brivonex.live_export.constant.LiveClickEvent
import com.brivonex.live_export.data.LiveListItemData
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.date.TimeUtil
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@Route(path = "/live/ForecastFragment", extras = 100)
class ForecastFragment : BaseBindingTitleFragment<LiveForecastFragmentBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(tagId: Int, subjectName: String): ForecastFragment {
            val fragment = ForecastFragment()
            val bundle = Bundle()
            bundle.putInt("tag_id", tagId)
            bundle.putString("subject_name", subjectName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val multiAdapter: BaseBinderAdapter = BaseBinderAdapter()
    private val multiList= arrayListOf<Any>()
    private var mNextPageNum: Int = 1
    private var mTagId: Int = 0
    private var mLastTime: Long = 0
    private var mLastTimeTitle: String = ""
    private var mLiveViewModel: LiveViewModel? =null
    private var mSubjectName: String = ""


    override fun initView() {
        val rootDelegate = baseRootDelegate
        rootDelegate.titleBar?.visibility = View.GONE
        rootDelegate.titleBar?.setTitle(getString(R.string.live_forecast))
        // Retry reruns lazyInit with the current mNextPageNum, so after a first-page failure it
        // fetches page 1 again.
        rootDelegate.setNetRetryClick {
            rootDelegate.showLoading()
            lazyInit()
        }

        // Each value is read only when its key is present; otherwise mTagId stays 0 and
        // mSubjectName keeps its default.
        arguments?.takeIf { it.containsKey("tag_id") }?.let { bundle ->
            mTagId = bundle.getInt("tag_id")
        }

        arguments?.takeIf { it.containsKey("subject_name") }?.let { bundle ->
            mSubjectName = bundle.getString("subject_name","")
        }

        // Pull-to-refresh is off, so only load-more and the public refreshData call lazyInit after
        // start-up.
        mBinding.refreshLayout.setEnableRefresh(false)
        // Binders are chosen by element class: rows use ForecastAdapter and headers use
        // LiveTimeAdapter, so multiList must hold only these two types.
        multiAdapter.addItemBinder(LiveListItemData::class.java, ForecastAdapter())
        multiAdapter.addItemBinder(LiveTimeData::class.java, LiveTimeAdapter())
        mBinding.recyclerView.adapter = multiAdapter

        multiAdapter.setList(multiList)
    }

    override fun initViewModel() {
        mLiveViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun initListener() {
        multiAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Header items are LiveTimeData, so clicks on them do nothing.
            if (item is LiveListItemData) {
                //liveSource 为 1 时打开网页，其余进入直播详情
                when (item.liveSource) {
                    1 -> {
                        gotoWebView(item)
                    }
                    else -> {
                        // This check guards the !! reads of id and roomId below.
                        if (item.isRoomIdOrIdEmpty()) {
                            ToastUtils.show(getString(R.string.live_id_is_error_tip))
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("live_id", item.id!!)
                            bundle.putString("room_id", item.roomId!!)
                            bundle.putString("live_come_source","直播预告")
                            ARouter.getInstance().build("/live/LivePlayDetailActivity").withBundle("router_bundle", bundle).navigation()
                        }
                    }
                }
            }

        }

        // The listener casts every child click to LiveListItemData, which holds only while
        // tv_subscribe appears in row items alone.
        multiAdapter.addChildClickViewIds(R.id.tv_subscribe)
        multiAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LiveListItemData
            // Only id is null-checked; roomId is passed on as it is.
            val id = item.id
            val roomId = item.roomId
            if (id == null) {
                ToastUtils.show(getString(R.string.live_id_is_error_tip))
            } else {
                LiveClickEvent.liveSubscribe(item.roomId,"直播预告列表页",item.getSpeakNameList(),item.title,
                    item.startTime,item.getSubjectLabelList(),item.communityName,item.communityId)
                showLoadingDialog()
                // Each tap registers a new observer tied to this fragment's lifecycle.
                mLiveViewModel?.subscribeLive(id,roomId)?.observe(this, {
                    handleResponse(it,{ dismissLoadingDialog() }, {
                        item.hasSubscribe = true
                        // The item is written back at the clicked position and the list is set
                        // again, so the binder redraws the subscribed state. This relies on
                        // multiList not shifting between the tap and the response.
                        multiList[position] = item
                        multiAdapter.setList(multiList)
                        showForecastSuccess(item.getStartTimeTip())
                    }, {
                        //已经预约过的直播
                        if (it.status == 25901) {
                            item.hasSubscribe = true
                            multiList[position] = item
                            multiAdapter.setList(multiList)
                        }
                    })
                })
            }
        }

        // Load-more fetches mNextPageNum, which the previous page's response has already advanced.
        mBinding.refreshLayout.setOnLoadMoreListener {
            lazyInit()
        }
    }

    private fun gotoWebView(liveData: LiveListItemData) {
        val bundle = Bundle()
        bundle.putString("h5_url", liveData.viewUrl)
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation()
    }

    private fun showForecastSuccess(liveStartTime: String) {
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.commres_one_button_dialog)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog,view,_ ->
                val tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
                val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)
                val tvNext = view.findViewById<TextView>(R.id.tv_dialog_next)
                tvTitle.text = getString(R.string.live_subscription_success)
                tvContent.text = liveStartTime
                tvNext.text = getString(R.string.common_i_konw)
                tvNext.clickDelay {
                    dialog.dismiss()
                }
            }
            .show()
    }

    /**
     * Restarts from page 1; the first-page branch in lazyInit then clears the old rows and header
     * state.
     */
    fun refreshData() {
        mNextPageNum = 1
        lazyInit()
    }

    override fun lazyInit() {
        // The tag id is sent as a string, and the subject name is sent as stored.
        mLiveViewModel?.getForecastLiveList(mNextPageNum,mTagId.toString(),mSubjectName)?.observe(this, Observer {
            handleResponse(it, {
                multiAdapter.removeEmptyView()
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, {
                // Resetting mLastTime and mLastTimeTitle lets the first row of a fresh list get a
                // header and pass the order check.
                if (mNextPageNum == 1) {
                    mLastTime = 0
                    mLastTimeTitle = ""
                    multiList.clear()
                }
                val data = it.data
                // An empty first page shows the empty layout with the no-forecast text. An empty
                // later page only stops load-more.
                if (data?.rows.isNullOrEmpty()) {
                    if (mNextPageNum == 1) {
                        multiAdapter.setList(multiList)
                        multiAdapter.setEmptyView(R.layout.commlib_net_empty)
                        multiAdapter.emptyLayout?.findViewById<TextView>(R.id.tv_tip)?.text = getString(R.string.live_no_live_forecast)
                        mBinding.refreshLayout.finishLoadMore()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // When there is no next page, mNextPageNum is left as it is and load-more is
                    // marked finished.
                    if (data!!.hasNext().not()) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        mNextPageNum = data.nextPageNum.toInt()
                    }
                    updateLiveList(data.rows!!)
                }
            }, {
                baseRootDelegate.showError(it.status)
            })
        })

    }

    /**
     * Appends rows to multiList in time order and inserts a date header wherever the day title
     * changes, comparing against the last title kept from earlier pages.
     */
    fun updateLiveList(list: ArrayList<LiveListItemData>) {
        val sdfDate = TimeUtil.chinaYMD
        val nowDate = Date()
        //当前时间
        val nowTime = sdfDate.format(Date())
        val cal = GregorianCalendar()
        cal.time = nowDate
        //明天时间
        cal.add(Calendar.DATE, 1)
        val nextDay = sdfDate.format(cal.time)

        list.forEach {
            if (it.startTime != null) {
                // startTime is in seconds and is scaled to milliseconds for formatting and
                // comparison, for example 90 becomes 90000.
                val startTime = it.startTime!! * 1000
                // A row earlier than the last kept row is logged and dropped, which keeps the list
                // ascending. Equal times are accepted.
                if (mLastTime > startTime) {
                    XLog.tag(TAG).e("时间逆序")
                } else {
                    //开始日期中文反回,今日，明日，哪月哪日
                    val startTimeCDate = sdfDate.format(startTime)
                    // The header reads today or tomorrow when the formatted day matches; any other
                    // day uses the month-day pattern.
                    val timeTitle = if (startTimeCDate == nowTime) getString(R.string.live_today_live)
                    else if (startTimeCDate == nextDay) getString(R.string.live_tomorrow_live)
                    else TimeUtil.chinaMD.format(startTime)

                    // Headers are added only when the title changes. For rows dated today, today
                    // and tomorrow, the list becomes: today header, two rows, tomorrow header, one
                    // row. A page that continues the previous page's day adds no new header.
                    if (mLastTimeTitle != timeTitle) {
                        multiList.add(LiveTimeData(timeTitle))
                    }
                    mLastTimeTitle = timeTitle
                    mLastTime = startTime
                    multiList.add(it)
                }
            }
        }
        multiAdapter.setList(multiList)
    }

    /**
     * Clears the list and the header tracking so that a reused instance starts again from an empty
     * list.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLastTime = 0
        mLastTimeTitle = ""
        multiList.clear()
    }

    override fun supportNetLayout() = true
}
