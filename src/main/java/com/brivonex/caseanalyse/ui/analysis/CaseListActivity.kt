/*
 * Shows a two-tab screen of case lists, where each tab is a CaseListFragment built from a
 * different type string and the same article data. initView first reads the router bundle and
 * intent extras, then fills the fragment list, then wires the pager and tab strip. initComponents
 * depends on mFragments already being filled. Tapping a tab sets the pager page, and each page
 * change is passed back to the tab strip through FragmentContainerHelper and stored in
 * mCurrentTab.
 */
package com.brivonex.caseanalyse.ui.analysis

import android.content.Context
import android.os.Bundle
import android.view.animation.OvershootInterpolator

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.databinding.CaseListActivityBinding
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.utils.os.DensityUtil

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

@Route(path = "/case/CaseListActivity")
class CaseListActivity : BaseBindingTitleActivity<CaseListActivityBinding>() {
    /**
     * Filled by initFragments before initComponents builds the pager adapter from it. Its order
     * has to match the title list, because both are indexed by page position.
     */
    private val mFragments: MutableList<LazyFragment> = mutableListOf()

    /**
     * Assigned by the injector from the intent's "router_bundle" parcelable before initView reads
     * it. It stays null when that extra is absent.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    /**
     * Starts as an empty ArticleDetailData, so both fragments get a non-null value even when no
     * bundle arrives.
     */
    private var mArticleDetailData: ArticleDetailData = ArticleDetailData()
    private lateinit var navigator: CommonNavigator
    /**
     * Written only by the page-change listener. It holds the index of the last selected page, 0 or
     * 1.
     */
    private var mCurrentTab: Int = 0
    private lateinit var mFragmentContainerHelper: FragmentContainerHelper

    /**
     * These three are read from intent extras in initView and stay null for any extra that is
     * missing.
     */
    var promoteTaskId: String? = null
    var topicTaskId: String? = null
    var promoteResourceId: String? = null
    override fun initView() {
        extras?.let {
            mArticleDetailData = it.getSerializable("article_model_key") as ArticleDetailData
        }
        promoteTaskId = intent.getStringExtra("task_id")
        topicTaskId = intent.getStringExtra("intent_key_scene_subject_id")
        promoteResourceId = intent.getStringExtra("resource_id")
        baseRootDelegate.titleBar?.setTitle("选择病例")
        // Order matters here: the pager adapter is created from mFragments inside initComponents,
        // so the list must already hold both fragments.
        initFragments()
        initComponents()

    }

    override fun initListener() {

    }

    override fun initViewModel() {

    }

    override fun initData() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    private fun initFragments() {
        // Clearing first means a repeated call does not append extra fragments, so the list stays
        // at two entries to match the two titles.
        mFragments.clear()
        val mGraphicFragment: CaseListFragment = CaseListFragment.newInstance(
            "CONSULT",
            mArticleDetailData
        ) // 图文
        val mPublicFragment: CaseListFragment = CaseListFragment.newInstance(
            "QUESTION",
            mArticleDetailData
        ) // 公益

        mFragments.add(mGraphicFragment)
        mFragments.add(mPublicFragment)
    }

    private fun initComponents() {
        val mPagerTitle = arrayListOf("图文咨询", "公益咨询")
        val mAdapter = FragmentLazyPagerAdapter(supportFragmentManager, mFragments, mPagerTitle)
        mBinding.viewPager.adapter = mAdapter
        // Setting the limit to the title count (2) keeps both pages alive once created instead of
        // letting the off-screen one be torn down.
        mBinding.viewPager.offscreenPageLimit = mPagerTitle.size
        navigator = CommonNavigator(this)
        // Adjust mode makes the two titles share the strip width evenly rather than scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mPagerTitle.size
            }

            override fun getTitleView(
                context: Context?,
                index: Int
            ): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView =
                    BadgeTextSizePagerTitleView(context, 14f, 14f)
                simplePagerTitleView.selectedColor = getColors(R.color.C_2D2D2D)
                simplePagerTitleView.normalColor = getColors(R.color.C_999999)
                if (index < mPagerTitle.size) {
                    simplePagerTitleView.text = mPagerTitle[index]
                }
                // A tap only moves the pager. The indicator then follows through onPageSelected
                // below.
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                // The styled title is wrapped in a BadgePagerTitleView, which is what the
                // navigator receives.
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, so it is 11dp wide and 2dp
                // high under every title, whatever the text length.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtil.dip2px(
                    this@CaseListActivity, 11f
                ).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(
                    this@CaseListActivity, 2f
                ).toFloat()
                indicator.setColors(
                    getColors(R.color.C_423BB8)
                )
                return indicator
            }
        }
        mBinding.tabLayout.navigator = navigator
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        // An overshoot tension of 2f with a 300 ms duration sets how the indicator animates when
        // handlePageSelected switches tabs.
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2f))
        mFragmentContainerHelper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                // In this code, this call is the only link from pager changes to the tab strip, so
                // it also covers swipes.
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })
    }
}
