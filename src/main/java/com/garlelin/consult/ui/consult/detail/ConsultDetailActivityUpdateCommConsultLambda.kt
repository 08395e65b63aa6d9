/*
 * Callback that switches the activity's baseRootDelegate to show its content view.
 */
package com.garlelin.consult.ui.consult.detail

internal class ConsultDetailActivityUpdateCommConsultLambda(
  private val activity: ConsultDetailActivity
) : () -> Unit {
  override fun invoke() {
    activity.baseRootDelegate.showContent()
  }
}
