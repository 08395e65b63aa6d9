/*
 * Hides the loading dialog, then switches the root delegate to its content view.
 */
package doctor.operations.promote.ui.community.detail

class LoadCommunityDetailDismissAction constructor(
    private val activity: CommunityDetailsActivity
) :
    () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
        activity.baseRootDelegate.showContent()
    }

}
