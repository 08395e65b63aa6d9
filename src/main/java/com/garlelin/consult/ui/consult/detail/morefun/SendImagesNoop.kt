/*
 * Singleton zero-argument callback whose invoke has no effect.
 */
package com.garlelin.consult.ui.consult.detail.morefun

object SendImagesNoop : (() -> Unit) {
    override operator fun invoke() {
    }
}
