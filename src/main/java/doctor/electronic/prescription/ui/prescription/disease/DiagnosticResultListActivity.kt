/*
 * Lets the user pick diagnoses from a paged disease list or a paged keyword search, and returns
 * the picked set to the caller. Both lists load through PrescriptionViewModel.getSicknessList,
 * with an empty keyword for the full list, and append pages when the refresh layout asks for more.
 * Whether rvList is visible decides which list is live for load-more and retry. The picks live in
 * mResultList, which all three adapters share: clicking a list or search row toggles it, and
 * clicking a chip in the flex-wrapped result strip removes it. Each change refreshes the strip
 * height and the confirm button, typing triggers searches through a 500 ms debounce timer, and
 * confirming sends mResultList back under "bundle_disease_list".
 */
package doctor.electronic.prescription.ui.prescription.disease

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.DensityUtil
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.SicknessListItemData
import doctor.electronic.prescription.databinding.PrescriptionActivityDiagnosticResultBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription.ui.prescription.DiseaseSelectAdapter
import kotlin.jvm.JvmField
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 诊断结果列表
 */
@Route(extras = 100, path = "/prescription/DiagnosticResultListActivity")
class DiagnosticResultListActivity : BaseBindingTitleActivity<PrescriptionActivityDiagnosticResultBinding>() {

    /**
     * Holds the "router_bundle" extra; initView reads the previously chosen diagnoses from it
     * under "bundle_disease_list".
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mViewModel: PrescriptionViewModel

    lateinit var mTimer: CountDownTimer

    /**
     * Rows of the full disease list, grown page by page by initData.
     */
    val mSicknessList = CopyOnWriteArrayList<SicknessListItemData>()
    /**
     * Rows of the current keyword search, grown page by page by searchContent.
     */
    val mSearchList = CopyOnWriteArrayList<SicknessListItemData>()
    /**
     * The chosen diagnoses, shown by the result strip and passed to the other two adapters through
     * setSelectResultList. Being copy-on-write, it lets the click handlers remove items while
     * iterating it.
     */
    val mResultList = CopyOnWriteArrayList<SicknessListItemData>()
    lateinit var mResultAdapter: DiseaseSelectAdapter
    lateinit var mSicknessAdapter: DiseaseListAdapter
    lateinit var mSearchAdapter: DiseaseListAdapter

    /**
     * Page to request next for the full list; -1 once a response has no further page, which stops
     * afterTextChanged from clearing the no-more-data footer.
     */
    var mNextPageNum = 1  //下一页页码
    /**
     * Page to request next for the search; reset to 1 on every new search and never set to -1.
     */
    var mNextPageNumSearch = 1  //下一页页码

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initView() {
        baseRootDelegate.getTitleBar()?.setTitle("诊断结果")
        // Retry reloads the list that is showing from page 1: the full list when rvList is
        // visible, otherwise the search results.
        baseRootDelegate.setNetRetryClick {
            if (mBinding.rvList.visibility == View.VISIBLE) {
                baseRootDelegate.showLoading()
                mNextPageNum = 1
                initData()
            } else {
                baseRootDelegate.showLoading()
                mNextPageNumSearch = 1
                searchContent()
            }
        }

        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // Load-more picks the list the same way and requests its stored next page.
        mBinding.refreshLayout.setOnLoadMoreListener {
            if (mBinding.rvList.visibility == View.VISIBLE) {//列表列表
                initData()
            } else {//搜索结果
                searchContent()
            }
        }

        // A wrapping flex layout lets the chips flow over several rows; dynamicChangeRvResultUi
        // estimates that row count to size the strip.
        val manager = FlexboxLayoutManager(this)//层叠管理器
        manager.flexWrap = FlexWrap.WRAP
        mBinding.rvResult.layoutManager = manager

        mResultAdapter =
            DiseaseSelectAdapter(R.layout.prescription_item_disease_select, mResultList)
        mBinding.rvResult.adapter = mResultAdapter

        mSearchAdapter = DiseaseListAdapter(R.layout.prescription_item_disease, mSearchList)
        mBinding.rvSearch.adapter = mSearchAdapter

        mSicknessAdapter = DiseaseListAdapter(R.layout.prescription_item_disease, mSicknessList)
        mBinding.rvList.adapter = mSicknessAdapter


        // A selection passed in by the caller is restored before any list loads, so the chips,
        // count and enabled confirm button show from the start.
        val selectList = extras?.getSerializable("bundle_disease_list") as ArrayList<SicknessListItemData>?

        if (!selectList.isNullOrEmpty()) {
            mResultList.addAll(selectList)
            dynamicChangeRvResultUi()
        }

        showNextButtonStatus()

        // Debounce: onTextChanged cancels the timer and afterTextChanged restarts it, so only the
        // last edit's 500 ms countdown reaches onFinish and starts a page-1 search.
        mTimer = object : CountDownTimer(500, 500) {
            override fun onTick(l: Long) {}

            override fun onFinish() {
                mNextPageNumSearch = 1
                searchContent()
            }
        }
    }

    /**
     * Loads one page of the full list with an empty keyword. Page 1 replaces the rows and later
     * pages append. A non-empty page with no next page sets mNextPageNum to -1 and shows
     * no-more-data.
     */
    override fun initData() {
        mViewModel.getSicknessList("", mNextPageNum).observe(this) {
            it.handleResponse({
                getBaseRootDelegate().showContent()
            }, {
                if (mNextPageNum == 1) {
                    mSicknessList.clear()
                }

                if (it.data != null && !it.data?.rows.isNullOrEmpty()) {//数据不空

                    if (it.data!!.hasNext()) {
                        mBinding.refreshLayout.finishLoadMore()
                        //下一页页码
                        it.data?.let { page ->
                            mNextPageNum = page.nextPageNum
                        }
                    } else {
                        mNextPageNum = -1
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    it.data!!.rows?.let { list ->
                        if (!mResultList.isNullOrEmpty()) {
                            // The selection reaches the adapter before the new rows are added and
                            // set, so the new page is drawn against the current choices.
                            mSicknessAdapter.setSelectResultList(mResultList)
                        }
                        mSicknessList.addAll(list)
                    }

                    mSicknessAdapter.setNewData(mSicknessList)
                } else {
                    // An empty first page shows the empty layout; an empty later page ends paging
                    // instead.
                    if (mNextPageNum == 1) {
                        mSicknessAdapter.data.clear()
                        mSicknessAdapter.notifyDataSetChanged()
                        mSicknessAdapter.setEmptyView(R.layout.commlib_net_empty)
                    } else {
                        mNextPageNum = -1
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }, {
                getBaseRootDelegate().showError()
            })
        }
    }

    override fun initListener() {
        mSicknessAdapter.setOnItemClickListener { adapter, view, position ->
            sicknessListItemClick(position)
        }

        mResultAdapter.setOnItemClickListener { adapter, view, position ->
            resultItemClick(position)
        }

        mSearchAdapter.setOnItemClickListener { adapter, view, position ->
            searchItemClick(position)
        }

        mBinding.tvSearch.clickDelay {
            KeyboardUtil.hideSoftInput(mBinding.etSearch)
            mNextPageNumSearch = 1
            searchContent()
        }

        // Returns the picks under the same key that initView reads, so passing this result back in
        // restores them. The button is enabled only while mResultList is non-empty.
        mBinding.tvSureResult.clickDelay {
            val intent = Intent()
            intent.putExtra("bundle_disease_list", mResultList)
            setResult(RESULT_OK, intent)
            finish()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mTimer.cancel()
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the box switches back to the full list, and its no-more-data footer is
                // reset only if that list still has pages.
                if (getTrimText(mBinding.etSearch).isEmpty()) {
                    if (mNextPageNum != -1)
                        mBinding.refreshLayout.setNoMoreData(false)
                    mBinding.rvList.visible()
                    mBinding.rvSearch.gone()

                    KeyboardUtil.hideSoftInput(mBinding.etSearch)
                } else {
                    mTimer.start()
                }
            }
        })

        // The keyboard's search action searches at once from page 1 and consumes the event; other
        // actions return false.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideSoftInput(mBinding.etSearch)
                mNextPageNumSearch = 1
                searchContent()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Toggles a search row. If the row was selected, every pick with the same name is removed;
     * otherwise the row is appended. Matching goes by name, so a copy picked from the full list or
     * restored from the bundle is removed too. Removing inside the loop works because the
     * copy-on-write iterator walks a snapshot. All three adapters are then reset so both lists and
     * the strip agree.
     */
    fun searchItemClick(position: Int) {
        val data = mSearchList[position]

        if (data.hasSelect) {
            val iterator = mResultList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.name.equals(data.name)) {
                    mResultList.remove(item)
                }
            }
        } else {
            mResultList.add(data)
        }

        mSearchList[position].hasSelect = !data.hasSelect

        showNextButtonStatus()
        mSearchAdapter.setSelectResultList(mResultList)
        mSicknessAdapter.setSelectResultList(mResultList)
        dynamicChangeRvResultUi()

        mSicknessAdapter.setNewData(mSicknessList)
        mResultAdapter.setNewData(mResultList)
        mSearchAdapter.setNewData(mSearchList)
    }

    /**
     * Same toggle as searchItemClick, driven by a row of the full list.
     */
    fun sicknessListItemClick(position: Int) {
        val data = mSicknessList[position]

        if (data.hasSelect) {
            val iterator = mResultList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.name.equals(data.name)) {
                    mResultList.remove(item)
                }
            }
        } else {
            mResultList.add(data)
        }

        mSicknessList[position].hasSelect = !data.hasSelect

        showNextButtonStatus()
        mSearchAdapter.setSelectResultList(mResultList)
        mSicknessAdapter.setSelectResultList(mResultList)
        dynamicChangeRvResultUi()

        mSicknessAdapter.setNewData(mSicknessList)
        mResultAdapter.setNewData(mResultList)
        mSearchAdapter.setNewData(mSearchList)
    }

    /**
     * Removes a chip by its index in mResultList, then refreshes the button, strip height and all
     * three adapters.
     */
    fun resultItemClick(position: Int) {
        mResultList.removeAt(position)

        showNextButtonStatus()
        mSearchAdapter.setSelectResultList(mResultList)
        mSicknessAdapter.setSelectResultList(mResultList)
        dynamicChangeRvResultUi()
        mSicknessAdapter.setNewData(mSicknessList)
        mResultAdapter.setNewData(mResultList)
        mSearchAdapter.setNewData(mSearchList)
    }

    fun showNextButtonStatus() {
        mBinding.tvSureResult.setEnabled(!mResultList.isNullOrEmpty())
    }

    /**
     * Sets the count title, estimates how many flex rows the chips need and sizes rvResult from
     * that: 51 per row, capped at 3 rows, plus 15 of bottom room when more rows exist, or 0 when
     * nothing is picked.
     */
    @SuppressLint("SetTextI18n")
    fun dynamicChangeRvResultUi() {
        mBinding.tvResult.setText("诊断结果（${mResultList.size}）")

        //屏幕宽度（减去左右边距）
        val screenWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this,30)

        val params = mBinding.rvResult.layoutParams
        if (mResultList.size > 0) {

            var count = 0 //已用宽度
            var lines = 1 //行数
            var temp = 0
            for (i in 0 until mResultList.size) {

                // Estimated chip width in dp: 12 per character plus 36 fixed; a four-character
                // name gives 4*12+24+12 = 84.
                val len = mResultList[i].name.length * 12 + 24 + 12

                val pxLen = DensityUtil.dp2px(this, len)

                // temp carries the width of the chip that overflowed into the next row. With 330
                // usable units and 84-wide chips, count runs 84, 168, 252, then 336 ≥ 330: row 2
                // starts with count 0 and temp 84, and the fifth chip makes count 84+84 = 168.
                count += temp + pxLen

                if (count >= screenWidth) {
                    lines++
                    count = 0
                    temp = pxLen
                } else {
                    temp = 0
                }
            }
            XLog.d("lines: $lines")
            val itemHeight = DensityUtil.dp2px(this, 51)
            var padding = 0
            // 最多显示三行，超出时追加底部留白
            if (lines >= 3) {
                if (lines > 3) {
                    padding = DensityUtil.dp2px(this, 15)
                }
                lines = 3
            }
            params.height = itemHeight * lines + padding
        } else {
            params.height = 0
        }

        mBinding.rvResult.layoutParams = params
    }

    /**
     * 搜索内容
     */
    fun searchContent() {
        // Searches for the trimmed text at page mNextPageNumSearch; empty text only shows a toast.
        val trimText = getTrimText(mBinding.etSearch)
        if (trimText.isEmpty()) {
            showToast("搜索内容不能为空")
        } else {
            mViewModel.getSicknessList(trimText, mNextPageNumSearch).observe(this) {
                it.handleResponse({
                    getBaseRootDelegate().showContent()
                }, {
                    // Each successful response shows the search results, which makes later retry
                    // and load-more target the search.
                    mBinding.rvList.gone()
                    mBinding.rvSearch.visible()

                    if (mNextPageNumSearch == 1) {
                        mSearchList.clear()
                    }

                    // Paging works as in initData, except that the page number never becomes -1
                    // and an empty first page also marks no more data.
                    if (it.data != null && !it.data?.rows.isNullOrEmpty()) {//数据不空

                        if (it.data!!.hasNext()) {
                            mBinding.refreshLayout.finishLoadMore()
                            //下一页页码
                            it.data?.let { page ->
                                mNextPageNumSearch = page.nextPageNum
                            }
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        it.data!!.rows?.let { list ->
                            if (!mResultList.isNullOrEmpty()) {
                                mSearchAdapter.setSelectResultList(mResultList)
                            }
                            mSearchList.addAll(list)
                        }

                        mSearchAdapter.setNewData(mSearchList)
                    } else {
                        if (mNextPageNumSearch == 1) {
                            mSearchAdapter.data.clear()
                            mSearchAdapter.notifyDataSetChanged()
                            mSearchAdapter.setEmptyView(R.layout.commlib_net_empty)
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }, {
                    getBaseRootDelegate().showError()
                })
            }
        }
    }

    /**
     * Hides the keyboard whenever the screen stops, including after confirm finishes it.
     */
    override fun onStop() {
        super.onStop()
        KeyboardUtil.hideSoftInput(mBinding.etSearch)
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
