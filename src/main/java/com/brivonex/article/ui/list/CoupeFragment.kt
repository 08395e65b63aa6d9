/*
 * Hosts a tab pager of article lists plus a summary of article, comment and read counts. The
 * doctor app gets three tabs (diary, health science, case analysis) and the other app gets two,
 * and the fragment list and the title list are built in the same order so that page i pairs with
 * title i. The search box sends its keyword to every ArticleListFragment page. On lazy init, the
 * counts come from an activity-scoped ArticleViewModel, and activity results are passed on to the
 * injected WeiBoService.
 */
package com.brivonex.article.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.R
import com.brivonex.article.databinding.ArticleCoupeFragmentBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.DensityUtil
import com.brivonex.weibo_export.service.WeiBoService
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class CoupeFragment : BaseBindingTitleFragment<ArticleCoupeFragmentBinding>() {

    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    private lateinit var navigator: CommonNavigator
    private val mFragments: MutableList<LazyFragment> = mutableListOf()
    private lateinit var mFragmentContainerHelper: FragmentContainerHelper
    private var mCurrentTab = 0
    private lateinit var mViewModel: ArticleViewModel

    /**
     * initFragments must run before initComponents, because the pager adapter is built from
     * mFragments. In the other app the search bar shows only when the login service grants the
     * right named by those three strings.
     */
    override fun initView() {
        val rootDelegate = baseRootDelegate
        rootDelegate.titleBar?.let { it.gone() }

        // Retry shows the loading state and repeats the statistics request.
        rootDelegate.setNetRetryClick {
            rootDelegate.showLoading()
            lazyInit()
        }

        initFragments()
        initComponents()
        if (BaseBuildConfig.isDoctorApp(requireContext())) {
            mBinding.llSearch.visible()
        } else {
            val loginService = ARouter.getInstance().navigation(LoginService::class.java)
            if (loginService!!.hasSomeRight("my_article", "science_articles", "search_article")) {
                mBinding.llSearch.visible()
            } else {
                mBinding.llSearch.gone()
            }
        }
    }

    override fun lazyInit() {
        getStatisticData()
    }

    /**
     * Each call observes a new LiveData with this fragment as owner. The first callback switches
     * the root delegate to content, and the second copies the three totals into the counters. Null
     * data leaves the old counter text in place.
     */
    private fun getStatisticData() {
        val liveData = mViewModel.getArticleStatistics(false)
        liveData.observe(this, Observer { response ->
            handleResponse(response, {
                baseRootDelegate.showContent()
            }, {
                response.data?.let {
                    mBinding.tvArticle.text = "${it.totalPublished}"
                    mBinding.tvComment.text = "${it.totalComment}"
                    mBinding.tvRead.text = "${it.totalRead}"
                }
            })
        })
    }

    /**
     * mViewModel must be set here before lazyInit runs, or the lateinit read throws. Scoping it to
     * the activity shares one instance with other fragments of that activity.
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(ArticleViewModel::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // A non-empty trimmed keyword refreshes every list with it. An empty one hides the
        // keyboard and refreshes with "". The listener returns true for every editor action, not
        // only search, so all of them are consumed.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                val searchKeyword = getTrimText(mBinding.etSearch)
                if (searchKeyword.isNotEmpty()) {
                    refreshListDataWithKeyword(searchKeyword)
                } else {
                    KeyboardUtil.hideSoftInput(requireActivity())
                    refreshListDataWithKeyword("")
                }
            }
            true
        }
        // Same rule as the keyboard search action, so the button and the IME key behave alike.
        mBinding.tvSearch.setOnClickListener {
            val searchKeyword = getTrimText(mBinding.etSearch)
            if (searchKeyword.isNotEmpty()) {
                refreshListDataWithKeyword(searchKeyword)
            } else {
                KeyboardUtil.hideSoftInput(requireActivity())
                refreshListDataWithKeyword("")
            }
        }
        // A reported keyboard height of 0 or less is taken as closed. Clearing focus then keeps
        // the cursor from staying in the search field.
        KeyboardUtil.registerSoftInputChangedListener(requireActivity()) { height: Int ->
            if (height <= 0) {
                KeyboardUtil.hideSoftInput(requireActivity())
                mBinding.etSearch.clearFocus()
            }
        }
    }

    /**
     * Pages that are not ArticleListFragment are skipped.
     */
    fun refreshListDataWithKeyword(searchKeyword: String) {
        mFragments.forEach { fragment ->
            if (fragment is ArticleListFragment)
                fragment.refreshData(searchKeyword)
        }
    }

    /**
     * Clearing first keeps repeated calls from adding duplicates. All three pages are created, but
     * the other app adds only POPULAR_SCIENCE and PATHOLOGICAL_ANALYSIS, in that order.
     */
    private fun initFragments() {
        mFragments.clear()
        val type1 = ArticleListFragment.newInstance("DIARY", "")
        val type2 = ArticleListFragment.newInstance("POPULAR_SCIENCE", "")
        val type3 = ArticleListFragment.newInstance("PATHOLOGICAL_ANALYSIS", "")
        if (BaseBuildConfig.isDoctorApp(requireContext())) {
            mFragments.add(type1)
            mFragments.add(type2)
            mFragments.add(type3)
        } else {
            mFragments.add(type2)
            mFragments.add(type3)
        }
    }

    private fun initComponents() {
        // Titles must follow mFragments' order: the doctor app has 0 diary, 1 health science, 2
        // case analysis, and the other app has 0 health science, 1 case analysis.
        val weChatTabList1 = if (BaseBuildConfig.isDoctorApp(requireContext())) {
            arrayListOf(getString(R.string.article_clinic_and_diary), getString(R.string.article_health_science), getString(R.string.article_case_analysis))
        } else {
            arrayListOf(getString(R.string.article_health_science), getString(R.string.article_case_analysis))
        }
        val fragmentLazyPagerAdapter = FragmentLazyPagerAdapter(childFragmentManager, mFragments, weChatTabList1)
        mBinding.viewPager.adapter = fragmentLazyPagerAdapter
        // Setting the limit to the tab count (2 or 3) keeps every other page retained instead of
        // destroyed while switching tabs.
        mBinding.viewPager.offscreenPageLimit = weChatTabList1.size
        navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the tabs evenly across the width instead of scrolling.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgeView = BadgePagerTitleView(context)
                val simplePagerTitleView = BadgeTextSizePagerTitleView(context, 14f, 14f)
                simplePagerTitleView.apply {
                    selectedColor = getColors(R.color.C_2D2D2D)
                    normalColor = getColors(R.color.C_999999)
                    // The bounds check leaves a title blank rather than throwing if the navigator
                    // ever asks for more tabs than the list holds.
                    if (index < weChatTabList1.size) {
                        text = weChatTabList1[index]
                    }
                    // A tab click only moves the pager; the indicator follows through
                    // onPageSelected below.
                    setOnClickListener {
                        mBinding.viewPager.currentItem = index
                    }
                }
                badgeView.innerPagerTitleView = simplePagerTitleView
                return badgeView
            }

            override fun getCount(): Int {
                return weChatTabList1.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    // MODE_EXACTLY draws a fixed 11 dp by 2 dp line under the selected tab instead
                    // of matching the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = DensityUtil.dip2px(requireContext(), 11f).toFloat()
                    lineHeight = DensityUtil.dip2px(requireContext(), 2f).toFloat()
                    setColors(getColors(R.color.C_423BB8))
                }
                return indicator
            }
        }
        mBinding.tabLayout.navigator = navigator
        // The helper animates the indicator between tabs with a 300 ms overshoot. It moves only
        // when handlePageSelected is called from the pager listener.
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                mCurrentTab = i
                mFragmentContainerHelper.handlePageSelected(i)
            }
        })
    }

    override fun supportNetLayout() = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, and nothing happens when weiBoSer was not injected.
        weiBoSer?.onWeiBoActivityResult(activity, requestCode, resultCode, data)
    }
}
