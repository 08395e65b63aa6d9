/*
 * Shows a paged, filterable, searchable patient list with a patient count in the title. initView
 * binds the adapter to mPatientList and builds the filter popup, and lazyInit then requests the
 * count, one page of patients and the filter options. A filter selection, a search action or a
 * resume after the first entry each reset mPageNum to 1 before requesting, so the next response
 * replaces the rows; load-more requests the page number stored from the previous response. The
 * filter fields and mPatientName are shared by every list request. The screen button looks
 * selected while the popup opens, and its look is settled after a selection or a dismiss.
 */
package com.brivonex.patient

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.jump.flutter.JumpFlutter
import com.brivonex.patient.data.FilterItemData
import com.brivonex.patient.data.FilterItemHeaderData
import com.brivonex.patient.data.MultiItemData
import com.brivonex.patient.data.PatientListData
import com.brivonex.patient.databinding.PatientListFragmentBinding
import com.brivonex.patient.net.PatientViewModel
import com.brivonex.patient.ui.FilterPopWindow
import com.brivonex.patient.ui.adapter.PatientListAdapter
import com.brivonex.utils.keyboard.KeyboardUtil

/**
 * 患者列表
 */
class PatientListFragment : BaseBindingTitleFragment<PatientListFragmentBinding>() {
    /**
     * Null until initViewModel runs; every request goes through safe calls, so none is sent before
     * then.
     */
    private var mViewModel: PatientViewModel? = null
    /**
     * The adapter holds this same instance, so it must be changed in place and then followed by
     * notifyDataSetChanged, never reassigned.
     */
    private var mPatientList: ArrayList<PatientListData> = ArrayList()
    private var mAdapter: PatientListAdapter? = null
    private var mFilterPopWindow: FilterPopWindow? = null
    /**
     * When this is 1, the next list response clears the rows before adding; after a response that
     * has more pages it holds nextPageNum.
     */
    private var mPageNum = 1
    private var mTimeId: String? = null
    private var mDrServiceTypeEnum: String? = null
    private var mCustomTagId: String? = null
    /**
     * Null means no name filter; a blank search sets it back to null.
     */
    private var mPatientName: String? = null //搜索的姓名
    /**
     * Flat list of header rows and option rows, rebuilt in full whenever filter options arrive.
     */
    private var mMultiList: ArrayList<MultiItemData> = ArrayList()
    /**
     * Stays false until a resume after the first entry, so the first list load shows no loading
     * dialog.
     */
    private var mNoFirstShow = false

    override fun initView() {
        // 隐藏标题
        baseRootDelegate.titleBar?.gone()
        // 适配器
        mAdapter = PatientListAdapter(R.layout.patient_list_item, mPatientList)
        mBinding.rvList.adapter = mAdapter
        // pop分类筛选
        initPopWindow()
    }

    //初始化pop分类筛选
    private fun initPopWindow() {
        mFilterPopWindow = FilterPopWindow(requireContext()).apply {
            setOnSelectListener(object : FilterPopWindow.PopClick {
                override fun onPopClick(
                    timeId: String?,
                    customTagId: String?,
                    drServiceTypeEnum: String?,
                ) {
                    // Returning to page 1 makes the response replace the current rows instead of
                    // appending to them.
                    mPageNum = 1
                    mCustomTagId = customTagId // 自定义标签
                    mDrServiceTypeEnum = drServiceTypeEnum // 服务类型
                    mTimeId = timeId // 添加时间
                    getPatientList()
                    //筛选按钮恢复未选中状态
                    mBinding.ivScreenIcon.setImageResource(R.mipmap.patient_screen_no_sel)
                    mBinding.tvScreen.setTextColor(getColors(R.color.C_666666))
                }

                override fun dismissView() {
                    // The selected look stays if any of the three filters is non-empty; for
                    // example, with only a time filter chosen the icon keeps patient_screen_sel.
                    if (mCustomTagId.isNullOrEmpty() && mDrServiceTypeEnum.isNullOrEmpty() && mTimeId.isNullOrEmpty()) {
                        //筛选框取消了就显示未选中状态
                        mBinding.ivScreenIcon.setImageResource(R.mipmap.patient_screen_no_sel)
                        mBinding.tvScreen.setTextColor(getColors(R.color.C_666666))
                    } else {
                        //筛选框取消了就显示选中状态
                        mBinding.ivScreenIcon.setImageResource(R.mipmap.patient_screen_sel)
                        mBinding.tvScreen.setTextColor(getColors(R.color.C_423BB8))
                    }

                }

            })
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[PatientViewModel::class.java]
    }


    override fun lazyInit() {
        //获取顶部标题患者数量
        getPatientCount()
        //获取患者列表数据
        getPatientList()
        //获取筛选列表数据
        getScreenListData()
    }


    //获取顶部标题患者数量
    fun getPatientCount() {
        mViewModel?.patientCount?.observe(this) { response ->
            response.data?.let {
                // The count arrives as a map value cast to Double and truncated, so 12.0 shows as
                // 12; any other value type makes the cast throw.
                mBinding.tvTitle.text = "我的患者(${(it["patientCount"] as Double).toInt()})"
            }
        }
    }


    /**
     * 获取筛选列表数据
     */
    fun getScreenListData() {
        mViewModel?.screenListData?.observe(this) {
            it.handleResponse({

            }, {
                it.data?.let { data ->
                    mMultiList.clear()

                    // Each group adds a header row carrying its index twice, then one row per
                    // option carrying (group, option). Groups with 2 and 0 options give four rows:
                    // header(0,0), option(0,0), option(0,1), header(1,1).
                    for (i in data.indices) {
                        val item: FilterItemData = data[i]
                        mMultiList.add(
                            MultiItemData(
                                FilterItemHeaderData(item.itemName, item.itemType),
                                true,
                                i, i, false, item.itemType
                            )
                        )
                        val itemList = item.itemList
                        if (itemList != null) {
                            for (k in itemList.indices) {
                                mMultiList.add(
                                    MultiItemData(
                                        itemList[k], false,
                                        i, k, false, item.itemType
                                    )
                                )
                            }
                        }
                    }
                    // The popup receives the whole rebuilt list, not only the changes.
                    mFilterPopWindow?.refreshUiView(mMultiList)
                }
            })
        }
    }

    /**
     * 获取患者列表数据
     */
    fun getPatientList() {
        // The dialog appears only for loads made after the first resume.
        if (mNoFirstShow) {
            showLoadingDialog()
        }

        mViewModel?.getPatientList(
            mPageNum, mTimeId, mCustomTagId, mDrServiceTypeEnum, mPatientName
        )?.observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishLoadMore()
            }, {
                val patientListData = it.data
                val rows: List<PatientListData>? = patientListData?.rows

                // The list is cleared before the rows are checked, so page 1 with no rows leaves
                // an empty list and shows the no-data view.
                if (mPageNum == 1) {
                    mPatientList.clear()
                }

                // When rows are null or empty, the page number and the no-more-data state stay as
                // they were.
                if (patientListData != null && rows.orEmpty().isNotEmpty()) {
                    mPatientList.addAll(rows.orEmpty())

                    if (patientListData.hasNext()) {
                        // The next load-more asks for this page; resetNoMoreData lets the footer
                        // load again after an earlier end of list.
                        mPageNum = patientListData.nextPageNum
                        mBinding.refreshLayout.resetNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                mAdapter?.notifyDataSetChanged()

                if (mPatientList.isNotEmpty()) {
                    mBinding.llNoData.gone()
                } else {
                    mBinding.llNoData.visible()
                }
            }) {
                baseRootDelegate.showContent()
            }
        }
    }

    override fun initListener() {
        //刷新
        mBinding.refreshLayout.setEnableRefresh(false)
        // Only pull-up loading is enabled; a reload from page 1 comes from a search, a filter or a
        // resume.
        mBinding.refreshLayout.setEnableLoadMore(true)

        //上拉加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            getPatientList()
        }

        /**
         * RecyclerView 滚动监听 滚动的时候隐藏软键盘 keyBoard
         */
        mBinding.rvList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means the list moved toward later items, which is when the
                // keyboard is hidden.
                if (dy > 0) {
                    KeyboardUtil.hideSoftInput(requireActivity())
                }
            }
        })

        //适配器list的item点击事件
        mAdapter?.setOnItemClickListener { _, _, position ->
            JumpFlutter.get().goToSomePage(
                JumpFlutter.get().goToPatientDataPage(mPatientList[position].mid)
            )
        }

        //筛选
        mBinding.llScreen.clickDelay {
            // Tapping while the popup is open does nothing, so it is not shown twice.
            if (mFilterPopWindow != null && mFilterPopWindow?.isShowing == true) return@clickDelay
            //筛选框选中了就显示选中状态
            mBinding.ivScreenIcon.setImageResource(R.mipmap.patient_screen_sel)
            mBinding.tvScreen.setTextColor(getColors(R.color.C_423BB8))
            mFilterPopWindow?.setPopupFadeEnable(true)
            mFilterPopWindow?.setAlignBackground(true)
            mFilterPopWindow?.setAlignBackgroundGravity(Gravity.TOP)
            mFilterPopWindow?.setOutSideDismiss(true)
            mFilterPopWindow?.showPopupWindow(mBinding.llSearch)
            // Called after showPopupWindow, once the popup is on screen.
            mFilterPopWindow?.refreshEchoData()
        }

        //搜索点击回车
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchText = getTrimText(mBinding.etSearch)
                if (searchText.isNotEmpty()) {
                    mPatientName = searchText
                } else {
                    // A blank search clears the name filter, so the reload lists all patients
                    // under the current filters.
                    mPatientName = null
                }
                //刷新从第一页开始
                refreshLayoutFromPageOne()
                //关闭键盘
                KeyboardUtil.hideSoftInput(requireActivity())
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }
    }


    // 刷新从第一页开始
    fun refreshLayoutFromPageOne() {
        mPageNum = 1
        // Going through lazyInit also asks again for the title count and the filter options.
        lazyInit()
    }


    /**
     * 第二次从下一个页面返回刷新数据、重置跳页页码
     */
    override fun onResume() {
        // mIsFirstIn skips the first entry, so the list is reloaded from page 1 only on later
        // returns to this screen.
        if (!mIsFirstIn) {
            mNoFirstShow = true
            refreshLayoutFromPageOne()
        }
        super.onResume()
    }


    //是否支持网络布局管理
    override fun supportNetLayout(): Boolean {
        // Returning true makes the base fragment manage the network layout; showContent calls in
        // the list callbacks switch it to the content view.
        return true
    }


}
