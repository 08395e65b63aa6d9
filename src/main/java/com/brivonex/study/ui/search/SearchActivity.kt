/*
 * A search screen that shows earlier queries as wrapping chips and three tabbed result pages
 * (news, live, course) whose fragments come from router paths. initView builds the history list,
 * the fragments, the pager and the tab strip, and initListener then wires the search box, the
 * history chips, the clear button and cancel. A search from the keyboard's search key or a chip
 * hides the keyboard and saves the query. It then puts the keyword into each fragment's arguments,
 * posts a SearchTabEvent and swaps the history panel for the results. History is stored in
 * preferences as one comma-joined string, newest first, at most eight entries.
 */
package com.brivonex.study.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.widget.TextSizePagerTitleView
import com.brivonex.commres.clickDelay
import com.brivonex.statistics.sensors.TrackHelper
import com.brivonex.database.prefs.PrefsHelper
import com.brivonex.study.R
import com.brivonex.study.databinding.NewsActivitySearchNewsBinding
import com.brivonex.study.ui.search.adapter.SearchHistoryAdapter
import com.brivonex.study_export.event.SearchTabEvent
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.toast.comm.ToastUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus

@Route(path = "/study/SearchActivity", extras = 199)
@NBSInstrumented
class SearchActivity : BaseBindingTitleActivity<NewsActivitySearchNewsBinding>() {
    /**
     * Drives the tab strip's selection animation. It is assigned in initView, and page changes are
     * forwarded to it.
     */
    private lateinit var mFragmentContainerHelper: FragmentContainerHelper
    /**
     * Index of the selected pager page, updated in onPageSelected.
     */
    private var mCurrentTab = 0
    /**
     * Set once by trackSearchEvent and never reset while the activity lives.
     */
    private var mHasSearch = false
    /**
     * The order here must match the titles in initView, because the pager pairs fragments and
     * titles by index.
     */
    private val mFragmentsList = mutableListOf<LazyFragment>()

    //搜索历史
    private var mSearchHistoryList = arrayListOf<String>()
    /**
     * Holds the same list object as mSearchHistoryList, so that list is changed in place and the
     * adapter is then notified.
     */
    private lateinit var mSearchHistoryAdapter: SearchHistoryAdapter

    /**
     * Each route returns a fragment instance. The `as LazyFragment` cast throws if a route yields
     * null or another type.
     */
    private fun initFragments() {
        val newsFragment = ARouter.getInstance().build("/study/SearchNewsFragment").navigation() as LazyFragment
        val lvFragment = ARouter.getInstance().build("/live/SearchLiveFragment").navigation() as LazyFragment
        val courseFragment = ARouter.getInstance().build("/course/SearchCourseFragment").navigation() as LazyFragment
        mFragmentsList.add(newsFragment)
        mFragmentsList.add(lvFragment)
        mFragmentsList.add(courseFragment)
    }

    private fun initHistoryView() {
        mSearchHistoryList = loadSearchHistory()

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        mBinding.rvHistory.layoutManager = flexboxLayoutManager
        // WRAP lets the history chips flow onto further rows instead of one long line.
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP

        mSearchHistoryAdapter = SearchHistoryAdapter(R.layout.news_item_search_history, mSearchHistoryList)
        mBinding.rvHistory.adapter = mSearchHistoryAdapter

        updateHistoryVisibility()
    }

    /**
     * Appends stored entries to the existing mSearchHistoryList, skipping blanks and duplicates,
     * and returns that same list object. For example, "a,b,a," splits to ["a","b","a",""], the
     * filter drops "", and the list gains "a" and "b". Because it appends, callers clear the list
     * first.
     */
    private fun loadSearchHistory(): ArrayList<String> {
        val historyString = PrefsHelper.getString("search_history", "")
        if (historyString.isNotEmpty()) {
            val historyArray = historyString.split(",")
            val newHistory = historyArray.filter { it.isNotEmpty() }
            newHistory.forEach {
                if (!mSearchHistoryList.contains(it)) {
                    mSearchHistoryList.add(it)
                }
            }
        }
        return mSearchHistoryList
    }

    /**
     * A comma would split the entry when read back, so such queries and empty ones are not saved.
     */
    private fun saveSearchHistory(searchText: String) {
        if (searchText.isEmpty() || searchText.contains(",")) return

        val historyString = PrefsHelper.getString("search_history", "")
        if (historyString.isNotEmpty()) {
            val historyArray = historyString.split(",").toTypedArray().toMutableList()
            if (historyArray.isNotEmpty()) {
                // Removes only the first element that equals the query or is empty, then stops.
                // The stored string always ends with a comma, so its split ends with "". For
                // example, "b," gives ["b",""]; saving "c" removes "", prepends "c" and writes
                // "c,b,". Saving "b" over "b,a," removes "b" instead and writes "b,a,".
                for (x in historyArray.indices) {
                    if (searchText == historyArray[x] || historyArray[x].isEmpty()) {
                        historyArray.removeAt(x)
                        break
                    }
                }
                historyArray.add(0, searchText)
                // At most one entry was added, so dropping the last one keeps the list at eight or
                // fewer, losing the oldest query.
                if (historyArray.size > 8) {
                    historyArray.removeAt(historyArray.size - 1)
                }
                val historyBuilder = StringBuilder()
                // Empty elements are skipped, and each kept entry gets a trailing comma,
                // preserving the format loadSearchHistory reads.
                for (x in historyArray.indices) {
                    if (historyArray[x].isNotEmpty()) {
                        historyBuilder.append(historyArray[x] + ",")
                    }
                }
                PrefsHelper.setString("search_history", historyBuilder.toString())
            }
        } else {
            // With nothing stored yet, the first entry is written in the same trailing-comma
            // format.
            PrefsHelper.setString("search_history", "$searchText,")
        }
    }

    /**
     * Uses mSearchHistoryAdapter, so initHistoryView must already have run. Otherwise the lateinit
     * access throws.
     */
    override fun initListener() {
        mBinding.tvCancel.clickDelay {
            KeyboardUtil.hideKeyboard(mBinding.etSearch)
            finish()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires only when the box becomes empty while the history panel is hidden, that
                // is, after a search. Results are hidden and history is reloaded from preferences
                // so the query just saved appears. If no history exists, both panels stay hidden.
                if (s != null && s.isEmpty() && mBinding.clHistorySearch.visibility == View.GONE) {
                    mBinding.llSearchResult.visibility = View.GONE

                    if (mSearchHistoryList.size > 0) mSearchHistoryList.clear()
                    mSearchHistoryList = loadSearchHistory()
                    mSearchHistoryAdapter.notifyDataSetChanged()

                    updateHistoryVisibility()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Every path returns false, so the action is reported as not consumed. An empty or
                // blank query only shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKeyword = mBinding.etSearch.text.toString().trim()
                    if (searchKeyword.isEmpty()) {
                        ToastUtils.show(getString(R.string.comm_search_empty_hint))
                        return false
                    }
                    trackSearchEvent(searchKeyword, "自定义")
                    search(searchKeyword)
                }
                return false
            }
        })

        mBinding.ivClear.clickDelay {
            // Clears the stored history as well as the in-memory list shared with the adapter. The
            // panel is then hidden because the list is empty.
            PrefsHelper.setString("search_history", null)
            if (mSearchHistoryList.size > 0) mSearchHistoryList.clear()
            updateHistoryVisibility()
            mSearchHistoryAdapter.notifyDataSetChanged()
        }

        mSearchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val keyword = adapter.getItem(position) as String
            // Filling the box with a non-empty keyword does not meet the empty-text condition in
            // onTextChanged, so history is not reloaded. The cursor is placed at the end of the
            // text.
            mBinding.etSearch.setText(keyword)
            mBinding.etSearch.setSelection(keyword.length)
            trackSearchEvent(keyword, "历史记录")
            search(keyword)
        }
    }

    /**
     * Both callers pass the trimmed box text, so the keyword written into each bundle equals
     * searchText. Each fragment gets a fresh bundle that replaces its arguments.
     */
    private fun search(searchText: String) {
        KeyboardUtil.hideKeyboard(mBinding.etSearch)
        saveSearchHistory(searchText)
        mFragmentsList.forEach {
            val bundle = Bundle()
            bundle.putString("search_keyword", mBinding.etSearch.text.toString().trim())
            it.arguments = bundle
        }
        EventBus.getDefault().post(SearchTabEvent(null, searchText))
        mBinding.clHistorySearch.visibility = View.GONE
        mBinding.llSearchResult.visibility = View.VISIBLE
    }

    private fun trackSearchEvent(text: String, searchType: String) {
        // the first search is reported from the search page, later ones from the result page
        val pageType = if (!mHasSearch) {
            mHasSearch = true
            "搜索页"
        } else {
            "搜索结果页"
        }

        // searchType tells whether the query was typed or taken from a history chip, matching the
        // two callers.
        TrackHelper.trackSearch(text, searchType, pageType)
    }

    /**
     * The history panel is shown only when at least one entry exists.
     */
    private fun updateHistoryVisibility() {
        mBinding.clHistorySearch.visibility = if (mSearchHistoryList.size == 0) View.GONE else View.VISIBLE
    }

    override fun initView() {

        // The base title bar is hidden, and the search layout supplies its own header.
        baseRootDelegate.titleBar?.apply {
            visibility = View.GONE
            setTitle(getString(R.string.news_title_search_detail))
        }

        // Must run before initListener, which registers a click listener on the adapter created
        // here.
        initHistoryView()
        val mTitles = arrayListOf<String>("资讯", " 直播", "课程")
        initFragments()
        mBinding.viewPager.adapter = FragmentLazyPagerAdapter(supportFragmentManager, mFragmentsList, mTitles)
        // A limit equal to the page count, 3, keeps every page alive when switching tabs.
        mBinding.viewPager.offscreenPageLimit = mTitles.size
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Text sizes for unselected and selected tabs.
                val titleNormalSize = 15
                val titleSelectSize = 19
                val simplePagerTitleView: TextSizePagerTitleView =
                    TextSizePagerTitleView(context, titleNormalSize, titleSelectSize)
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@SearchActivity, R.color.C_999999)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@SearchActivity, R.color.C_333333)
                // Guards against an index beyond the titles, although getCount already returns
                // mTitles.size.
                if (index < mTitles.size) {
                    simplePagerTitleView.text = mTitles[index]
                }
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View) {
                        // The instrumentation enter and exit calls bracket the tab click that
                        // switches the pager page.
                        NBSActionInstrumentation.onClickEventEnter(view, this)
                        mBinding.viewPager.currentItem = index
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        NBSActionInstrumentation.onClickEventExit()
                    }
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // Returning null means no indicator is drawn under the tabs; only the title size
                // and color mark the selection.
                return null
            }

            override fun getCount(): Int {
                return mTitles.size
            }
        }
        mBinding.tabLayout.navigator = commonNavigator
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        // Page selections forwarded to the helper animate with an overshoot curve over 300 ms.
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                mCurrentTab = position
                // Keeps the tab strip in sync when the page changes by swipe, not only by tab
                // click.
                mFragmentContainerHelper.handlePageSelected(position)
                NBSActionInstrumentation.onPageSelectedExit()
            }
        })
        // The box is focused and the keyboard raised when the screen opens, ready for typing.
        mBinding.etSearch.requestFocus()
        mBinding.etSearch.isFocusableInTouchMode = true
        KeyboardUtil.showKeyboard(mBinding.etSearch, this)
    }

    override fun initData() {
    }

    override fun initViewModel() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    lateinit var traceUnit: NBSTraceUnit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base setup, including initView, is timed,
        // and the end marker follows it.
        NBSTraceEngine.startTracing(SearchActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, SearchActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override wraps its super call between the matching begin and end
        // instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(SearchActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SearchActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The monitor is told about start and stop before the super calls run.
        NBSApplicationStateMonitor.getInstance().activityStarted(SearchActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SearchActivity::class.java.name)
        super.onStop()
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
