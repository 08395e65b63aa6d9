/*
 * Callback that dismisses the activity's loading dialog when it is invoked.
 */
package com.garlelin.consult.ui.consult.detail

internal class ConsultDetailActivityRecallDialogueReqLambda(
  private val activity: ConsultDetailActivity
) : () -> Unit {
  override fun invoke() {
    activity.dismissLoadingDialog()
  }
}
