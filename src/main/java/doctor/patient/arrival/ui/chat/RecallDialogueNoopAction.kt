/*
 * Stateless action that does nothing, for callers that require a callback.
 */
package doctor.patient.arrival.ui.chat

internal object RecallDialogueNoopAction : () -> Unit {
    override fun invoke() = Unit
}
