/*
 * Receives the chosen publish time from CaseDateFragment and writes it to the on-screen label and
 * to the article model's publishModel and publishTime.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.caseanalyse.R
import com.brivonex.utils.date.TimeUtil
import java.util.Date

 class CasePublishActivityDateCallback(private val activity: CasePublishActivity) : CaseDateFragment.IDialogCallback {
    override fun getValue(calendar: String) {
        // The literal is the publish-now option: it selects mode 1 and stamps the current time
        // formatted by TimeUtil.simpleDate. If mArticleModel is null, only the label changes.
        if (calendar == "立即发布") {
            activity.mArticleModel?.publishModel = 1
            activity.mBinding.tvPublicTime.text = activity.getString(R.string.case_compely_time_publish_now)
            activity.mArticleModel?.publishTime = TimeUtil.simpleDate.format(Date())
        } else {
            activity.mArticleModel?.publishModel = 4
            activity.mBinding.tvPublicTime.text = calendar
            // Any other value is treated as a minute-precision time and seconds are appended, so a
            // value ending in "10:30" is stored ending in "10:30:00". Mode 4 is the scheduled
            // case.
            activity.mArticleModel?.publishTime = "$calendar:00"
        }
    }

}
