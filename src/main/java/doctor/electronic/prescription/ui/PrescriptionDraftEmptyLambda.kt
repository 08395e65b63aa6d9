/*
 * Callback that switches the draft consumer's activity loading layout to its empty state.
 */
package doctor.electronic.prescription.ui

class PrescriptionDraftEmptyLambda(private val consumer: PrescriptionDraftConsumer) : () -> Unit {
    override fun invoke() {
        consumer.activity.getLoadingLayout().showEmpty()
    }
}
