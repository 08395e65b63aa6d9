package com.brivonex.caseanalyse.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.case_export.constant.CaseConst
import com.brivonex.caseanalyse.databinding.CaseChooseTemplateActivityBinding
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay

/**
 * 选择模板: the default (image-text) case goes to the rich-text case editor, the oral-cavity one
 * to the oral template form. Both write a new case (isWriteCase = 1) of type PATHOLOGICAL_ANALYSIS;
 * the oral form is told it came from here, so leaving it also closes this screen and the index.
 */
@Route(path = "/case/ChooseTemplateActivity")
class ChooseTemplateActivity : BaseBindingTitleActivity<CaseChooseTemplateActivityBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("选择模板")
    }

    private fun newCase(subDiseaseType: String): ArticleDetailData {
        val passed = extras?.getSerializable("article_model_key") as? ArticleDetailData
        return (passed ?: ArticleDetailData()).apply {
            type = CaseConst.PATHOLOGICAL_ANALYSIS
            isWriteCase = CaseConst.WRITE_CASE_YES
            this.subDiseaseType = subDiseaseType
        }
    }

    override fun initListener() {
        mBinding.tvTemplateDefault.clickDelay {
            val bundle = Bundle(extras ?: Bundle())
            bundle.putSerializable("article_model_key", newCase(CaseConst.DEFAULT_TEMPLATE))
            ARouter.getInstance().build("/richedit/RichEditCaseActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this)
        }
        mBinding.tvTemplateOral.clickDelay {
            val bundle = Bundle(extras ?: Bundle())
            bundle.putSerializable("article_model_key", newCase(CaseConst.STOMATOLOGICAL_TEMPLATE))
            bundle.putString(CaseConst.KEY_ORAL_CAVITY_SOURCE_FLAG, CaseConst.SOURCE_FROM_CHOOSE_TEMPLATE)
            ARouter.getInstance().build("/case/CaseWriteOralCavityTemplateActivity")
                .withBundle("router_bundle", bundle)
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
