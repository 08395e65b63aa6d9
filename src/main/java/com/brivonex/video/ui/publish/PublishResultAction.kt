/*
 * Reacts to a publish result according to where the screen was opened from. Video-source screens
 * show a toast and open the new article's detail. Other sources close the upload page and this
 * screen: at once for brand-task relations, or after a three-second loading dialog otherwise.
 */
package com.brivonex.video.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.service.app.AppManager
import com.brivonex.video.R
import com.brivonex.video.data.VideoResultData
import com.brivonex.video.ui.upload.VideoUploadPageActivity

/**
 * 投稿结果
 */
class PublishResultAction(private val activity: VideoPublishAndSetActivity,val response: Response<VideoResultData>) :
    () -> Unit {
    override fun invoke() {
        // Any other value of mComeSource, including null, takes the else branch.
        if (activity.mComeSource == "PAGE_COME_SOURCE_VIDEO") {
            //投稿成功，跳转到详情页
            response.data?.let {
                //投稿成功，跳转到详情页
                it.articleId?.let {
                    activity.showToast(activity.getString(R.string.video_release_success_tip))
                    activity.gotoDetailView(it)
                }
            }
        } else {
            if (activity.mDetailData.relationType == "BRAND_TASK") {
                //关联品牌任务：提示后关闭页面
                activity.dismissLoadingDialog()
                activity.showToast("投稿成功，系统处理中，5分钟后可查看投稿内容")
                // Closes the upload page through the app-wide activity manager before finishing
                // this one.
                AppManager.getInstance().finishActivity(VideoUploadPageActivity::class.java)
                activity.finish()
            } else {
                activity.showLoadingDialog("正在投稿，请耐心等待…")
                // The dismiss, toast and both closes run 3000 ms later through the view's message
                // queue, while the loading dialog stays visible.
                activity.mBinding.llVertical.postDelayed({
                    activity.dismissLoadingDialog()
                    activity.showToast("投稿成功")
                    AppManager.getInstance().finishActivity(VideoUploadPageActivity::class.java)
                    activity.finish()
                }, 3000)

            }
        }
    }
}
