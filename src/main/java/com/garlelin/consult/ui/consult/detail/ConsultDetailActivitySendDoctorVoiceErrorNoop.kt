/*
 * Shared singleton callback whose invoke performs no work when it runs.
 */
package com.garlelin.consult.ui.consult.detail

internal object ConsultDetailActivitySendDoctorVoiceErrorNoop : () -> Unit {
  override fun invoke() {}
}
