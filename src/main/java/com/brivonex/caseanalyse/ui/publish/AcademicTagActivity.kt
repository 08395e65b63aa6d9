/*
 * Lets the user pick academic tags: it fetches tags from CaseViewModel for the current search
 * text, shows them as a checkable vertical list, and shows the chosen ones as wrapping chips that
 * can be closed. A selection passed in under "BUNDLE_SELECTED_ACADEMIC" seeds mSelList. A row tap
 * toggles membership, a chip close removes the tag and unchecks rows with the same id, and every
 * fetch re-marks rows whose id is selected. Confirming hands mSelList back under the same key with
 * RESULT_OK. getTagContent needs mCaseViewModel from initViewModel first, or the lateinit access
 * throws.
 */
package com.brivonex.caseanalyse.ui.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.basenet.handleResponse
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.AcademicItemData
import com.brivonex.caseanalyse.databinding.CaseAcademicTagListBinding
import com.brivonex.caseanalyse.net.CaseViewModel
import com.brivonex.caseanalyse.ui.publish.adapter.AcademicSelAdapter
import com.brivonex.caseanalyse.ui.publish.adapter.CheckAcademicAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.keyboard.KeyboardUtil

/**
 * 学科标签
 */
@Route(path = "/case/AcademicTagActivity")
class AcademicTagActivity :
    BaseBindingTitleActivity<CaseAcademicTagListBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mCaseViewModel: CaseViewModel

    /**
     * Backs the result list adapter, so refilling it changes what the list shows once the adapter
     * is notified.
     */
    val mAcademicList = ArrayList<AcademicItemData>()
    lateinit var mAcademicAdapter: CheckAcademicAdapter

    /**
     * Current selection, backing the chip adapter; it is matched to result rows by id, so it can
     * hold tags absent from the latest search.
     */
    val mSelList = ArrayList<AcademicItemData>()
    lateinit var mSelAdapterCase: AcademicSelAdapter

    var mSearchText = ""
    override fun initView() {
        extras?.run {
            getSerializable("BUNDLE_SELECTED_ACADEMIC")?.let {
                // Filled before the chip adapter is built, so incoming tags appear as chips
                // without extra copying.
                mSelList.addAll(it as ArrayList<AcademicItemData>)
            }
        }
        baseRootDelegate.titleBar?.run {
            setTitle("标签")
        }

        mBinding.rvAcademic.layoutManager = LinearLayoutManager(this)
        mAcademicAdapter = CheckAcademicAdapter(
            R.layout.case_user_item_disease,
            mAcademicList
        )
        mBinding.rvAcademic.adapter = mAcademicAdapter

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        mBinding.rvSelDisease.layoutManager = flexboxLayoutManager
        mSelAdapterCase = AcademicSelAdapter(
            R.layout.case_tag_layout,
            mSelList
        )
        mBinding.rvSelDisease.adapter = mSelAdapterCase
    }

    override fun initViewModel() {
        mCaseViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
    }

    override fun initData() {
        getTagContent(mSearchText)
    }

    override fun initListener() {
        clickDelay(mBinding.tvEnsure) {
            val intent = Intent()
            // Returns the whole selection, including tags outside the current search results.
            intent.putExtra("BUNDLE_SELECTED_ACADEMIC", mSelList)
            setResult(RESULT_OK, intent)
            finish()
        }


        clickDelay(mBinding.tvSearch) {
            mSearchText = getTrimText(mBinding.etSearch)
            KeyboardUtil.hideSoftInput(this)
            getTagContent(mSearchText)
        }
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchText = getTrimText(mBinding.etSearch)
                KeyboardUtil.hideSoftInput(this)
                getTagContent(mSearchText)
            }
            // Returning false leaves the editor action to the default handling after the search
            // runs.
            false
        }
        // The row's checked flag and its membership in mSelList are flipped together so the two
        // lists stay consistent.
        mAcademicAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAcademicList[position]
            if (item.checked) {
                mSelList.remove(item)
                item.checked = false
            } else {
                mSelList.add(item)
                item.checked = true
            }
            mAcademicAdapter.notifyItemChanged(position)
            updateUiBySelectedChange()
        }

        mSelAdapterCase.addChildClickViewIds(R.id.iv_tag_close)
        mSelAdapterCase.setOnItemChildClickListener { adapter, view, position ->
            if (mSelList.size <= position) return@setOnItemChildClickListener

            val item = mSelList[position]
            mSelList.remove(item)
            mSelAdapterCase.notifyDataSetChanged()

            // Compares ids rather than objects because the selection may hold tags from the bundle
            // or from an earlier search; every matching row is unchecked, not just the first.
            for (index in 0 until mAcademicList.size) {
                if (item.id == mAcademicList[index].id) {
                    mAcademicList[index].checked = false
                    mAcademicAdapter.notifyItemChanged(index)
                }
            }

            updateUiBySelectedChange()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUiBySelectedChange() {
        // The chip area is hidden when nothing is selected, while the label still updates, for
        // example "已选标签(0)" or, with two tags, "已选标签(2)".
        if (mSelList.size > 0) {
            mBinding.rvSelDisease.visible()
            mSelAdapterCase.notifyDataSetChanged()
        } else {
            mBinding.rvSelDisease.gone()
        }
        mBinding.tvSel.text = "已选标签(${mSelList.size})"
    }

    fun getTagContent(keyWords: String) {
        // Each call observes the LiveData returned for this keyword, with the activity as
        // lifecycle owner.
        val academicLabels = mCaseViewModel.getAcademicLabels(keyWords)
        academicLabels.observe(this) { response ->
            handleResponse(
                response,
                {
                    baseRootDelegate.showContent()
                },
                {
                    // Clearing first means null data leaves the list empty, but only a non-null
                    // empty list sets the empty view.
                    mAcademicList.clear()

                    response.data?.let {
                        if (it.isEmpty()) {
                            mAcademicAdapter.data.clear()
                            mAcademicAdapter.notifyDataSetChanged()
                            mAcademicAdapter.setEmptyView(R.layout.commlib_net_empty)
                        } else {
                            mAcademicList.addAll(it)
                        }
                    }

                    // 选中状态更新
                    mSelList.forEach { item ->
                        for (i in 0 until mAcademicList.size) {
                            if (mAcademicList[i].id == item.id) {
                                mAcademicList[i].checked = true
                            }
                        }
                    }

                    mAcademicAdapter.notifyDataSetChanged()
                    // Refreshes the chips and count, which also shows chips for tags seeded from
                    // the bundle.
                    updateUiBySelectedChange()
                },
                {
                    // On failure the error state is shown with the response status; the list keeps
                    // its earlier rows.
                    baseRootDelegate.showError(response.status)
                })
        }
    }
    override fun supportNetLayout(): Boolean {
        return true
    }
}
