/*
 * Defines a callback for when an IM message arrives.
 */
package com.garlelin.consult.ui.consult.fragment;

public interface ConsultingRefreshListener {
    void receiverImMsgListener();
}
