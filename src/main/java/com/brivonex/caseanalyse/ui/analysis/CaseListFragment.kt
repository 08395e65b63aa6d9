/*
 * Shows a paged list of cases of one type and opens the chosen case's detail screen. newInstance
 * packs the case type and article data into arguments. lazyInit reads them back and calls getData,
 * which picks the consult or common-weal page query and feeds its result to the base class's list
 * observer. initRecyclerView must set mNewAdapter first, because getData does nothing while the
 * adapter is null.
 */
package com.brivonex.caseanalyse.ui.analysis

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.CaseModel
import com.brivonex.caseanalyse.net.CaseViewModel
import com.brivonex.caseanalyse.ui.analysis.adapter.CaseListAdapter
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.commres.extand.gone

class CaseListFragment : BaseNewListFragment<CaseModel>() {
    var mViewModel: CaseViewModel? = null

    var listData = ArrayList<CaseModel>()
    /**
     * Selects the query in getData. Only the exact value "CONSULT" uses listConsultPage; any other
     * string, such as one passed to newInstance, uses listCommonWealPage.
     */
    var mCaseType = "CONSULT" //普通病例or公益病例
    var mArticleDetailData: ArticleDetailData = ArticleDetailData()

    override fun lazyInit() {
        // The default "CONSULT" stays when the key is absent or holds null.
        arguments?.takeIf { it.containsKey("case_type") }?.apply {
            getString("case_type")?.let {
                mCaseType = it
            }
        }
        arguments?.apply {
            mArticleDetailData = getSerializable("article_model_key") as ArticleDetailData
        }
        emptyTipMsg = ("暂时还没有任何可分析的咨询病例哦~\n提示:看看你是否开通了咨询服务")
        getData()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(CaseViewModel::class.java)
    }

    private fun getData() {
        if (mNewAdapter != null) {
            if (mCaseType == "CONSULT") {
                mViewModel?.listConsultPage(mPageNum)?.observe(this, mListObserver)
            } else {
                mViewModel?.listCommonWealPage(mPageNum)?.observe(this, mListObserver)
            }
        }
    }

    override fun initRecyclerView() {
        baseRootDelegate.run {
            titleBar?.gone()
            showLoading()
            // Retry reruns lazyInit, so the arguments are read again and the current mPageNum is
            // fetched anew.
            setNetRetryClick {
                showLoading()
                lazyInit()
            }
        }
        mNewAdapter = CaseListAdapter(R.layout.case_list_adapter, listData)
        mRecyclerView?.adapter = mNewAdapter
    }

    /**
     * Refresh and load-more both reuse getData, which reads mPageNum at the moment of the call.
     */
    override fun refreshAndLoadMoreData() {
        getData()
    }

    override fun initListener() {
        super.initListener()
        // Builds the detail screen's arguments from the tapped case, the current case type and the
        // ids held by the host activity. It then routes to the detail screen with them under
        // "router_bundle".
        mNewAdapter?.setOnItemClickListener { adapter, _, position ->
            val mCaseModel = adapter.getItem(position)
            mCaseModel as CaseModel
            var bundleData: Bundle? = null
            (activity as CaseListActivity).run {
                bundleData = Bundle().apply {
                    putString("article_case_id", mCaseModel.questionId)
                    putString("caseDetailsType", mCaseType) //咨询病例or公益病例
                    putString("task_id", promoteTaskId)
                    putSerializable("article_model_key", mArticleDetailData)
                    putString("intent_key_scene_subject_id", topicTaskId) //专题创作的任务id
                    putString("resource_id", promoteResourceId)
                }
            }
            ARouter.getInstance().build("/case/CaseDetailsActivity")
                .withBundle("router_bundle", bundleData).navigation()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(articleType: String, mArticleDetailData: ArticleDetailData): CaseListFragment {
            // These argument keys must match the ones read in lazyInit.
            return CaseListFragment().apply {
                arguments = Bundle().apply {
                    putString("case_type", articleType) //病例类型
                    putSerializable("article_model_key", mArticleDetailData) //文章信息
                }
            }
        }
    }
}
