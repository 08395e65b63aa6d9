/*
 * Defines the callback for a click inside a chat message's operation popup.
 */
package com.garlelin.consult.ui.consult.detail.chatOperationBtn;

import com.garlelin.consult.data.ConsultChatData;

import org.jetbrains.annotations.NotNull;

public interface ChatOperateBtnPopClick {
    /**
     * Receives both the chat message that was acted on and which popup action was chosen.
     */
    void onPopClick(@NotNull ConsultChatData consultChatData, @NotNull ChatOperateBtnPopClickType chatOperateBtnPopClickType);
}
