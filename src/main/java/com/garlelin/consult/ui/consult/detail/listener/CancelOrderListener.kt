package com.garlelin.consult.ui.consult.detail.listener

/**
 * Told when the cancel-order (退款结束) panel has finished: hasCancelOrder is true once the refund
 * went through, so the chat screen refreshes its top tip and bottom status.
 */
interface CancelOrderListener {
    fun cancelOrder(hasCancelOrder: Boolean)
}
