/*
 * Keeps route path strings for the wallet screens as constants in a final class whose only
 * instance is INSTANCE. Every value begins with the same /wallet/ segment followed by a screen
 * name, and no two values are equal, so a new entry should follow that pattern and keep its last
 * segment distinct.
 */
package com.brivonex.wallet_export.router;

import org.jetbrains.annotations.NotNull;

public final class WalletRouterPath {
    //我的钱包
    @NotNull
    public static final String MY_WALLET_ACTIVITY = "/wallet/MyWalletActivity";
    //电子签约管理
    @NotNull
    public static final String ELECTRIC_SIGN_MANAGER_ACTIVITY = "/wallet/ElectricSigningManager";
    //钱包交易记录
    @NotNull
    public static final String WALLET_RECORD_ACTIVITY = "/wallet/WalletRecordActivity";
    @NotNull
    public static final String WALLET_CHECKING_TABLE_ACTIVITY = "/wallet/CheckingTableActivity";
    //银行列表
    @NotNull
    public static final String BANK_LIST = "/wallet/BankListActivity";
    //银行详情页
    @NotNull
    public static final String BINK_DETAIL = "/wallet/BankDetailActivity";
    //现金和金币页面
    @NotNull
    public static final String CASH_GOLD_DETAIL_ACTIVITY = "/wallet/CashGoldDetailActivity";
    //金币兑换页面
    @NotNull
    public static final String EXCHANGE_GOLD_ACTIVITY = "/wallet/ExchangeGoldActivity";
    //离线通知Activity
    @NotNull
    public static final String OFFLINE_NOTIFY_ACTIVITY = "/wallet/OffLineNotifyActivity";
    //订单列表、订单详情
    @NotNull
    public static final String ORDER_LIST_ACTIVITY = "/wallet/OrderListActivity";
    @NotNull
    public static final String ORDER_DETAIL_ACTIVITY = "/wallet/OrderDetailActivity";
    //离线通知Fragment
    @NotNull
    public static final String OFFLINE_NOTIFY_FRAGMENT = "/wallet/NotifyFragment";
    //提现成功
    @NotNull
    public static final String SUBMIT_SUCCESS = "/wallet/SubmitSucActivity";

    //自动清算
    @NotNull
    public static final String AUTO_CLEAR = "/wallet/AutoClearActivity";

    /**
     * Sole instance; the private constructor below stops other code from creating more.
     */
    @NotNull
    public static final WalletRouterPath INSTANCE = new WalletRouterPath();

    private WalletRouterPath() {
    }
}
