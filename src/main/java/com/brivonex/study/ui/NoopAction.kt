/*
 * A callback that does nothing, for places that require a () -> Unit.
 */
package com.brivonex.study.ui

object NoopAction : Function0<Unit> {
    override fun invoke() = Unit
}
