package com.garlelin.consult.ui.consult.detail.chatOperationBtn

/**
 * Which buttons the chat operation popup offers for a message: both recall and copy, copy only, or
 * recall only. The popup hands the type back with the click.
 */
enum class ChatOperateBtnPopClickType {
    /** 撤回 + 复制 */
    CHAT_OPERATE_BTN_CLICK_TYPE_ALL,
    /** 只有复制 */
    CHAT_OPERATE_BTN_CLICK_TYPE_COPY,
    /** 只有撤回 */
    CHAT_OPERATE_BTN_CLICK_TYPE_REVOCATION
}
