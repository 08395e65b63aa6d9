/*
 * Lets the user pick up to a maximum number of tags from a paged, searchable list loaded for one
 * department, then hands the chosen tags back to the caller as the activity result. initView reads
 * the route extras and binds two lists that share their backing data with mDiseaseList and
 * mSelList; initData loads the first page, search resets to page one and load-more asks for
 * mNextPageNum. Every response goes through updateDataList, which replaces or appends rows,
 * re-checks rows whose tagId is already selected and refreshes the counter. Tapping a row toggles
 * it in mSelList, closing a chip removes it and unchecks matching rows, and confirm returns
 * mSelList.
 */
package com.brivonex.caseanalyse.ui.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.databinding.CaseTagActivityBinding
import com.brivonex.caseanalyse.net.CaseViewModel
import com.brivonex.caseanalyse.ui.publish.adapter.CaseCheckDiseaseAdapter
import com.brivonex.caseanalyse.ui.publish.adapter.CaseDiseaseSelAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.data.BaseListData
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.keyboard.KeyboardUtil

/**
 * @classDescription:选择标签 ---> BaseBindingTitleActivity<CaseTagActivityBinding>()
 */
@Route(path = "/case/CaseTagActivity")
class CaseTagActivity : BaseBindingTitleActivity<CaseTagActivityBinding>() {
    lateinit var mCaseViewModel: CaseViewModel           // ViewModel
    var mFromFlag: String? = null                               // 来自于
    lateinit var mSelAdapterCase: CaseDiseaseSelAdapter         // 已选列表
    lateinit var mDiseaseAdapter: CaseCheckDiseaseAdapter       // 症状列表
    /**
     * Backing list handed to mDiseaseAdapter, so it is edited in place and never reassigned; page
     * one replaces its contents and later pages append to it.
     */
    private val mDiseaseList = ArrayList<DiseaseItemData>()     // 症状列表
    /**
     * Backing list of mSelAdapterCase and the list returned on confirm; after each reload its
     * tagIds decide which rows show as checked.
     */
    private val mSelList = ArrayList<DiseaseItemData>()         // 已选列表
    /**
     * Stays 0 when no extras arrive, and then every tap on an unchecked row hits the limit toast;
     * with extras it defaults to 5 when the key is absent.
     */
    private var mMaxNum: Int = 0                                // 最大数
    private var mSearchText: String = ""                        // 搜索的内容
    /**
     * Reset to 1 by either search path and moved forward only from a response's nextPageNum.
     */
    private var mNextPageNum: Int = 1                           // 下一页的页码
    private var mDepartments: String? = null                    // 科室
    private var mDepartmentId: String? = null                   // 科室ID
    @JvmField
    @Autowired
    var loginSer: LoginService? = null                   // 登陆的服务

    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    override fun initView() {
        val mLoginService = loginSer
        val loginData = mLoginService?.getLoginData()

        // If the department keys are absent, the name and id fall back to the logged-in user's
        // data.
        extras?.let {
            it.getString("WHERE_FROM")?.apply {
                mFromFlag = this
            }
            mMaxNum =
                it.getInt("DISEASE_SEL_MAX_COUNT", 5)

            // The caller may pass tags already chosen, so they appear as chips and are re-checked
            // once rows load.
            it.getSerializable("BUNDLE_SELECTED_DISEASE")?.let {
                mSelList.addAll(it as ArrayList<DiseaseItemData>)
            }

            it.getString("BUNDLE_DEPARTMENT_NAME", loginData?.departments)?.apply {
                mDepartments = this
            }

            it.getString("BUNDLE_DEPARTMENT_ID", loginData?.departId)?.apply {
                mDepartmentId = this
            }
        }

        // Fixed fallbacks, so getTagContent always has a department id to parse.
        if (mDepartments.isNullOrEmpty()) {
            mDepartments = "其他"
        }

        if (mDepartmentId.isNullOrEmpty()) {
            mDepartmentId = "12600"
        }

        // An unrecognised or missing flag leaves the title bar's default title in place.
        baseRootDelegate.titleBar?.apply {
            when (mFromFlag) {
                "FROM_USER_CENTER" -> setTitle(getString(R.string.case_user_doctor_data_good_at_disease))
                "FROM_ICD_11" -> setTitle(getString(R.string.common_icd_11))
                "FROM_STUDIO" -> setTitle(getString(R.string.case_user_doctor_data_good_at_disease))
                "FROM_ARTICLE" -> setTitle(getString(R.string.common_label))
                "FROM_PATIENT_TAG" -> setTitle(getString(R.string.common_patient_label))
            }
        }

        mBinding.rvDisease.layoutManager = LinearLayoutManager(this)
        //最外层item
        mDiseaseAdapter = CaseCheckDiseaseAdapter(R.layout.case_user_item_disease, mDiseaseList).apply {
            //添加到adapter中
            mBinding.rvDisease.adapter = this
        }

        //已选择的列表
        mBinding.rvSelDisease.layoutManager = FlexboxLayoutManager(this).apply {
            // Chips wrap onto new lines instead of scrolling sideways.
            flexWrap = FlexWrap.WRAP
        }

        mSelAdapterCase = CaseDiseaseSelAdapter(R.layout.case_tag_layout, mSelList).apply {
            //添加到adapter中
            mBinding.rvSelDisease.adapter = this
        }
    }

    override fun initViewModel() {
        mCaseViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
    }

    override fun initData() {
        getTagContent(mSearchText)
    }

    override fun initListener() {
        // Pull-to-refresh is off; only paging at the bottom fetches data.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        //底部更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            getTagContent(mSearchText)
        }
        //确定
        mBinding.tvEnsure.clickDelay {
            val data = Intent().apply {
                // mSelList is passed as a Serializable under the same key initView reads, so a
                // caller can feed it back in next time.
                putExtra("BUNDLE_SELECTED_DISEASE", mSelList)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        //搜索
        mBinding.tvSearch.clickDelay {
            mBinding.etSearch.let {
                mSearchText = getTrimText(it)
            }

            // A new search starts from page one, so updateDataList clears the old rows before
            // adding new ones.
            mNextPageNum = 1
            KeyboardUtil.hideSoftInput(this)
            getTagContent(mSearchText)
        }

        //输入框
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mBinding.etSearch.let {
                    mSearchText = getTrimText(it)
                }
                mNextPageNum = 1
                KeyboardUtil.hideSoftInput(this)
                getTagContent(mSearchText)
            }
            // Returning false leaves the editor's default handling of the action in place.
            return@setOnEditorActionListener false
        }

        //最外层item
        mDiseaseAdapter.setOnItemClickListener { _, _, position ->
            mDiseaseList[position].let {
                // Example with mMaxNum 5 and five chips: tapping a checked row removes it through
                // equals, but tapping an unchecked row only shows the limit toast and changes
                // nothing.
                if (it.checked) {//已经被选中
                    mSelList.remove(it)
                    it.checked = false
                } else if (mSelList.size >= mMaxNum) {//达到还是更多
                    showToast(String.format(getStrings(R.string.case_disease_max_tip), mMaxNum))
                } else {
                    it.checked = true
                    mSelList.add(it)
                }
            }

            mDiseaseAdapter.notifyItemChanged(position)
            updateUiBySelectedChange()
        }


        mSelAdapterCase.addChildClickViewIds(R.id.iv_tag_close)
        //子item点击
        mSelAdapterCase.setOnItemChildClickListener { _, _, position ->
            //异常处理
            if (mSelList.size <= position) {
                return@setOnItemChildClickListener
            }

            //移除最近已选择的
            val item = mSelList[position]
            mSelList.remove(item)
            mSelAdapterCase.notifyDataSetChanged()

            //搜索列表是否有相同的item
            for (i in 0 until mDiseaseList.size) {
                if (item.tagId == mDiseaseList[i].tagId) {
                    mDiseaseList[i].checked = false
                    mDiseaseAdapter.notifyItemChanged(i)
                }
            }
            updateUiBySelectedChange()
        }

    }

    /**
     * 更新选中的个数
     */
    private fun updateUiBySelectedChange() {
        // The chip list is hidden when empty, and the "selected/max" label is always refreshed.
        if (mSelList.size > 0) {
            mBinding.rvSelDisease.visible()
            mSelAdapterCase.notifyDataSetChanged()
        } else {
            mBinding.rvSelDisease.gone()
        }

        mBinding.tvSel.text = String.format(getStrings(R.string.case_sel_disease), mSelList.size, mMaxNum)
    }

    /**
     * 医生标签
     */
    private fun getTagContent(keyWords: String) {
        val integer: Int?
        try {
            // A non-numeric department id aborts the load after printing the stack trace, so no
            // request is sent.
            integer = mDepartmentId?.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        mCaseViewModel.getDepartmentLabels(integer, keyWords, mNextPageNum).observe(this) {
            // The first handler restores the content view; the other two both pass the response to
            // updateDataList, so the list and paging state are updated for both of those outcomes.
            it.handleResponse({ baseRootDelegate.showContent() }, { updateDataList(it) }, { updateDataList(it) })
        }
    }

    /**
     * 开始处理数据
     */
    fun updateDataList(response: Response<BaseListData<DiseaseItemData>>) {
        // Page one replaces the rows; any later page appends.
        if (mNextPageNum == 1) {
            mDiseaseList.clear()
        }

        response.data?.let {
            // Example: an empty page one clears the adapter and shows the empty layout, while an
            // empty page three ends load-more.
            if (!it.rows.isNullOrEmpty()) {
                mDiseaseList.addAll(it.rows!!)
            } else if (mNextPageNum == 1) {//显示没有数据
                mDiseaseAdapter.data.clear()
                mDiseaseAdapter.notifyDataSetChanged()
                mDiseaseAdapter.setEmptyView(R.layout.commlib_net_empty)
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            // hasNext decides whether load-more stays active; mNextPageNum advances only while
            // there are more pages.
            if (it.hasNext()) {
                //还有更多
                mBinding.refreshLayout.finishLoadMore()
                mNextPageNum = it.nextPageNum
            } else {
                //没有更多
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        //已选择的
        mSelList.forEach { selected ->
            for (i in 0 until mDiseaseList.size) {
                if (mDiseaseList[i].tagId == selected.tagId) {
                    mDiseaseList[i].checked = true
                }
            }
        }

        // A full refresh covers both the new rows and the checked flags set just above.
        mDiseaseAdapter.notifyDataSetChanged()
        updateUiBySelectedChange()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

}
