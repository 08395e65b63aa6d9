/*
 * Shows five article tabs for one consultation and lets a search query be pushed to every tab at
 * once. initView reads the consult id from the router bundle before tabInit, because getFragments
 * passes that id into each ArticleFragment's constructor. tabInit connects the pager, its adapter
 * and a CommonNavigator title strip, and a FragmentContainerHelper moves the indicator whenever
 * the pager selects a page. A search writes the trimmed text into every fragment's arguments, then
 * posts a SearchTabEvent on the default EventBus.
 */
package com.garlelin.consult.ui.consult.detail.article

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.OvershootInterpolator

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlelin.consult.R
import com.garlelin.consult.databinding.ConsultArticleSelectActivityBinding
import com.garlelin.consult.event.SearchTabEvent
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.widget.TextSizePagerTitleView
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.DensityUtil

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus

/**
 * 发送文章
 */
@Route(path = "/consult/ArticleSelectActivity", extras = 100)
class ArticleSelectActivity : BaseBindingTitleActivity<ConsultArticleSelectActivityBinding>() {

    /**
     * Updated only in onPageSelected, so it holds the last selected pager position and stays 0
     * until the page first changes.
     */
    var mCurrentTab = 0
    /**
     * The list order must match titleList: index i here is the page shown under title i.
     */
    val mFragments = mutableListOf<LazyFragment>()
    lateinit var mCommonNavigatorAdapter: CommonNavigatorAdapter

    /**
     * Set from the launching intent; when no bundle is passed it stays null, and so does
     * mConsultId.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    var mConsultId: String? = null

    override fun initView() {
        getBaseRootDelegate().titleBar?.setTitle("发送文章")
        mConsultId = extras?.getString("CONSULT_ID") //咨询Id
        // Must run after mConsultId is set, since the fragments capture the id when they are
        // built.
        tabInit()
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.apply {
            // Searches with the trimmed input, so leading or trailing spaces never reach the
            // fragments.
            tvSearch.clickDelay { getSearchContent(getTrimText(etInput)) }
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    val trimText = getTrimText(etInput)
                    // Only an empty trimmed text triggers a search while typing, so clearing the
                    // box (or leaving only spaces) sends an empty query at once, while any other
                    // text waits for a tap on tvSearch.
                    if (trimText.isEmpty()) {
                        getSearchContent(trimText)
                    }
                }

            })
        }

    }

    /**
     * 获取搜索结果
     */
    fun getSearchContent(searchText: String) {
        KeyboardUtil.hideSoftInput(mBinding.etInput)
        // SEARCH_CONTENT joins each fragment's arguments, which keep its content type and consult id.
        for (mFragment in mFragments) {
            // Reuses existing arguments so keys already in them are kept; a new Bundle is made
            // only when the fragment has none.
            val bundle = mFragment.arguments ?: Bundle()
            bundle.putString("SEARCH_CONTENT", searchText)
            mFragment.arguments = bundle
        }
        // Posted after the loop, so every fragment's arguments already hold the new text when the
        // event goes out.
        val onSearch = SearchTabEvent(checkTab = null, searchContent = searchText)
        EventBus.getDefault().post(onSearch)
    }

    override fun initViewModel() {

    }

    private fun tabInit() {
        val titleList = arrayListOf(
            "全部", "诊间日志", "健康科普", "患者自述", "病例分析"
        )
        getFragments()
        val mPagerAdapter =
            FragmentLazyPagerAdapter(supportFragmentManager, mFragments, titleList)
        mBinding.viewPager.apply {
            adapter = mPagerAdapter
            // A limit of 5 with five pages keeps every tab alive, so none is rebuilt when the user
            // switches away.
            offscreenPageLimit = titleList.size
        }
        val commonNavigator = CommonNavigator(this)
        mCommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val pagerTitleView =
                    TextSizePagerTitleView(context, 13, 15)
                pagerTitleView.setPadding(
                    DensityUtil.dip2px(this@ArticleSelectActivity, 15f), 0,
                    DensityUtil.dip2px(this@ArticleSelectActivity, 15f), 0
                )
                pagerTitleView.apply {
                    normalColor = getColors(R.color.C_666666)
                    selectedColor = getColors(R.color.C_000000)
                    // Guards against an index beyond the titles, which would otherwise throw.
                    if (index < titleList.size) {
                        text = titleList[index]
                    }

                    setOnClickListener {
                        // Changing the pager item fires onPageSelected, so a tap moves the
                        // indicator and mCurrentTab just as a swipe does.
                        mBinding.viewPager.currentItem = index
                    }
                }
                return pagerTitleView
            }

            override fun getCount(): Int = titleList.size

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, 15dp wide and 2dp tall,
                // whatever the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtil.dp2px(this@ArticleSelectActivity, 15).toFloat()
                indicator.lineHeight = DensityUtil.dp2px(this@ArticleSelectActivity, 2).toFloat()
                indicator.setColors(getColors(R.color.C_423BB8))
                return indicator
            }
        }
        commonNavigator.adapter = mCommonNavigatorAdapter
        mBinding.tabLayout.navigator = commonNavigator
        // The helper animates the indicator with an overshoot of tension 2 over 300 ms, driven
        // only by handlePageSelected below.
        val helper = FragmentContainerHelper(mBinding.tabLayout)
        helper.setInterpolator(OvershootInterpolator(2F))
        helper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                helper.handlePageSelected(position)
                mCurrentTab = position
            }
        })

    }

    private fun getFragments() {
        // Clearing first keeps the list at five fragments even if this runs more than once.
        mFragments.clear()
        // Each type string matches the title at the same index, e.g. index 4 pairs "CASE_ANALYSIS"
        // with the fifth title.
        val articleAllFragment = ArticleFragment("ALL", mConsultId)
        val articleDiaryFragment = ArticleFragment("DIARY", mConsultId)
        val articleHealthFragment = ArticleFragment("HEALTH_SCIENCE", mConsultId)
        val articleMineFragment = ArticleFragment("PATIENTS_README", mConsultId)
        val articleFragment = ArticleFragment("CASE_ANALYSIS", mConsultId)
        mFragments.add(articleAllFragment)
        mFragments.add(articleDiaryFragment)
        mFragments.add(articleHealthFragment)
        mFragments.add(articleMineFragment)
        mFragments.add(articleFragment)
    }


    override fun supportNetLayout() = false

}
