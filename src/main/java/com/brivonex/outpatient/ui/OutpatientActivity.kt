/*
 * Runs the appointment management screen. It has two lazily loaded list pages (pending and
 * history) in a ViewPager, linked to a tab strip with an animated line indicator. A header shows
 * the appointment setting state and three statistic counts, loaded through OutpatientViewModel.
 * initView must build the fragments before the pager adapter reads mFragments. initData reloads
 * the header on first load, on pull-to-refresh and on onRestart. mCurrentTab is written by the
 * page listener and read by the refresh listener, so a refresh reloads only the list that is
 * showing.
 */
package com.brivonex.outpatient.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.outpatient.R
import com.brivonex.outpatient.databinding.OutpatientActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.list.OutpatientHistoryFragment
import com.brivonex.outpatient.ui.list.OutpatientPendingFragment
import com.brivonex.share.ui.ShareDialog
import com.brivonex.utils.os.DensityUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 门诊预约管理门诊页面
 */
@Route(path = "/outpatientNew/OutpatientActivity")
class OutpatientActivity : BaseBindingTitleActivity<OutpatientActivityBinding>() {
    /**
     * Pages handed to the pager adapter; their order must match the title list, so index 0 is the
     * pending page and index 1 the history page.
     */
    @JvmField
    val mFragments = mutableListOf<LazyFragment>()
    /**
     * Set only in initViewModel, and read by initData and the share click, so that assignment has
     * to happen before either runs.
     */
    lateinit var mViewModel: OutpatientViewModel
    /**
     * Built on the first share and reused by later shares, so the arguments are set only once.
     */
    @JvmField
    var mShareDialog: ShareDialog? = null

    /**
     * Index of the selected page, updated in onPageSelected; it starts at 0, the pending page.
     */
    @JvmField
    var mCurrentTab = 0

    // tab 指示器帮助类
    lateinit var mFragmentContainerHelper: FragmentContainerHelper
    lateinit var navigator: CommonNavigator
    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * Kept as typed references, beside their entries in mFragments, so the refresh listener can
     * call getRefreshData on the right page.
     */
    lateinit var mOutpatientPendingFragment: OutpatientPendingFragment
    lateinit var mOutpatientHistoryFragment: OutpatientHistoryFragment

    /**
     * initFragments must run first: initComponents passes mFragments to the adapter, and the
     * refresh listener reads these lateinit fragments.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        mBinding.titleBar.setTitle(R.string.outpatient_title)
        initFragments()
        initComponents()
        initRefresh()
    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        // Only pull-down refresh is used; load-more is turned off and marked as having no more
        // data.
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            finishLoadMoreWithNoMoreData()
            // A refresh reloads the header and only the visible list; the spinner is stopped in
            // the star callback of the statistics request in initData.
            setOnRefreshListener {
                initData()
                // Index 0 refreshes the pending list; any other index refreshes the history list.
                if (mCurrentTab == 0) {
                    mOutpatientPendingFragment.getRefreshData()
                } else
                    mOutpatientHistoryFragment.getRefreshData()
            }
        }
    }

    private fun initComponents() {
        val titleList = arrayListOf("待处理预约", "历史预约")
        //设置适配器
        val pagerAdapter = FragmentLazyPagerAdapter(supportFragmentManager, mFragments, titleList)
        mBinding.viewPager.adapter = pagerAdapter
        // With two pages, a limit of 2 keeps the page that is not showing alive, so switching tabs
        // does not rebuild it.
        mBinding.viewPager.offscreenPageLimit = titleList.size///设置缓存个数

        //tab 层
        navigator = CommonNavigator(this)
        navigator.adjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Each text title is wrapped in a badge container, though no badge is set here.
                val badgeTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = BadgeTextSizePagerTitleView(context, 16f, 16f)
                simplePagerTitleView.apply {
                    selectedColor = getColors(R.color.C_2D2D2D)
                    normalColor = getColors(R.color.C_999999)
                    // Guards against an index past the title list, which would otherwise throw.
                    if (index < titleList.size) text = titleList[index]
                    // Tapping a title only moves the pager; onPageSelected then updates
                    // mCurrentTab and the indicator.
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }
                badgeTitleView.innerPagerTitleView = simplePagerTitleView
                return badgeTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth (16dp converted to
                    // pixels) instead of the title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = DensityUtil.dip2px(
                        this@OutpatientActivity,
                        16f
                    ).toFloat()
                    lineHeight = DensityUtil.dip2px(
                        this@OutpatientActivity,
                        1f
                    ).toFloat()
                    setColors(getColors(R.color.C_423BB8))
                }
                return indicator
            }
        }
        mBinding.tabLayout.navigator = navigator

        //tab联动ViewPager
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        // The helper drives the tab strip; with a 2.0 overshoot tension, the indicator slides
        // slightly past the new tab before settling over 300 ms.
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)

        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Only page selection is passed to the helper, not scroll offsets, so the indicator
            // animates after a swipe ends rather than following the finger.
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    private fun initFragments() {
        // Clearing first stops a repeat call from adding the pages twice.
        mFragments.clear()
        mOutpatientPendingFragment = OutpatientPendingFragment.newInstance()
        mOutpatientHistoryFragment = OutpatientHistoryFragment.newInstance()
        mFragments.add(mOutpatientPendingFragment)
        mFragments.add(mOutpatientHistoryFragment)
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(OutpatientViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        //门诊预约开关
        mViewModel.findAppointmentSetting().observe(this, {
            it.handleResponse(suc = {
                if (it != null) {
                    // When enabled is true, the "go to settings" tip is hidden; false or null
                    // shows it, and null data leaves it unchanged.
                    it.data?.let { data ->
                        if (data.enabled == true) {
                            mBinding.llOutpatientTip.gone()
                        } else {
                            mBinding.llOutpatientTip.visible()
                        }
                    }
                }
            })
        })
        /**
         * 获取统计信息
         */
        mViewModel.findAppointmentStatistics().observe(this, {
            // The star callback shows the content layout and ends any pull-to-refresh spinner.
            it.handleResponse(star = {
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, suc = {
                if (it != null) {
                    // Counts above 10000 are shown in units of 10000 with a "w" suffix, floored to
                    // one decimal: 123456 becomes 12.3456, shown as "12.3w"; exactly 10000 stays
                    // "10000".
                    it.data?.cumulativeVisitsCount?.let { count ->
                        if (count.toInt() > 10000) {
                            mBinding.tvOutpatientCumulative.text =
                                getNoMoreThanOneDigits((count / 10000.0)) + "w"
                        } else {
                            mBinding.tvOutpatientCumulative.text = count.toInt().toString()
                        }
                    }
                    it.data?.todayAppointmentCount?.let { count ->
                        if (count.toInt() > 10000) {
                            mBinding.tvOutpatientAppointment.text =
                                getNoMoreThanOneDigits((count / 10000.0)) + "w"
                        } else {
                            mBinding.tvOutpatientAppointment.text = count.toInt().toString()
                        }
                    }
                    it.data?.todayVisitCount?.let { count ->
                        if (count.toInt() > 10000) {
                            mBinding.tvOutpatientVisit.text =
                                getNoMoreThanOneDigits((count / 10000.0)) + "w"
                        } else {
                            mBinding.tvOutpatientVisit.text = count.toInt().toString()
                        }
                    }
                }
            })
        })
    }

    override fun initListener() {
        //设置
        mBinding.ivSetting.clickDelay {
            ARouter.getInstance().build("/outpatientNew/OutpatientSettingActivity")
                .navigation()
        }

        //关闭提示
        mBinding.ivOutpatientClose.clickDelay {
            mBinding.llOutpatientTip.gone()
        }

        //分享
        mBinding.ivShare.clickDelay {
            showLoadingDialog()
            // Sharing re-reads the setting: the loading dialog is closed in the star callback,
            // then enabled true opens the share dialog and anything else shows a toast. A null
            // response shows neither.
            mViewModel.findAppointmentSetting().observe(this, {
                it.handleResponse(star = {
                    dismissLoadingDialog()
                }, suc = {
                    if (it != null) {
                        if (it.data?.enabled == true) {
                            showShareDialog()
                        } else {
                            showToast(getStrings(R.string.comm_share_tip))
                        }
                    }
                })
            })
        }

        //去设置
        mBinding.llOutpatientTip.clickDelay {
            ARouter.getInstance().build("/outpatientNew/OutpatientSettingActivity")
                .navigation()
        }

        //返回
        mBinding.titleBar.getLeftView().clickDelay {
            finish()
        }

        //扫一扫
        mBinding.tvScan.clickDelay {
            // Only asks for the camera permission; the scan screen opens only when all requested
            // permissions are granted, otherwise a toast is shown.
            XXPermissions.with(this)
                // 申请相机权限
                .permission("android.permission.CAMERA")
                .interceptor(PermissionInterceptor())
                .request { _, all ->
                    if (all) {
                        ARouter.getInstance().build("/outpatientNew/OutpatientScanActivity")
                            .navigation()
                    } else {
                        showToast(getStrings(R.string.comm_permission_request))
                    }
                }
        }
    }

    /**
     * Creates the dialog once with its share type, name and style arguments, then shows that same
     * instance on every call.
     */
    fun showShareDialog() {
        if (null == mShareDialog) {
            mShareDialog = ShareDialog()
            val bundle = Bundle()
            bundle.putString("key_share_type", "DR_OUTPATIENT_APPOINTMENT")
            bundle.putString("KET_SHARE_NAME", "分享诊室")
            mShareDialog?.arguments = bundle
            mShareDialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        }
        mShareDialog?.show(supportFragmentManager, "ShareDialog")
    }

    /**
     * Reloads the header when the user returns to this screen, for example after the settings
     * screen opened from here is closed.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
    }

    /**
     * 向下取整，最多保留一位小数
     */
    fun getNoMoreThanOneDigits(number: Double): String {
        // "0.#" keeps at most one decimal and drops a trailing zero, and FLOOR truncates: 1.99
        // gives "1.9" and 2.0 gives "2".
        val df = DecimalFormat("0.#")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }
}
