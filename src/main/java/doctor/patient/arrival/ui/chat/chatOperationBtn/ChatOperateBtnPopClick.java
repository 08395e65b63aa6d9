package doctor.patient.arrival.ui.chat.chatOperationBtn;

import doctor.patient.arrival.data.ArrivalChatTypeData;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for the chosen popup operation; neither argument may be null.
 */
public interface ChatOperateBtnPopClick {
    /**
     * 点击回调
     * @param data 聊天界面按钮配置数据
     * @param type 操作类型 参考 {@link ChatOperateBtnPopClickType}
     */
    void onPopClick(@NotNull ArrivalChatTypeData data, @NotNull ChatOperateBtnPopClickType type);
}
