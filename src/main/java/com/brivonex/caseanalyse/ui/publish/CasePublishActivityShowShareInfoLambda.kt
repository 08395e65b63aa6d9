/*
 * Fills the share section from a Weibo share-info response. In the doctor app it prefills the
 * share text, sets the two link tips, shows how much of a 1000-character limit remains, and hides
 * the share block for type 19 articles. In every app it sets the description preview from the
 * response content.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.WeiboShareInfoData
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.string.StringUtil

 class CasePublishActivityShowShareInfoLambda(
    private val response: Response<WeiboShareInfoData>,
    private val activity: CasePublishActivity
) : () -> Unit {
    override fun invoke() {
        response.data?.let {
            if (BaseBuildConfig.isDoctorApp(activity)) {

                activity.mBinding.etShare.setText(it.weiboContent)
                // Moves the cursor to the end of the prefilled text.
                it.weiboContent?.let { it1 -> activity.mBinding.etShare.setSelection(it1.length) }
                if (it.loadProperties != null) {
                    for (propertys in it.loadProperties!!) {
                        // Link type "3" goes to the first tip with a suffix appended. Every other
                        // type overwrites the second tip, so if several such entries exist, the
                        // last one wins.
                        if (propertys.linkType == "3") {
                            activity.mBinding.tvShareTip1.text =
                                propertys.linkDescribe + "网页链接"
                        } else {
                            activity.mBinding.tvShareTip2.text =
                                propertys.linkDescribe
                        }
                    }
                }
                val textLength =
                    if (it.weiboContent != null && it.weiboContent!!.isNotEmpty()) {
                        // For example, a 120-character prefill leaves 880. Null or empty content
                        // shows the full 1000.
                        1000 - it.weiboContent!!.length
                    } else {
                        1000
                    }
                activity.mBinding.tvShareNum.text = textLength.toString()
                // Type 19 hides the share block. Any other type, or a null model, shows it.
                if (activity.mArticleModel?.getTypeToInt() == 19) {
                    activity.mBinding.llShare.gone()
                } else {
                    activity.mBinding.llShare.visible()
                }
            }
            // This runs in both app variants and uses the response content passed through
            // StringUtil.getArticleSub with 50.
            activity.mBinding.tvIaskDesc.text = StringUtil.getArticleSub(50, it.content)
        }
    }
}
