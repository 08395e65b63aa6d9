/*
 * Shows the doctor's prescription templates in a paged list with pull-to-refresh and load-more,
 * and opens the template editor to add or edit a template. The shared mList is filled by initData
 * from PrescriptionViewModel.getTemplatePage at mNextPageNum. Refresh and resume reset
 * mNextPageNum to 1, and each successful page moves it forward. mAdapter is lateinit and created
 * in initView, so initListener and initData depend on initView having run first.
 */
package doctor.electronic.prescription.ui.template.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.titlebar.OnTitleBarListener
import androidx.lifecycle.ViewModelProvider
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.TemplateListData
import doctor.electronic.prescription.databinding.PrescriptionTemplateListActivityBinding
import doctor.electronic.prescription.net.PrescriptionViewModel

@Route(path = "/prescription/TemplateListActivity")
class TemplateListActivity : BaseBindingTitleActivity<PrescriptionTemplateListActivityBinding>() {

    lateinit var mViewModel: PrescriptionViewModel

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initView() {
        getBaseRootDelegate().titleBar?.apply {
            setTitle("我的模板库")
            setRightTitle("新增")
            rightView.setTextColor(getColors(R.color.C_423BB8))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    ARouter.getInstance()
                        .build("/prescription/TemplateEditActivity")
                        .navigation()
                }

            })
        }

        mAdapter = TemplateListAdapter(R.layout.prescription_template_list_item_layout, mList)
        mBinding.rvList.adapter = mAdapter
    }

    val mList = ArrayList<TemplateListData>()
    /**
     * This is the page to request next. A value of 1 makes the response replace the list instead
     * of appending to it.
     */
    var mNextPageNum = 1
    lateinit var mAdapter: TemplateListAdapter

    /**
     * The first entry is skipped through mIsFirstIn. Later resumes reload from page 1, and only a
     * page-1 response clears the list first.
     */
    override fun onResume() {
        if (!mIsFirstIn) {
            mNextPageNum = 1
            initData()
        }
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // For example, page 1 returns rows with hasNext true and nextPageNum 2. Load-more then
        // requests page 2 and appends its rows. A later refresh sets the value back to 1, so the
        // next success clears mList first.
        mViewModel.getTemplatePage(mNextPageNum).observe(this) {
            handleResponse(it, {
                getBaseRootDelegate().showContent()
                mBinding.refreshLayout.finishRefresh()
            }, {
                it.data?.let { data ->
                    if (mNextPageNum == 1) {
                        mList.clear()
                    }
                    data.rows?.let { rows -> mList.addAll(rows) }
                    // The empty state is shown only when no rows are loaded after the update. Its
                    // button opens the editor with no bundle, the same as the title bar's add
                    // action.
                    if (mList.isEmpty()) {
                        getBaseRootDelegate().getNetStateManager().showEmpty(R.mipmap.commlib_no_data,
                            emptyMsg = android.text.SpannableStringBuilder("还没有模板，快去创建吧~"),
                            tvNextStr = "去创建") {
                            ARouter.getInstance()
                                .build("/prescription/TemplateEditActivity")
                                .navigation()
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    // The next page number comes from the server's nextPageNum and is not counted
                    // locally. When hasNext is false, the footer switches to its no-more-data
                    // state.
                    if (!data.hasNext()) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        mNextPageNum = data.nextPageNum
                    }
                }
            }, {
                // On failure, the error screen appears only if nothing is loaded, so a failed
                // load-more keeps the rows already shown. mNextPageNum is left unchanged, so the
                // next load-more requests the same page again.
                if (mList.isEmpty()) {
                    getBaseRootDelegate().showError()
                }
                mBinding.refreshLayout.finishLoadMore()
            })
        }
    }

    override fun initListener() {
        mAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_expand)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_edit -> {
                    val bundle = Bundle();
                    // The template id is passed under BUNDLE_TEMPLATE_TAG_ID inside router_bundle.
                    // The add actions navigate without any bundle.
                    bundle.putString("BUNDLE_TEMPLATE_TAG_ID", mList[i].id)
                    ARouter.getInstance()
                        .build("/prescription/TemplateEditActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
                R.id.tv_expand -> {
                    val data = mList[i]
                    // Flips the stored flag and rebinds every row, which makes TemplateListAdapter
                    // show either all of the template's drugs or only the first two.
                    data.hasExpand = !data.hasExpand!!
                    mAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }

        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnRefreshListener {
            mNextPageNum = 1
            initData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener { initData() }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

}
