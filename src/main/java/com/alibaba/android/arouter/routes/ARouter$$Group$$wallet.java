/*
 * Fills the router's route table for group "wallet" with activity routes plus one fragment route.
 * Each key is the path that callers navigate to, such as "/wallet/MyWalletActivity". The path
 * stored inside RouteMeta is the same text in lower case. Every entry uses priority -1 and no
 * parameter-type map. All entries but one share the extra value 100. This loadInto is reached
 * through ARouter$$Root$$wallet, which maps the group name "wallet" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.wallet.ui.MyWalletActivity;
import com.brivonex.wallet.ui.autoclear.AutoClearActivity;
import com.brivonex.wallet.ui.autoclear.OpenAutoClearActivity;
import com.brivonex.wallet.ui.bank.BankDetailActivity;
import com.brivonex.wallet.ui.bank.BankListActivity;
import com.brivonex.wallet.ui.exchange.ExchangeGoldActivity;
import com.brivonex.wallet.ui.exchange.OrderListActivity;
import com.brivonex.wallet.ui.manager.CheckingTableActivity;
import com.brivonex.wallet.ui.manager.ElectricSignManagerActivity;
import com.brivonex.wallet.ui.notify.NotifyFragment;
import com.brivonex.wallet.ui.notify.OffLineNotifyActivity;
import com.brivonex.wallet.ui.record.CashDetailActivity;
import com.brivonex.wallet.ui.record.OrderDetailActivity;
import com.brivonex.wallet.ui.record.WalletRecordActivity;
import com.brivonex.wallet.ui.status.SubmitSucActivity;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  /**
   * Each call is one Map.put, so a second entry with an existing key replaces the first rather
   * than failing. Adding a screen here means adding a put whose group argument is "wallet" and
   * whose key starts with "/wallet/".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta.build arguments are: route type, target class, stored path, group name,
    // parameter-type map (null here), priority (-1) and the extra int. Here the extra is 100.
    atlas.put("/wallet/AutoClearActivity", RouteMeta.build(RouteType.ACTIVITY, AutoClearActivity.class, "/wallet/autoclearactivity", "wallet", null, -1, 100));
    atlas.put("/wallet/BankDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BankDetailActivity.class, "/wallet/bankdetailactivity", "wallet", null, -1, 100));
    atlas.put("/wallet/BankListActivity", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/wallet/banklistactivity", "wallet", null, -1, 100));
    // The key says CashGoldDetailActivity, but the target class is CashDetailActivity.
    atlas.put("/wallet/CashGoldDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CashDetailActivity.class, "/wallet/cashgolddetailactivity", "wallet", null, -1, 100));
    atlas.put("/wallet/CheckingTableActivity", RouteMeta.build(RouteType.ACTIVITY, CheckingTableActivity.class, "/wallet/checkingtableactivity", "wallet", null, -1, 100));
    // The key "/wallet/ElectricSigningManager" leads to ElectricSignManagerActivity, so callers
    // must use this exact key.
    atlas.put("/wallet/ElectricSigningManager", RouteMeta.build(RouteType.ACTIVITY, ElectricSignManagerActivity.class, "/wallet/electricsigningmanager", "wallet", null, -1, 100));
    atlas.put("/wallet/ExchangeGoldActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeGoldActivity.class, "/wallet/exchangegoldactivity", "wallet", null, -1, 100));
    atlas.put("/wallet/MyWalletActivity", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/wallet/mywalletactivity", "wallet", null, -1, 100));
    // This is the only FRAGMENT route in the group; every other entry here is an ACTIVITY.
    atlas.put("/wallet/NotifyFragment", RouteMeta.build(RouteType.FRAGMENT, NotifyFragment.class, "/wallet/notifyfragment", "wallet", null, -1, 100));
    atlas.put("/wallet/OffLineNotifyActivity", RouteMeta.build(RouteType.ACTIVITY, OffLineNotifyActivity.class, "/wallet/offlinenotifyactivity", "wallet", null, -1, 100));
    // This route's extra int is 299, while every other wallet route has 100. Code that reads the
    // extra therefore sees a different value here.
    atlas.put("/wallet/OpenAutoClearActivity", RouteMeta.build(RouteType.ACTIVITY, OpenAutoClearActivity.class, "/wallet/openautoclearactivity", "wallet", null, -1, 299));
    atlas.put("/wallet/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/wallet/orderdetailactivity", "wallet", null, -1, 100));
    atlas.put("/wallet/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/wallet/orderlistactivity", "wallet", null, -1, 100));
    atlas.put("/wallet/SubmitSucActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitSucActivity.class, "/wallet/submitsucactivity", "wallet", null, -1, 100));
    atlas.put("/wallet/WalletRecordActivity", RouteMeta.build(RouteType.ACTIVITY, WalletRecordActivity.class, "/wallet/walletrecordactivity", "wallet", null, -1, 100));
  }
}
