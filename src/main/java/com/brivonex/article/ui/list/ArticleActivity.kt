/*
 * Hosts a two-tab pager of science articles and videos, with add and settings buttons and one-time
 * tip pop-ups anchored on the settings icon, the buttons and tips appearing only in the doctor
 * app. initView hides the base title bar, sets button visibility, then builds the fragment list
 * and wires the pager to the tab indicator. The page listener keeps mCurrentTab in step with the
 * pager, and that field decides where the add button navigates and whether the pop-up contents are
 * shown. initData reads mViewModel, so it relies on initViewModel having set it first, because a
 * lateinit field throws if it is read before being set. Tip and red-dot state persists through
 * DataUtil flags across launches.
 */
package com.brivonex.article.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.R
import com.brivonex.article.data.DoctorConfigeData
import com.brivonex.article.databinding.ArticleActivityBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.H5UrlConfig
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.isVisible
import com.brivonex.commres.extand.visible
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.DensityUtil
import com.brivonex.video.VideoFragment
import com.brivonex.video_export.constant.VideoClickEvent
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(extras = 100, path = "/article_new/ArticleActivity")
class ArticleActivity : BaseBindingTitleActivity<ArticleActivityBinding>() {
    /**
     * Created in initComponents and fed each selected position so the tab indicator animates in
     * step with the pager.
     */
    private lateinit var mFragmentContainerHelper: FragmentContainerHelper
    private lateinit var navigator: CommonNavigator
    /**
     * Order matters: index 0 is the article fragment and index 1 the video fragment, matching
     * titleList and every mCurrentTab == 0 check.
     */
    private val mFragments: MutableList<LazyFragment> = mutableListOf()//viewpager
    /**
     * Both stay null until the delayed runnables create them, which happens only in the doctor
     * app.
     */
    private var articleFirstPopWindow: ArticleSharePopWindow? = null
    private var articleErrorPopWindow: ArticleSharePopWindow? = null
    /**
     * Starts at 0 to match the pager's default first page and changes only in onPageSelected.
     */
    private var mCurrentTab = 0
    private lateinit var mViewModel: ArticleViewModel
    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        // The layout carries its own title bar, so the base one is hidden to avoid showing two.
        baseRootDelegate.titleBar?.gone()
        mBinding.titleBar.leftView.clickDelay {
            finish()
        }
        if (BaseBuildConfig.isDoctorApp(this@ArticleActivity)) {
            mBinding.ivAdd.visible()
            mBinding.ivSetting.visible()
        } else {
            mBinding.ivAdd.gone()
            mBinding.ivSetting.gone()
        }
        // Fragments must exist before initComponents, because the pager adapter is built from
        // mFragments.
        initFragments()
        initComponents()
    }

    fun initFragments() {
        // Clearing first means a repeated call rebuilds the two pages instead of appending
        // duplicates.
        mFragments.clear()
        mFragments.add(CoupeFragment())
        mFragments.add(VideoFragment())
    }

    fun initComponents() {
        val titleList =
            arrayListOf(
                "科普文章",
                "科普视频"
            )
        mBinding.viewPager.adapter = FragmentLazyPagerAdapter(
            supportFragmentManager,
            mFragments,
            titleList
        )
        // With two pages and a limit of 2, neither fragment is dropped when the user swipes
        // between them.
        mBinding.viewPager.offscreenPageLimit = titleList.size
        navigator = CommonNavigator(this@ArticleActivity)
        // Adjust mode spreads the titles evenly across the full indicator width instead of letting
        // it scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)

                val badgeTextSizePagerTitleView =
                    BadgeTextSizePagerTitleView(
                        context,
                        14f,
                        17f
                    )
                // The selected title uses the darker colour, so the active tab stands out.
                badgeTextSizePagerTitleView.setSelectedColor(getColors(R.color.C_333333))
                badgeTextSizePagerTitleView.setNormalColor(getColors(R.color.C_666666))
                // Guards against an index beyond the title list, leaving that title blank instead
                // of throwing.
                if (index < titleList.size) {
                    badgeTextSizePagerTitleView.text = titleList[index]
                }
                // A tap only moves the pager; the page-change listener then updates mCurrentTab,
                // the buttons and the pop-ups.
                badgeTextSizePagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = index }

                // The outer badge view wraps the text view, so a badge can be attached to a tab
                // without changing how the title is drawn.
                badgePagerTitleView.innerPagerTitleView = badgeTextSizePagerTitleView
                return badgePagerTitleView
            }

            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val mIndicator = LinePagerIndicator(context)
                // Exact mode uses the fixed width set below rather than the title's width: 11dp by
                // 2dp, for example 33px by 6px on a density-3 screen.
                mIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                mIndicator.setLineWidth(
                    DensityUtil.dip2px(
                        this@ArticleActivity,
                        11f
                    ).toFloat()
                )
                mIndicator.setLineHeight(
                    DensityUtil.dip2px(
                        this@ArticleActivity,
                        2f
                    ).toFloat()
                )
                mIndicator.setColors(getColors(R.color.C_423BB8))
                return mIndicator
            }

        }
        val indicator = mBinding.tabLayout
        indicator.navigator = navigator
        mFragmentContainerHelper = FragmentContainerHelper(indicator)
        // Tension 1.0 gives a slight overshoot as the indicator slides to the new tab over 300 ms.
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(1.0f))
        mFragmentContainerHelper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                mFragmentContainerHelper.handlePageSelected(position)
                // In the doctor app the settings container shows only on the article tab, while
                // the add button stays visible on both tabs.
                if (BaseBuildConfig.isDoctorApp(this@ArticleActivity)) {
                    if (mCurrentTab == 0) {
                        mBinding.flSetting.visible()
                        mBinding.ivAdd.visible()
                    } else {
                        mBinding.flSetting.gone()
                        mBinding.ivAdd.visible()
                    }
                }
                // Pop-up visibility must follow the tab, since the tips belong to the article page
                // only.
                updateWindowUi()
            }
        })
    }

    fun updateWindowUi() {
        // Skipped while the activity is not resumed; onResume calls this again, so the latest tab
        // is applied then.
        if (!mIsOnResume) {
            return
        }
        // On the video tab the pop-up contents are hidden rather than dismissed, so the same
        // windows reappear on returning to the article tab.
        if (mCurrentTab == 0) {
            if (articleFirstPopWindow?.isShowing == true) {
                articleFirstPopWindow?.contentView?.visible()
            }
            if (articleErrorPopWindow?.isShowing == true) {
                articleErrorPopWindow?.contentView?.visible()
            }
        } else {
            if (articleFirstPopWindow?.isShowing == true) {
                articleFirstPopWindow?.contentView?.gone()
            }
            if (articleErrorPopWindow?.isShowing == true) {
                articleErrorPopWindow?.contentView?.gone()
            }
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
    }

    override fun initData() {
        if (BaseBuildConfig.isDoctorApp(this@ArticleActivity)) {
            showFirstTip()
            showErrorTip()
        }
    }

    fun showErrorTip() {
        // Observed with the activity's lifecycle, so updates stop once the activity is destroyed.
        mViewModel.getDoctorConfigure().observe(this, Observer<Response<DoctorConfigeData>> {
            // handleResponse takes two callbacks here: the first restores the content view, and
            // the second reads the configuration data.
            it.handleResponse(
                {
                    baseRootDelegate.showContent()
                },
                {
                    it.data?.let { data ->
                        if (data.hasErrorTips == true) {
                            // The 500 ms delay is posted on the anchor icon, giving it time to be
                            // laid out before the window attaches to it.
                            mBinding.ivSetting.postDelayed(
                                {
                                    articleErrorPopWindow = ArticleSharePopWindow(
                                        this,
                                        R.layout.article_share_unusual_dialog
                                    )

                                    articleErrorPopWindow?.setBackgroundColor(
                                        getColors(
                                            R.color.transparent
                                        )
                                    )
                                    articleErrorPopWindow?.showPopupWindow(mBinding.ivSetting)
                                    articleErrorPopWindow?.findViewById<ImageView>(R.id.iv_close)
                                        ?.clickDelay {
                                            articleErrorPopWindow?.dismiss()
                                        }
                                    // The error tip takes the anchor's place, so a first tip still
                                    // showing is dismissed without saving its flag and will appear
                                    // again on a later launch.
                                    if (articleFirstPopWindow?.isShowing == true) {
                                        articleFirstPopWindow?.dismiss()
                                    }
                                },
                                500
                            )
                        }
                    }
                },
            )
        })
    }

    fun showFirstTip() {
        // Both flags default to false, so a fresh install shows the first tip and the red dot.
        var hasFirst = DataUtil.getBoolean(
            "HAS_SHOW_ARTICLE_SHARE", false
        )
        var hasDot = DataUtil.getBoolean("HAS_SHOW_ARTICLE_DOT", false)

        // The flag is saved only from the close button, so the first tip returns next time if it
        // goes away any other way.
        if (!hasFirst) {
            mBinding.ivSetting.postDelayed(
                {
                    articleFirstPopWindow = ArticleSharePopWindow(
                        this, R.layout.article_share_first_dialog
                    )

                    articleFirstPopWindow?.setBackgroundColor(getColors(R.color.transparent))
                    articleFirstPopWindow?.showPopupWindow(mBinding.ivSetting)
                    articleFirstPopWindow?.findViewById<ImageView>(R.id.iv_close)?.clickDelay {
                        articleFirstPopWindow?.dismiss()
                        DataUtil.setValue("HAS_SHOW_ARTICLE_SHARE", true)
                    }
                },
                500
            )
        }
        // The dot stays visible until the settings page is opened once.
        if (!hasDot) {
            mBinding.viewDot.visible()
        } else {
            mBinding.viewDot.gone()
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        //新加文章
        mBinding.ivAdd.clickDelay {
            // On the article tab the add button opens the article guide; on the video tab it opens
            // the video upload page, marked as coming from the video source.
            if (mCurrentTab == 0) {
                ARouter.getInstance().build("/app/GuideArticleActivity")
                    .navigation()
            } else {
                val videoFrom = Bundle()
                videoFrom.putString(
                    "PAGE_COME_SOURCE",
                    "PAGE_COME_SOURCE_VIDEO"
                )
                ARouter.getInstance()
                    .build("/video1/ui/VideoUploadPageActivity")
                    .withBundle("router_bundle", videoFrom)
                    .navigation()
                // Recorded after navigation starts, only for the video branch.
                VideoClickEvent.INSTANCE.videoChooseType()

            }
        }

        //设置
        mBinding.ivSetting.clickDelay {
            // Settings opens a web page showing the article share link.
            val articleBundle = Bundle()
            articleBundle.putString(
                "h5_url",
                H5UrlConfig.articleShareLink
            )
            ARouter.getInstance().build("/web/CommWebViewActivity")
                .withBundle("router_bundle", articleBundle)
                .navigation()
            // The flag is written only when the dot is visible, so the first visit clears it for
            // good.
            if (mBinding.viewDot.isVisible()) {
                DataUtil.setValue("HAS_SHOW_ARTICLE_DOT", true)
                mBinding.viewDot.gone()
            }
            // Opening settings also closes the error tip if it is showing.
            if (articleErrorPopWindow != null && articleErrorPopWindow?.isShowing == true) {
                articleErrorPopWindow?.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies tab-based pop-up visibility that updateWindowUi skipped while the activity
        // was paused.
        updateWindowUi()
    }

    override fun onStop() {
        super.onStop()
        // Hides any open soft keyboard when the screen is no longer visible.
        KeyboardUtil.hideSoftInput(this@ArticleActivity)
    }
}
