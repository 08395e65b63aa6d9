/*
 * Shows a two-column grid of meetings that is paged and can be filtered by subject, date range and
 * province or city, and opens a tapped meeting's url in a web page. Every filter change writes
 * into the shared mMeetingRequestModel, sets mPageNumber to 1 and calls initData. initData
 * requests that page and either replaces or extends mMeetingList. Pull-to-refresh restarts at page
 * 1, while load-more asks for the page that the last response set. initListener needs the adapter
 * made in initView, and initData needs the view model from initViewModel.
 */
package com.brivonex.study.ui.meeting

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.example.calendar.selection.BaseSelectionManager
import com.example.calendar.utils.CalendarUtils
import com.example.calendar.view.CalendarView
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.data.AddressData
import com.brivonex.commlib.utils.CityDataUtil
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.study.R
import com.brivonex.study.data.MeetingListData
import com.brivonex.study.data.MeetingRequestModel
import com.brivonex.study.databinding.MeetingListActivityBinding
import com.brivonex.study.net.NewsViewModel
import com.brivonex.study.ui.adapter.MeetingLiveAdapter
import com.brivonex.toast.comm.ToastUtils
import java.util.Calendar
import kotlin.jvm.JvmField

/**
 * 描述：    会议列表
 */
@Route(path = "/meeting/MeetingListActivity")
class MeetingListActivity : BaseBindingTitleActivity<MeetingListActivityBinding>() {
    /**
     * ARouter injects this from "router_bundle". When it is null, the subject filters keep the
     * model's defaults.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    lateinit var mMeetingLiveAdapter: MeetingLiveAdapter
    lateinit var mNewsViewModel: NewsViewModel
    /**
     * Stays null until the first confirmed date choice. After that it restores the previous
     * selection each time the calendar dialog opens.
     */
    var mSelectionManager: BaseSelectionManager? = null
    /**
     * The same list backs the adapter, so initData changes it in place and then notifies.
     */
    val mMeetingList = ArrayList<MeetingListData>()
    /**
     * The page to request next. A value of 1 means the next response replaces the list instead of
     * being added to it.
     */
    var mPageNumber = 1//页码

    //pickView 数据
    var pvCustomOptions: OptionsPickerView<Any>? = null
    val mMeetingRequestModel = MeetingRequestModel()
    /**
     * Wheel positions from the last city pick. They are passed to setSelectOptions so the picker
     * reopens on that choice.
     */
    var mSelectOptions1 = 0
    var mSelectOptions2 = 0

    /**
     * Index-aligned with options2Items. Index 0 is the added nationwide entry, and its city list
     * is empty.
     */
    val options1Items = ArrayList<AddressData>()
    val options2Items = ArrayList<ArrayList<String>>()
    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getString(R.string.meeting_list_title))
        // Retry shows loading and then requests the current page again with the filters unchanged.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }

        extras?.let {
            // A missing "tag_id" gives subjectId 0.
            mMeetingRequestModel.subjectId = it.getInt("tag_id", 0)
            mMeetingRequestModel.subjectLabel = it.getString("subject_name", "")
        }
        mMeetingLiveAdapter = MeetingLiveAdapter(R.layout.meeting_list_item, mMeetingList)
        val layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mMeetingLiveAdapter

    }

    override fun initViewModel() {
        mNewsViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    override fun initData() {
        // Only the page number is set here. The date, city and subject fields keep whatever
        // earlier calls left in the model.
        mMeetingRequestModel.pageNum = mPageNumber
        mNewsViewModel.getMeetingList(mMeetingRequestModel).observe(this) {
            // The start callback stops the refresh spinner and shows the content state. An error
            // callback swaps the whole screen to its empty state.
            it.handleResponse(star = {
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, suc = {
                if (mPageNumber == 1) {
                    // Page 1 means a refresh or a new filter, so old rows go before the new ones
                    // are added.
                    mMeetingList.clear()
                }
                if (it.data?.rows?.isNotEmpty() == true) {
                    // If more pages follow, mPageNumber advances to nextPageNum. For example, page
                    // 1 with nextPageNum 2 makes the next load-more fetch page 2. Otherwise
                    // further load-more is shut off.
                    if (it.data!!.hasNext()) {
                        mBinding.refreshLayout.finishLoadMore()
                        it.data?.let { data ->
                            mPageNumber = data.nextPageNum.toInt()
                        }
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    it.data!!.rows?.let {
                        if (it.isNotEmpty()) {
                            mMeetingList.addAll(it)
                            mMeetingLiveAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // When the rows are null or empty, page 1 shows the empty view in the grid,
                    // and a later page only ends load-more.
                    if (mPageNumber == 1) {
                        mMeetingLiveAdapter.data.clear()
                        mMeetingLiveAdapter.notifyDataSetChanged()
                        mBinding.refreshLayout.finishRefresh()
                        mMeetingLiveAdapter.setEmptyView(R.layout.commlib_net_empty)
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }, error = {
                baseRootDelegate.showEmpty()
            })
        }

    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the response replace the list.
            mPageNumber = 1
            initData()
        }

        // Keeps mPageNumber, which already points at the next page.
        mBinding.refreshLayout.setOnLoadMoreListener {
            initData()
        }
        mMeetingLiveAdapter.setOnItemClickListener { _, _, position ->
            val item = mMeetingList[position]

            // Without a url there is nothing to open, so only a toast is shown.
            if (item.url.isNullOrEmpty()) {
                ToastUtils.show("会议id有误，请刷新重试")
            } else {
                val bundle = Bundle()
                bundle.putString("h5_title", item.name)
                bundle.putString("h5_url", item.url)
                // Sends the title and url under "router_bundle", the same key this screen reads
                // its own extras from.
                ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation()
            }

        }

        mBinding.llCity.clickDelay {
            showCityPickerView()

        }

        mBinding.llDate.clickDelay {
            showDateDialog()
        }

    }

    fun showDateDialog() {
        CommDialog.Builder(this)
            .setCancelableOutSide(true)
            .setDialogView(R.layout.calendar_selection_view)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setGravity(Gravity.BOTTOM)
            .setScreenWidthP(1f)
            .setBuildChildListener { dialogFragment: IDialog, view: View, _: Int ->
                val tvSure = view.findViewById<TextView>(R.id.tv_sure)
                val tvReset = view.findViewById<TextView>(R.id.tv_reset)
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                val calendarView = view.findViewById<CalendarView>(R.id.cl_calendar_view)

                // The calendar is set up before update(). The 30 limits how many days can be
                // selected.
                calendarView.setCalendarOrientation(LinearLayout.HORIZONTAL)
                calendarView.setSelectionType(2)
                calendarView.setFirstDayOfWeek(Calendar.SUNDAY)
                calendarView.setSelectDaysLimit(30)
                mSelectionManager?.let {
                    calendarView.setSelectionManager(it)
                }
                calendarView.update()
                ivClose.setOnClickListener {
                    dialogFragment.dismiss()
                }
                //清除选择
                tvReset.setOnClickListener {
                    // Clears only the date bounds. The city and subject filters stay, and the list
                    // reloads from page 1.
                    calendarView.clearSelections()
                    mPageNumber = 1
                    mMeetingRequestModel.startTimeBegin = null
                    mMeetingRequestModel.startTimeEnd = null

                    dialogFragment.dismiss()
                    initData()

                }


                tvSure.setOnClickListener {
                    // Kept so the next showDateDialog call restores this selection.
                    mSelectionManager = calendarView.selectionManager
                    val selectedDays = calendarView.selectedDays
                    // The first and last selected days become the range bounds. A single day gives
                    // equal bounds, and no selection gives null for both, which drops the date
                    // filter.
                    val firstItem = selectedDays?.firstOrNull()
                    val lastItem = selectedDays?.lastOrNull()


                    val dayBegin = if (firstItem != null) CalendarUtils.getDayYMD(firstItem) else null
                    val dayEnd = if (lastItem != null) CalendarUtils.getDayYMD(lastItem) else null
                    mMeetingRequestModel.startTimeBegin = dayBegin
                    mMeetingRequestModel.startTimeEnd = dayEnd

                    dialogFragment.dismiss()
                    mPageNumber = 1
                    initData()

                }


            }
            .show()

    }

    fun showCityPickerView() {
        val cityDataUtil = CityDataUtil.get()
        // If the city data has not parsed yet, the picker is not built and only a toast is shown.
        if (!cityDataUtil.hasParseCitySuc(this)) {
            showToast("正在解析各省市区数据，请稍后再试");
            return
        }
        // The lists are filled once and kept, so indices stay stable for mSelectOptions1 and
        // mSelectOptions2 across later opens.
        if (options1Items.isEmpty()) {
            val addressData = AddressData()
            addressData.dictValue = "全国"
            addressData.dictDesc = "全国"
            // The code "0" marks the nationwide entry, which the select callback checks.
            addressData.dictCode = "0"
            options1Items.add(addressData)
            //选项1
            options1Items.addAll(cityDataUtil.getOptions1())
            //选项2
            options2Items.add(java.util.ArrayList<String>())
            options2Items.addAll(cityDataUtil.getOptions2())
        }
        //条件选择器
        pvCustomOptions = OptionsPickerBuilder(
                this
        ) { options1: Int, options2: Int, optionsS3: Int, _: View? ->
            mSelectOptions1 = options1
            // This callback runs through returnData() from the confirm button.
            mSelectOptions2 = options2
            // options1 0 selects nationwide, which clears both codes. options1 3 uses the province
            // code at index 3 and the city at options2 in that province's own list. A province
            // with no cities sets cityCode to null.
            if (options1Items.isNotEmpty() && options1Items[options1].dictCode != "0") {
                mMeetingRequestModel.provinceCode = options1Items[options1].dictCode
                val list = options1Items[options1].list
                if (list.isNotEmpty()) {
                    mMeetingRequestModel.cityCode = list[options2].dictCode
                } else {
                    mMeetingRequestModel.cityCode = null
                }
            } else {
                mMeetingRequestModel.provinceCode = null
                mMeetingRequestModel.cityCode = null
            }
            // Any new area choice restarts paging.
            mPageNumber = 1

            initData()
        }
            .setLayoutRes(
                    R.layout.commres_city_select
            ) { v ->
                val tvCityCancel = v.findViewById<View>(R.id.tv_city_cancel) as TextView
                val tvCitySure = v.findViewById<View>(R.id.tv_city_sure) as TextView
                //取消
                tvCityCancel.setOnClickListener { pvCustomOptions?.dismiss() }
                //选择并关闭
                tvCitySure.setOnClickListener {
                    // returnData() passes the current wheel positions to the select callback
                    // above.
                    pvCustomOptions?.dismiss()
                    pvCustomOptions?.returnData()
                }
            }
            .setContentTextSize(17)
            .setTextColorCenter(Color.BLACK)
            .setDividerColor(Color.LTGRAY)
            .setDividerType(WheelView.DividerType.FILL)
            .setLineSpacingMultiplier(2.2f)
            .setSelectOptions(mSelectOptions1, mSelectOptions2)
            .build()
        // Passing null for the third level leaves only province and city wheels.
        pvCustomOptions?.setPicker(
                options1Items.toList(),
                options2Items.toList(),
                null
        )
        pvCustomOptions?.show()
    }
}
