/*
 * Callback that calls setChatMsgContent on mMoreFunFragment, skipping it when null.
 */
package com.garlelin.consult.ui.consult.detail

internal class ConsultDetailActivitySendChatTextLambda(
  private val activity: ConsultDetailActivity
) : () -> Unit {
  override fun invoke() {
    activity.mMoreFunFragment?.setChatMsgContent()
  }
}
