/*
 * Stateless no-op action, used as a do-nothing success callback.
 */
package doctor.electronic.prescription.ui

object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
