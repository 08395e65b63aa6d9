/*
 * Shows the consult dashboard counts and hosts the ongoing and history lists in a two-page
 * ViewPager with a tab strip. initView builds the fragments, pager, tabs and pull-to-refresh in
 * that order. initData loads the dashboard through ConsultViewModel, and showBord writes it into
 * the header. The dashboard reloads on pull-to-refresh, on onRestart, and when the ongoing
 * fragment reports an IM message through the ConsultingRefreshListener callback. mCurrentTab, set
 * by the pager, decides which list a pull reloads, and mBordData keeps the last dashboard so the
 * message tap can check its enabled flag.
 */
package com.garlelin.consult.ui.consult

import android.content.Context
import android.content.Intent
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultBordData
import com.garlelin.consult.databinding.ConsultConsultActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.fragment.ConsultHistoryFragment
import com.garlelin.consult.ui.consult.fragment.ConsultingFragment
import com.garlelin.consult.ui.consult.fragment.ConsultingRefreshListener
import com.garlelin.consult.ui.setting.ConsultSettingActivity
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.widget.TextSizePagerTitleView
import com.brivonex.utils.os.DensityUtil
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 图文咨询：顶部是咨询看板（进行中/历史/患者数），下面是“进行中”和“历史记录”两个列表。
 * An IM message that refreshes the ongoing list also reloads the dashboard counts.
 */
@Route(path = "/consult/ConsultActivity")
class ConsultActivity : BaseBindingTitleActivity<ConsultConsultActivityBinding>(),
    ConsultingRefreshListener {

    /**
     * Created in initViewModel and scoped to this activity by ViewModelProvider, so it survives
     * configuration changes.
     */
    lateinit var mViewModel: ConsultViewModel
    /**
     * Page order is tab order: index 0 is the ongoing list and index 1 is history, matching
     * titleList and the values mCurrentTab takes.
     */
    @JvmField
    val mFragments = mutableListOf<LazyFragment>()
    lateinit var mConsultingFragment: ConsultingFragment
    lateinit var mConsultHistoryFragment: ConsultHistoryFragment
    /**
     * The current pager page, changed only in onPageSelected. It starts at 0, the page the pager
     * opens on.
     */
    @JvmField
    var mCurrentTab = 0
    lateinit var mFragmentContainerHelper: FragmentContainerHelper

    /** 看板最近一次的数据 */
    var mBordData: ConsultBordData? = null

    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        // The layout has its own title bar.
        baseRootDelegate.titleBar?.gone()
        mBinding.titleBar.setTitle(R.string.consult_board_title)
        // Sharing the consult card belongs to the share dialog, which this screen does not offer.
        mBinding.ivShare.gone()
        // initFragments must run first, because the pager adapter in initComponents is built from
        // mFragments and the refresh listener reads the lateinit fragment fields.
        initFragments()
        initComponents()
        initRefresh()
    }

    private fun initFragments() {
        mFragments.clear()
        mConsultingFragment = ConsultingFragment.newInstance()
        // Registers this activity as the ongoing fragment's listener, which is how
        // receiverImMsgListener gets called.
        mConsultingFragment.setImListener(this)
        mConsultHistoryFragment = ConsultHistoryFragment()
        mFragments.add(mConsultingFragment)
        mFragments.add(mConsultHistoryFragment)
    }

    private fun initRefresh() {
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Each pull reloads the dashboard as well as the visible list. The spinner is
                // stopped in initData's response handling, not here.
                initData()
                // Only the list on screen reloads; tab 0 is the ongoing list.
                if (mCurrentTab == 0) {
                    mConsultingFragment.refreshData()
                } else {
                    mConsultHistoryFragment.refreshData()
                }
            }
        }
    }

    private fun initComponents() {
        val titleList = arrayListOf("进行中", "历史记录")
        mBinding.viewPager.adapter = FragmentLazyPagerAdapter(supportFragmentManager, mFragments, titleList)
        // With two pages, a limit of 2 keeps both lists alive while the other one is shown.
        mBinding.viewPager.offscreenPageLimit = titleList.size

        val navigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the strip's width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return TextSizePagerTitleView(context, 16, 16).apply {
                    selectedColor = getColors(R.color.C_333333)
                    normalColor = getColors(R.color.C_999999)
                    text = titleList[index]
                    // Setting currentItem fires onPageSelected, which updates mCurrentTab and
                    // moves the indicator.
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // MODE_EXACTLY draws the line at this fixed width instead of the title's
                    // width. For example, dip2px turns 16dp into 48px at a density of 3.
                    lineWidth = DensityUtil.dip2px(this@ConsultActivity, 16f).toFloat()
                    lineHeight = DensityUtil.dip2px(this@ConsultActivity, 2f).toFloat()
                    setColors(getColors(R.color.C_423BB8))
                }
            }
        }
        mBinding.tabLayout.navigator = navigator

        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        // The helper animates the indicator between tabs over 300 ms and overshoots with a tension
        // of 2.0 before settling.
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    /**
     * 咨询看板
     */
    override fun initData() {
        mViewModel.getConsultBoard().observe(this) {
            // The first block shows the content and stops the pull-to-refresh spinner. The second
            // passes a non-null data payload to showBord; a response without data leaves the
            // header as it was.
            it.handleResponse({
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, {
                it.data?.let { data -> showBord(data) }
            })
        }
    }

    /**
     * Counts left null by the server show as 0. The top message tells a doctor whose consult is
     * switched off that patients cannot ask; otherwise it shows today's remaining capacity.
     */
    fun showBord(data: ConsultBordData) {
        // Stored for the message tap in initListener, which reads enabled from the latest
        // dashboard.
        mBordData = data
        mBinding.tvConsultingCount.text = (data.consultingCount ?: 0).toString()
        mBinding.tvHistoryCount.text = (data.historyConsultCount ?: 0).toString()
        mBinding.tvPatient.text = (data.patientCount ?: 0).toString()
        // Only an explicit false counts as switched off. With enabled null and
        // todayRemainingCapacity 3, for example, the capacity string is filled with 3.
        if (data.enabled == false) {
            mBinding.tvMessage.text = getString(R.string.consult_closed_tip)
        } else {
            mBinding.tvMessage.text =
                getString(R.string.consult_remaining_capacity, data.todayRemainingCapacity ?: 0)
        }
        // Shown after every load that has data, so a message closed with ivClose comes back after
        // the next pull, restart or IM-driven reload.
        mBinding.clTopMessage.visible()
    }

    override fun initListener() {
        mBinding.titleBar.getLeftView().clickDelay {
            finish()
        }
        // 咨询设置
        mBinding.ivSetting.clickDelay {
            startActivity(Intent(this, ConsultSettingActivity::class.java))
        }
        // 关闭提示
        mBinding.ivClose.clickDelay {
            mBinding.clTopMessage.gone()
        }
        // 点击提示去设置
        mBinding.tvMessage.clickDelay {
            // The tap opens settings only when the last dashboard said consult is off. With
            // enabled true or null, or before any dashboard has loaded, the tap does nothing.
            if (mBordData?.enabled == false) {
                startActivity(Intent(this, ConsultSettingActivity::class.java))
            }
        }
    }

    /**
     * An IM message reloaded the ongoing list; the counts follow.
     */
    override fun receiverImMsgListener() {
        initData()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the settings or a chat: the switch and counts may have changed.
        initData()
    }
}
