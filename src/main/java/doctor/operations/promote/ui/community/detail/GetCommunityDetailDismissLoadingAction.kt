/*
 * Callback that closes the activity's loading dialog for the community detail request.
 */
package doctor.operations.promote.ui.community.detail

/**
 *@desc 获取社群详情加载框
 */
internal class GetCommunityDetailDismissLoadingAction(private val activity: CommunityActivityOldDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
