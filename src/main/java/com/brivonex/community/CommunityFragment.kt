/*
 * Shows community content as a tab strip above a ViewPager with one page per subject. lazyInit
 * reads the login data from LoginService. If its identity or subject flags are unknown, it asks
 * the server through CommunityViewModel.checkSubject and writes the returned flags back. It then
 * loads the subscribed subject list only when neither flag is false. initNewsData copies that list
 * into mSubjectList and mTagIdList, then builds the pager adapter and a CommonNavigator whose
 * titles read mSubjectList. Loading, content and error states go through baseRootDelegate.
 */
package com.brivonex.community

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.widget.TextSizePagerTitleView
import com.brivonex.community.data.SubjectItemData
import com.brivonex.community.databinding.CommunityFragmentBinding
import com.brivonex.community.net.CommunityViewModel
import com.brivonex.community.tab.CommunitySubjectAdapter
import com.brivonex.login_export.service.LoginService
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommunityFragment : BaseBindingTitleFragment<CommunityFragmentBinding>() {
    /**
     * Looked up through ARouter in initView. While it is null, checkData sees no login data and
     * goes to the server check.
     */
    var mLoginService: LoginService? = null

    var mViewModel: CommunityViewModel? = null

    /**
     * Shared by the pager adapter and the title navigator. checkData also treats an empty list as
     * "not loaded yet", so a retry reloads only when no subjects are present.
     */
    var mSubjectList = ArrayList<SubjectItemData>()
    /**
     * Holds the ids of mSubjectList in the same order. Rebuilt together with it in updateTabList.
     */
    var mTagIdList = ArrayList<Int>()
    var mCommunitySubjectAdapter: CommunitySubjectAdapter? = null

    lateinit var mCommonNavigatorAdapter: CommonNavigatorAdapter

    /**
     * Updated from onPageSelected and starts at the first page.
     */
    var mSelectedTabPosition = 0

    override fun initView() {
        mLoginService =
                ARouter.getInstance().navigation(LoginService::class.java)
        baseRootDelegate.let { rootDelegate ->
            rootDelegate.getTitleBar()?.let {
                it.visibility = View.GONE
                it.setTitle(getString(R.string.community_news_title))
            }
            // Retry shows the loading state and reruns lazyInit, which repeats the login check and
            // loads again only if no subjects are held yet.
            rootDelegate.setNetRetryClick {
                rootDelegate.showLoading()
                lazyInit()
            }
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(
                CommunityViewModel::class.java
        )
    }

    override fun lazyInit() {
        checkData()
    }

    override fun initListener() {
    }

    fun checkData() {
        val loginData = mLoginService?.getLoginData()
        // Any unknown flag sends control to the server check. Even with subjects already loaded,
        // this path returns here and never reaches the direct load below.
        if (loginData == null || loginData.hasSelectIdentity == null || loginData.hasSelectSubject == null) {
            if (mSubjectList.isEmpty()) {
                checkSubject()
            }
            return
        }
        // Both flags true loads subjects straight away. If either is false, nothing is requested
        // and the view state is left as it is.
        if (loginData.hasSelectIdentity!! && loginData.hasSelectSubject!!) {
            if (mSubjectList.isEmpty()) {
                initNewsData()
            }
        }
    }

    fun checkSubject() {
        val loginData = mLoginService?.getLoginData()
        mViewModel?.checkSubject()?.observe(this, Observer {
            it.handleResponse({
                baseRootDelegate.showContent()
            }, onSuccess@{
                // A success with no data ends here without building tabs.
                val subjectData = it.data ?: return@onSuccess
                // Only flags the server actually returned overwrite the stored ones. A null from
                // the server keeps the local value.
                loginData?.let { login ->
                    if (subjectData.hasSelectIdentity != null) {
                        login.hasSelectIdentity = subjectData.hasSelectIdentity
                    }
                    if (subjectData.hasSelectSubject != null) {
                        login.hasSelectSubject = subjectData.hasSelectSubject
                    }
                }
                mLoginService?.updateLoginData(loginData)
                // A flag of false stops before loading subjects, while null counts as allowed. For
                // example, identity false with subject true builds no tabs.
                if (subjectData.hasSelectIdentity != null && !subjectData.hasSelectIdentity!!) {
                    return@onSuccess
                }
                if (subjectData.hasSelectSubject != null && !subjectData.hasSelectSubject!!) {
                    return@onSuccess
                }
                //初始化社区数据
                initNewsData()
            }, {
                baseRootDelegate.showError()
            })
        })
    }

    fun initNewsData() {
        mViewModel?.getSubjectList()?.observe(this, Observer {
            it.handleResponse({
                baseRootDelegate.showContent()
            }, {
                // A null subscribed list leaves both lists empty, so the navigator reports zero
                // titles.
                updateTabList(it.data?.userTagSubscribedList)
                initTabAndViewPager()
            }, {
                baseRootDelegate.showError(it.status)
            })
        })
    }

    fun updateTabList(subjectList: ArrayList<SubjectItemData>?) {
        mTagIdList.clear()
        mSubjectList.clear()
        if (subjectList != null) {
            mSubjectList.addAll(subjectList)
        }
        if (subjectList != null && subjectList.isNotEmpty()) {
            subjectList.forEach {
                mTagIdList.add(it.id)
            }
        }
    }

    fun initTabAndViewPager() {
        mCommunitySubjectAdapter = CommunitySubjectAdapter(childFragmentManager, mSubjectList)
        mBinding.viewPager.adapter = mCommunitySubjectAdapter
        // Keeps every subject page alive instead of destroying off-screen ones. With five
        // subjects, all five pages stay attached.
        mBinding.viewPager.offscreenPageLimit = mSubjectList.size
        val commonNavigator = CommonNavigator(context)
        mCommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val titleView = TextSizePagerTitleView(context, 15, 19)
                titleView.normalColor = getColors(R.color.C_666666)
                titleView.selectedColor = getColors(R.color.C_000000)
                // Guards against the navigator asking for an index past the current list.
                if (i < mSubjectList.size) {
                    titleView.text = mSubjectList[i].name
                }
                titleView.setOnClickListener {
                    // Selecting by click goes through the pager, so the page listener below
                    // updates the tab strip the same way a swipe does.
                    mBinding.viewPager.currentItem = i

                }
                return titleView
            }

            override fun getCount(): Int {
                return mSubjectList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
        commonNavigator.adapter = mCommonNavigatorAdapter
        mBinding.tabLayout.navigator = commonNavigator
        // Animates the tab strip's selection change over 300 ms with an overshoot of 2.0, driven
        // by handlePageSelected.
        val fragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                fragmentContainerHelper.handlePageSelected(i)
                mSelectedTabPosition = i
            }
        })

    }


    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * The immersion bar is reapplied on resume and after configuration changes, so the status bar
     * style stays in effect when returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        initImmersionBar(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initImmersionBar(true)
    }
}
