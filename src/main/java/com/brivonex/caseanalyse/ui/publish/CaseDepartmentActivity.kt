/*
 * Shows a two-level department picker and returns the chosen department's id and name to the
 * calling screen. initData fetches departments through CaseViewModel and stores the full tree in
 * mDepartmentsResList, plus a flat id/name copy in mDepartmentsList, which is the list the adapter
 * displays. Tapping a top-level entry that has children replaces the displayed rows with those
 * children and sets mIsChildren. Tapping a leaf, or any row at the child level, calls result. The
 * adapter is lateinit, so initView must run before initListener or a data callback touches it.
 */
package com.brivonex.caseanalyse.ui.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.DepartmentsDataItem
import com.brivonex.caseanalyse.data.DepartmentsResultData
import com.brivonex.caseanalyse.databinding.CaseDepartmentActivityBinding
import com.brivonex.caseanalyse.net.CaseViewModel
import com.brivonex.caseanalyse.ui.publish.adapter.CaseDepartmentAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity

@Route(path = "/case/CaseDepartmentActivity")
class CaseDepartmentActivity : BaseBindingTitleActivity<CaseDepartmentActivityBinding>() {

    /**
     * Rows handed to the adapter; only cleared and refilled in place, each time followed by
     * notifyDataSetChanged.
     */
    private val mDepartmentsList = ArrayList<DepartmentsResultData>()
    /**
     * Top-level response including children, kept to rebuild the top level and to find an entry's
     * children by position.
     */
    private val mDepartmentsResList = ArrayList<DepartmentsDataItem>()
    private lateinit var mCaseDepartmentAdapter: CaseDepartmentAdapter
    /**
     * True while children are displayed; decides whether a tap selects or descends, and whether
     * back goes up or finishes.
     */
    private var mIsChildren: Boolean = false
    private lateinit var mCaseViewModel: CaseViewModel


    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.apply {
                setTitle(resources.getString(R.string.case_department))
                // From the sub-department level, back returns to the top-level list
                leftView.setOnClickListener {
                    if (mIsChildren) {
                        mIsChildren = false
                        mDepartmentsList.clear()
                        for (item in mDepartmentsResList) {
                            mDepartmentsList.add(DepartmentsResultData(item.id, item.name))
                        }
                        mCaseDepartmentAdapter.notifyDataSetChanged()
                    } else {
                        finish()
                    }
                }
            }
            setNetRetryClick {
                showLoading()
                initData()
            }
        }
        mCaseDepartmentAdapter =
            CaseDepartmentAdapter(R.layout.case_departments_item, mDepartmentsList)
        mBinding.ryDepartment.adapter = mCaseDepartmentAdapter
    }

    override fun initViewModel() {
        mCaseViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
    }

    override fun initData() {
        showLoadingDialog()
        mCaseViewModel.getDepartments().observe(this) {
            it.handleResponse({
                baseRootDelegate.showContent()
                dismissLoadingDialog()
            }, {
                // Null data leaves the current rows untouched.
                it.data?.let { departments ->
                    mDepartmentsList.clear()
                    mDepartmentsResList.clear()
                    mDepartmentsResList.addAll(departments)
                    for (item in departments) {
                        mDepartmentsList.add(DepartmentsResultData(item.id, item.name))
                    }
                    mCaseDepartmentAdapter.notifyDataSetChanged()
                }
            }, {
                baseRootDelegate.showError()
            })
        }

    }

    override fun initListener() {
        mCaseDepartmentAdapter.setOnItemClickListener { _, _, position ->
            if (mIsChildren) {
                result(position)
            } else {
                // Indexing the tree by the displayed position only works at the top level, where
                // both lists hold the same entries in the same order.
                val item = mDepartmentsResList[position]
                // Entries with null or empty children are selected directly instead of opening an
                // empty level.
                if (item.children != null && item.children.isNotEmpty()) {
                    mDepartmentsList.clear()
                    for (children in item.children) {
                        mDepartmentsList.add(DepartmentsResultData(children.id, children.name))
                    }
                    mCaseDepartmentAdapter.notifyDataSetChanged()
                    mIsChildren = true
                } else {
                    result(position)
                }
            }
        }
    }

    /**
     * Reads whichever list is displayed, so at the child level row 2 returns that child's id and
     * name, not the top-level entry's.
     */
    fun result(position: Int) {
        val bundle = Bundle()
        bundle.putString("id", mDepartmentsList[position].id)
        bundle.putString("name", mDepartmentsList[position].name)
        val intent: Intent = Intent().apply {
            putExtra("CaseDepartmentRoute", bundle)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
