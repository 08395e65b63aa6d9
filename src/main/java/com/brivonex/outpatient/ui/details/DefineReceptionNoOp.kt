/*
 * Stateless singleton callback whose invocation does nothing and returns Unit.
 */
package com.brivonex.outpatient.ui.details

object DefineReceptionNoOp : () -> Unit {
    override fun invoke() = Unit
}
