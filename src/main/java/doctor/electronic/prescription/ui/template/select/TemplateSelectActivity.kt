/*
 * Shows a paged, refreshable list of prescription templates, lets the user select at most one, and
 * returns the chosen template's drugs and diagnosis labels as the activity result. The list in
 * mList is shared with the adapter, and initData fills it one page at a time from the view model,
 * advancing mNextPageNum after each page. Selection is tracked both by each item's hasSelect flag
 * and by mHasSelectIndex. The confirm button's colour follows that index. Confirming passes the
 * selected item to sureSelectClick, which sets RESULT_OK and closes the screen.
 */
package doctor.electronic.prescription.ui.template.select

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.titlebar.OnTitleBarListener

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.SicknessListItemData
import doctor.electronic.prescription.data.TemplateListData
import doctor.electronic.prescription.databinding.PrescriptionTemplateSelectActivityBinding
import doctor.electronic.prescription.net.PrescriptionViewModel

import kotlin.jvm.JvmField

@Route(
    path = "/prescription/TemplateSelectActivity",
    extras = 100
)
class TemplateSelectActivity :
    BaseBindingTitleActivity<PrescriptionTemplateSelectActivityBinding>() {

    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    lateinit var mViewModel: PrescriptionViewModel

    lateinit var mAdapter: TemplateSelectAdapter

    /**
     * The adapter holds this same list, so every change here is followed by notifyDataSetChanged.
     */
    val mList: ArrayList<TemplateListData> = arrayListOf()

    //列表请求的参数
    var mNextPageNum: Int = 1

    //之前选中的位置
    var mHasSelectIndex: Int = -1

    override fun initView() {
        baseRootDelegate.titleBar?.let {
            it.setTitle("选择处方模板")
            it.setRightTitle("确定")
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(view: View) {
                    finish()
                }

                override fun onRightClick(view: View) {
                    // -1 means nothing is selected, so confirming is refused with a toast.
                    if (mHasSelectIndex == -1) {
                        showToast("请先选择模板")
                    } else {
                        sureSelectClick()
                    }
                }
            })
        }
        mAdapter = TemplateSelectAdapter(
            R.layout.prescription_template_select_item_layout,
            mList
        )
        mBinding.rvList.adapter = mAdapter
        // A tap reported through the adapter's listener goes through the same selectMethod as a
        // row click.
        mAdapter.setTemplateSelectListener(object : TemplateSelectListener {
            override fun templateSelectItemClick(
                templateListData: TemplateListData,
                position: Int
            ) {
                selectMethod(templateListData, position)
            }

        })
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Requests the page numbered mNextPageNum and observes the result.
        mViewModel.getTemplatePage(mNextPageNum).observe(this, Observer { rsp ->
            rsp.handleResponse(
                star = {
                    baseRootDelegate.showContent()
                    mBinding.refreshLayout.finishRefresh()
                },
                suc = {
                    rsp.data?.let {
                        // Page 1 means a first load or a refresh, so the old rows and the
                        // selection are dropped and the confirm button is greyed out.
                        if (mNextPageNum == 1) {
                            mList.clear()
                            mHasSelectIndex = -1
                            baseRootDelegate.titleBar?.rightView?.setTextColor(getColors(R.color.C_999999))
                        }
                        it.rows?.let { item ->
                            mList.addAll(item)
                        }
                        // The empty state is shown only when no rows have been accumulated at all.
                        if (mList.isEmpty()) {
                            baseRootDelegate.showEmpty()
                        }
                        mAdapter.notifyDataSetChanged()

                        // On the last page, mNextPageNum is left unchanged and load-more is marked
                        // finished; otherwise the next request uses the server's nextPageNum.
                        if (it.hasNext().not()) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                            mNextPageNum = it.nextPageNum
                        }
                    }

                },
                error = {
                    baseRootDelegate.showError()
                }
            )
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectMethod(mList[position], position)
        }
        mAdapter.addChildClickViewIds(R.id.tv_expand)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_expand) {
                // Flips the row's expand flag and redraws the list.
                mList[position].hasExpand = !mList[position].hasExpand!!
                mAdapter.notifyDataSetChanged()
            }
        }
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the success branch clear the list before adding rows.
            mNextPageNum = 1
            initData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more reuses the page number advanced by the previous successful response.
            initData()
        }
    }

    /**
     * 选中模板
     */
    fun selectMethod(templateData: TemplateListData, position: Int) {
        // Keeps at most one item selected. For example, with item 2 selected, tapping item 5 sets
        // item 2 false and item 5 true, and the index becomes 5; tapping item 5 again deselects it
        // and resets the index to -1.
        templateData.hasSelect = !templateData.hasSelect!!
        if (mHasSelectIndex >= 0 && mHasSelectIndex != position) {
            mList[mHasSelectIndex].hasSelect = false
        }
        if (templateData.hasSelect!!) {
            mHasSelectIndex = position
            baseRootDelegate.titleBar?.rightView?.setTextColor(getColors(R.color.C_423BB8))
        } else {
            mHasSelectIndex = -1
            baseRootDelegate.titleBar?.rightView?.setTextColor(getColors(R.color.C_999999))
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 选中确定
     */
    fun sureSelectClick() {
        // Reached only when mHasSelectIndex is not -1, as checked in onRightClick.
        val drugData = mList[mHasSelectIndex].templateDrugs
        //诊断标签转化
        val diagnosticData: ArrayList<SicknessListItemData> = arrayListOf()
        val diagnosticDataList = mList[mHasSelectIndex].diagnosticLabelList
        if (diagnosticDataList?.isNotEmpty() == true) {
            for (i in diagnosticDataList.indices) {
                val item = diagnosticDataList[i]
                // Labels that are null or empty are skipped; each remaining label is paired with
                // its code.
                if (item?.diagnosticLabel.isNullOrEmpty().not()) {
                    diagnosticData.add(
                        SicknessListItemData(
                            item?.diagnosticLabel!!,
                            item.diagnosticLabelCode!!
                        )
                    )
                }
            }
        }
        // The caller reads the drugs under "BUNDLE_TEMPLATE_ITEM" and the converted diagnoses
        // under "bundle_disease_list".
        val intent = Intent().apply {
            putExtra(
                "BUNDLE_TEMPLATE_ITEM",
                drugData
            )
            putExtra(
                "bundle_disease_list",
                diagnosticData
            )
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun supportNetLayout(): Boolean = false

}
