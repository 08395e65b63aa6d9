/*
 * Applies the calendar dialog's choice to the publish form, setting both the visible label and the
 * publishTime stored on the detail data.
 */
package com.brivonex.video.ui.publish

import com.brivonex.commres.dialog.CalendarDialog
import com.brivonex.video.R

/**
 * 时间筛选回调
 */
class PublishTimeCallback(val activity: VideoPublishAndSetActivity) : CalendarDialog.IDialogCallback {
    override fun getTime(isNow: Boolean, time: String?) {
        if (isNow) {
            activity.mBinding.tvTimeType.text =
                activity.getString(R.string.video_release_immediate)
            // An empty publishTime marks the immediate choice.
            activity.mDetailData.publishTime = ""
        } else {
            activity.mBinding.tvTimeType.text = time
            // The label shows the dialog's string unchanged, while the stored value gains a ":00"
            // seconds suffix.
            activity.mDetailData.publishTime = time + ":00"
        }
    }

}
