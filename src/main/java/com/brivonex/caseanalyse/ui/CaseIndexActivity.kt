package com.brivonex.caseanalyse.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.case_export.constant.CaseConst
import com.brivonex.case_export.router.CaseRouterPath
import com.brivonex.caseanalyse.databinding.CaseIndexActivityBinding
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay

/**
 * 病例回顾首页: pick a case from the consult/commonweal lists, or write one from a template.
 * The router bundle (article_model_key, task ids) is handed on to the next screen unchanged.
 */
@Route(path = "/case/CaseIndexActivity")
class CaseIndexActivity : BaseBindingTitleActivity<CaseIndexActivityBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("病例回顾")
    }

    override fun initListener() {
        mBinding.ivClose.clickDelay { finish() }
        mBinding.tvChooseCase.clickDelay {
            // The case list (and the review written from it) needs the article being written:
            // the one passed in, or a new case review.
            val bundle = Bundle(extras ?: Bundle())
            val article = bundle.getSerializable("article_model_key") as? ArticleDetailData
                ?: ArticleDetailData(type = CaseConst.PATHOLOGICAL_ANALYSIS)
            bundle.putSerializable("article_model_key", article)
            ARouter.getInstance().build("/case/CaseListActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this)
        }
        mBinding.tvEditCase.clickDelay {
            ARouter.getInstance().build(CaseRouterPath.CHOOSE_TEMPLATE)
                .withBundle("router_bundle", extras ?: Bundle())
                .navigation(this)
        }
    }

    override fun initViewModel() {
    }

    override fun initData() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
