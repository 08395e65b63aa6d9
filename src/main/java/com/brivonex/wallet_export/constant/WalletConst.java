/*
 * Groups the wallet module's shared string constants in one final class with a private
 * constructor. Every constant except TYPE_CASH holds its own field name as its value, so renaming
 * a field alone leaves its stored text unchanged.
 */
package com.brivonex.wallet_export.constant;

import org.jetbrains.annotations.NotNull;

public final class WalletConst {
    //钱包转账单id
    @NotNull
    public static final String WALLET_TRADE_ID = "WALLET_TRADE_ID";
    //订单列表model
    @NotNull
    public static final String ORDER_LIST_MODEL = "ORDER_LIST_MODEL";
    /**
     * Unlike its neighbours, the value is lowercase text that does not repeat the field name.
     */
    @NotNull
    public static final String TYPE_CASH = "cash_close";

    //账户
    @NotNull
    public static final String BANK_ACCOUNT = "BANK_ACCOUNT";
    //银行卡详情type
    @NotNull
    public static final String BANK_DETAIL_TYPE = "BANK_DETAIL_TYPE";
    //类型： 绑定
    @NotNull
    public static final String BANK_DETAIL_TYPE_BIND = "BANK_DETAIL_TYPE_BIND";
    //类型：编辑
    @NotNull
    public static final String BANK_DETAIL_TYPE_EDIT = "BANK_DETAIL_TYPE_EDIT";
    //是否未绑定任何银行卡
    @NotNull
    public static final String NOT_BIND_ANY_BANK_CARD = "NOT_BIND_ANY_BANK_CARD";

    //来源
    @NotNull
    public static final String FROM_TYPE = "FROM_TYPE";

    //来源：金币兑换
    @NotNull
    public static final String FROM_COIN_CONVERSION = "FROM_COIN_CONVERSION";

    @NotNull
    public static final String NEED_BACK = "NEED_BACK";

    /**
     * The private constructor below makes this the only instance that can exist.
     */
    @NotNull
    public static final WalletConst INSTANCE = new WalletConst();

    private WalletConst() {
    }
}
