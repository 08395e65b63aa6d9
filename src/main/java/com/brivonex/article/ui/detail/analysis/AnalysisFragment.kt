/*
 * Shows an article's analysis panel from an activity-scoped ArticleViewModel: detail data decides
 * whether the analysis container is shown, and analysis data fills a type label, a total read
 * count, a source count and two collapsible lists. initViewModel must run before lazyInit, which
 * fetches analysis for mArticleId and republishes it into articleAnalysisData for the observer to
 * render.
 */
package com.brivonex.article.ui.detail.analysis

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brivonex.article.R
import com.brivonex.article.databinding.ArticleDetailAnalysisBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

class AnalysisFragment : BaseBindingTitleFragment<ArticleDetailAnalysisBinding>() {

    /**
     * Set from the article_id argument in initView; it stays empty when that argument is absent,
     * and lazyInit requests whatever it holds.
     */
    var mArticleId: String = ""


    lateinit var mViewModel: ArticleViewModel

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        arguments?.let {
            it.getString("article_id")?.let { articleId -> mArticleId = articleId }
        }

        gone(baseRootDelegate.titleBar)
    }

    override fun initViewModel() {
        // Scoped to the host activity, so its LiveData is shared with anything else that uses that
        // activity's ArticleViewModel.
        mViewModel = ViewModelProvider(requireActivity()).get(ArticleViewModel::class.java)
        // LEARNING articles hide the analysis container, and other types show it.
        mViewModel.articleDetailData.observe(viewLifecycleOwner) {
            it.handleResponse(suc = {
                it.data?.let { data ->
                    if (data.getType() == ArticleDataTypeEnum.LEARNING) {
                        gone(mBinding.llAnalysisContainer)
                    } else {
                        visible(mBinding.llAnalysisContainer)
                    }
                }
            })
        }
        mViewModel.articleAnalysisData.observe(viewLifecycleOwner) {
            // Any shareCardType other than the two known values, null included, gets the generic
            // label.
            it.handleResponse(suc = {
                it.data?.let { data ->
                    if (data.shareCardType == "AIWEN_SCIENCE") {
                        mBinding.tvArticleType.text = "爱问科普"
                    } else if (data.shareCardType == "WEIBO_TOUTIAO") {
                        mBinding.tvArticleType.text = "头条文章"
                    } else {
                        mBinding.tvArticleType.text = "文章"
                    }
                    // The summary row ("合计" / "总计") carries the total read count
                    var readTotal = 0
                    // The last summary row wins, and a null virtualPv or no summary row leaves 0;
                    // rows of 12 and a summary of 40 give 40.
                    data.sourceOfReadingList?.forEach {
                        if (it.comtyName == "合计" || it.comtyName == "总计") {
                            readTotal = it.virtualPv ?: 0
                        }
                    }
                    var dataAnalysis = 0
                    // Counts source entries rather than summing them, and null or empty gives 0.
                    if (!data.sourceFromList.isNullOrEmpty()) {
                        dataAnalysis = data.sourceFromList!!.size
                    }

                    mBinding.tvReadTotal.text = "$readTotal"
                    mBinding.tvArticleActivity.text = "$dataAnalysis"

                    val readTotalAdapter = ReadTotalAdapter(
                        R.layout.article_detail_read_total_item,
                        data.sourceOfReadingList
                    )

                    mBinding.ryReadTotal.adapter = readTotalAdapter

                    val dataAnalysisAdapter = DataAnalysisAdapter(
                        R.layout.article_item_data_analysis,
                        data.sourceFromList
                    )

                    mBinding.ryDataAnalysis.adapter = dataAnalysisAdapter

                    // Each header toggles its list between VISIBLE and GONE; a later emission
                    // replaces the listener instead of stacking another one.
                    mBinding.clRead.setOnClickListener {
                        if (mBinding.ryReadTotal.visibility == View.VISIBLE) {
                            mBinding.ryReadTotal.visibility = View.GONE
                        } else {
                            mBinding.ryReadTotal.visibility = View.VISIBLE
                        }
                    }

                    mBinding.clAnalysis.setOnClickListener {
                        if (mBinding.ryDataAnalysis.visibility == View.VISIBLE) {
                            mBinding.ryDataAnalysis.visibility = View.GONE
                        } else {
                            mBinding.ryDataAnalysis.visibility = View.VISIBLE
                        }
                    }

                }

            })
        }
    }

    override fun initListener() {

    }

    override fun lazyInit() {
        // Observed with the activity as lifecycle owner; postValue hands each result to
        // articleAnalysisData so the observer in initViewModel renders it.
        mViewModel.getDataAnlay(mArticleId).observe(requireActivity()) {
            mViewModel.articleAnalysisData.postValue(it)
        }
    }
}
