package com.brivonex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.wallet.ui.MyWalletActivity;
import com.brivonex.wallet.ui.autoclear.AutoClearActivity;
import com.brivonex.wallet.ui.bank.BankDetailActivity;
import com.brivonex.wallet.ui.bank.BankListActivity;
import com.brivonex.wallet.ui.exchange.ExchangeGoldActivity;
import com.brivonex.wallet.ui.manager.CheckingTableActivity;
import com.brivonex.wallet.ui.record.CashDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Wallet: balance and gold on MyWalletActivity, the bank cards and binding a new one, a withdrawal and its detail, auto-settlement, on data stored in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The signature-status endpoint; its reply carries the certification and bank-card flags and
     * an "automatic" block that the wallet and auto-settlement screens read.
     */
    static final String SIGNED = "d/app/v1/signature/getSignedResponse";
    /**
     * The request each auto-settlement test inspects for its boolean hasOpen field after the
     * toggle changes.
     */
    static final String AUTO_WITHDRAW = "d/app/v1/wallet/autoWithdraw";

    /**
     * Set anew in setUp, so no test sees another's replies or recorded requests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Undoes the login set up before the test.
        LoginTestSupport.tearDown();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void myWalletShowsTheGoldStatisticsOfTheServer() {
        // The numbers are sent with trailing zeros, and the assertions below expect them dropped:
        // 1250.50 shows as "1250.5" and 12.00 as "12", while bankCard 2 becomes "2张".
        backend.reply("d/app/v1/wallet/goldStatistics",
                "{\"remainGold\":1250.50,\"todayIncome\":30,\"freezingGold\":12.00,\"amountIncome\":5000,\"bankCard\":2}");
        MyWalletActivity activity = LoginTestSupport.open("/wallet/MyWalletActivity");
        // The remaining gold is the field waited on; once it shows, the other fields are asserted
        // straight away as coming from the same reply.
        LoginTestSupport.waitFor(() -> "1250.5".contentEquals(activity.mBinding.tvGoldCoinsRemaining.getText()),
                "the remaining gold");
        // No trailing zeros are written in the reply, so 30 shows as "30".
        assertEquals("30", activity.mBinding.tvTodayGold.getText().toString());
        assertEquals("12", activity.mBinding.tvFreezeGoldCount.getText().toString());
        assertEquals("2张", activity.mBinding.tvBindBankTip.getText().toString());
        assertEquals("5000", activity.mBinding.tvTotalGold.getText().toString());
        // The four titles are checked through the consult module's assertSeen helper, each with
        // the text it must show.
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvGoldCoinsRemainingTitle, "剩余金币");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvFreezeTitle, "冻结金币");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvGoldCoinsTodayTitle, "今日收入");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvGoldCoinsTotalTitle, "累计收入");
    }

    @Test
    public void myWalletShowsTheAutoSettlementEntryTheServerOffers() {
        // Only remainGold and bankCard are sent here, since this test looks at the title bar's
        // entry alone.
        backend.reply("d/app/v1/wallet/goldStatistics", "{\"remainGold\":1250.50,\"bankCard\":2}");
        // hasAutomatic true is what the test expects to make the title bar's right view visible,
        // and hasAutomaticOpen true should carry over to the next screen's toggle.
        backend.reply(SIGNED, "{\"automatic\":{\"hasAutomatic\":true,\"hasAutomaticOpen\":true,\"explains\":\"每月自动结算金币\"}}");
        MyWalletActivity activity = LoginTestSupport.open("/wallet/MyWalletActivity");
        // The auto-settlement entry is the title bar's right view, taken before it becomes visible
        // so the wait can poll it.
        View entry = activity.getBaseRootDelegate().getTitleBar().getRightView();
        LoginTestSupport.waitFor(() -> entry.getVisibility() == View.VISIBLE, "the auto-settlement entry");
        // Earlier starts are cleared so startNext returns the screen this click opens, not one
        // started while the wallet loaded.
        LoginTestSupport.forgetStartedActivities();
        entry.performClick();
        AutoClearActivity autoClear = LoginTestSupport.startNext("the auto-settlement screen");
        // hasAutomaticOpen true in the signed reply must show up as a checked toggle on
        // AutoClearActivity.
        LoginTestSupport.waitFor(() -> autoClear.mBinding.tbAutoClear.isChecked(), "the open settlement");
    }

    @Test
    public void theAutoSettlementOfferLinksItsAgreementPage() {
        backend.reply("d/app/v1/wallet/goldStatistics", "{\"remainGold\":0,\"bankCard\":1}");
        // With the settlement closed and hasShowExplains true, opening the wallet is expected to
        // pop the offer dialog titled "温馨提示" by itself, without a tap.
        backend.reply(SIGNED, "{\"automatic\":{\"hasAutomaticOpen\":false,\"hasShowExplains\":true,\"explains\":\"每月自动结算金币\"}}");
        LoginTestSupport.open("/wallet/MyWalletActivity");
        LoginTestSupport.waitFor(() -> LoginTestSupport.latestDialogShows("温馨提示"), "the auto-settlement offer");
        // The agreement line of that dialog; its text holds a clickable span.
        TextView protocol = ShadowDialog.getLatestDialog().findViewById(R.id.tv_protocol);
        // Cleared first so nextStarted returns the page opened by calling the first
        // ClickableSpan's onClick on the next line, which stands in for a tap on the agreement
        // text.
        LoginTestSupport.forgetStartedActivities();
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        // The page must be opened with H5UrlConfig's auto-settlement address under h5_url inside
        // the router_bundle extra, the keys CommWebViewTest's open() also uses.
        assertEquals(H5UrlConfig.INSTANCE.getAutoClearCoin(), nextStarted("the agreement page").getBundleExtra("router_bundle").getString("h5_url"));
    }

    @Test
    public void theCertificationStepDoesNotOpenTheBankCardScreen() {
        // With hasCertification false the checking table's button is expected to read "去认证" rather
        // than lead to the bank card.
        backend.reply(SIGNED, "{\"hasCertification\":false,\"hasBankCard\":false}");
        CheckingTableActivity activity = LoginTestSupport.open("/wallet/CheckingTableActivity");
        LoginTestSupport.waitFor(() -> "去认证".contentEquals(activity.mBinding.tvButton.getText()), "the certification step");
        LoginTestSupport.forgetStartedActivities();
        activity.mBinding.tvButton.performClick();
        // Only that the started screen is not BankDetailActivity is asserted; which screen it is
        // stays unchecked.
        assertNotEquals(BankDetailActivity.class.getName(), nextStarted("the certification").getComponent().getClassName());
    }

    /**
     * Polls the application's started activities until one arrives or waitFor gives up, then
     * returns that intent.
     */
    private static Intent nextStarted(String what) {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored in the same call
        // that tests it for null instead of being fetched twice.
        LoginTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, what);
        return next[0];
    }

    @Test
    public void noBankCardAsksToBindOne() {
        // A bankCard count of 0 must turn the card-count tip into the "去绑卡" prompt instead of
        // "0张".
        backend.reply("d/app/v1/wallet/goldStatistics", "{\"remainGold\":0,\"bankCard\":0}");
        MyWalletActivity activity = LoginTestSupport.open("/wallet/MyWalletActivity");
        LoginTestSupport.waitFor(() -> "去绑卡".contentEquals(activity.mBinding.tvBindBankTip.getText()),
                "the bind-card prompt");
    }

    @Test
    public void bankListShowsTheCardsOfTheServer() {
        // Two cards, the first marked as the default one.
        backend.reply("d/app/v1/wallet/bankCardList",
                "[{\"account\":\"6222000011112222\",\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"defaultCard\":true},"
                        + "{\"account\":\"6217000033334444\",\"bank\":\"建设银行\",\"bankName\":\"海淀支行\"}]");
        BankListActivity activity = LoginTestSupport.open("/wallet/BankListActivity");
        RecyclerView list = activity.mBinding.recyclerView;
        // The adapter is null until the list is set up, so it is checked before its count is read.
        LoginTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2,
                "the two bank cards");
        assertNotNull(backend.lastRequest("d/app/v1/wallet/bankCardList"));
    }

    /**
     * A fixed screen size, with native graphics below, gives the rows measured positions for
     * ScreenCheck's on-window checks and taps.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnACardsRowMakesItTheDefaultCard() {
        backend.reply("d/app/v1/wallet/bankCardList",
                "[{\"account\":\"6222000011112222\",\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"defaultCard\":true},"
                        + "{\"account\":\"6217000033334444\",\"bank\":\"建设银行\",\"bankName\":\"海淀支行\"}]");
        BankListActivity activity = LoginTestSupport.open("/wallet/BankListActivity");
        RecyclerView rows = activity.mBinding.recyclerView;
        // Waits on laid-out children rather than the adapter count, because the row's views must
        // exist on the window to be checked and tapped.
        LoginTestSupport.waitFor(() -> rows.getChildCount() == 2, "the two bank cards");
        View second = rows.getChildAt(1);
        View name = second.findViewById(R.id.tv_bank_name);
        // Bank name, card number and the edit link of the second row must stand apart on the
        // window.
        ScreenCheck.assertApartOnWindow(name, second.findViewById(R.id.tv_bank_card), second.findViewById(R.id.tv_edit));

        // Tapping the name, not the edit link, asks to make this card the default; the
        // confirmation dialog's "确定" accepts.
        ScreenCheck.tap(name);
        LoginTestSupport.clickInLatestDialog("确定");
        // Both conditions are needed: the request alone does not show the list was redrawn with
        // row 1 selected.
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/wallet/updateBankCard") != null
                && rows.getChildAt(1).isSelected(), "the card to become the default");
        // The update request must name the second card by its account number.
        assertEquals("6217000033334444", backend.lastRequest("d/app/v1/wallet/updateBankCard").json.getAsJsonObject()
                .get("account").getAsString());
        // Selection must move, not be added, so row 0 has lost it.
        assertFalse("two cards are the default", rows.getChildAt(0).isSelected());
    }

    @Test
    public void anEditedCardIsSavedAndTheCardListReloads() {
        // The list path is kept in a variable because its request count is compared before and
        // after the save.
        String cards = "d/app/v1/wallet/bankCardList";
        // One card only, so the single row's edit link opens its detail.
        backend.reply(cards, "[{\"account\":\"6222000011112222\",\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"defaultCard\":true}]");
        backend.reply("d/app/v1/wallet/bankCardDetail", "{\"name\":\"张医生\",\"account\":\"6222000011112222\","
                + "\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"bankDistrict\":\"浙江省杭州市西湖区\"}");
        BankListActivity list = LoginTestSupport.open("/wallet/BankListActivity");
        RecyclerView rows = list.mBinding.recyclerView;
        LoginTestSupport.waitFor(() -> rows.getChildCount() == 1, "the bank card");
        LoginTestSupport.forgetStartedActivities();
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        BankDetailActivity detail = LoginTestSupport.startNext("the card's details");
        // The bank name field filled from bankCardDetail shows the detail has loaded before it is
        // edited.
        LoginTestSupport.waitFor(() -> "工商银行".contentEquals(detail.mBinding.etBankName.getText()), "the card's details");

        // The branch field is the one edited; the request below shows it is sent under the key
        // bankName.
        detail.mBinding.etBankBranch.setText("西湖支行");
        // Counts the list loads so far; if it is 1 now, the reload is seen once the count passes
        // 1.
        int loads = backend.requests(cards).size();
        // A pause goes before the save tap, as before the other save and submit taps here.
        LoginTestSupport.pauseBetweenTaps();
        detail.mBinding.tvSave.performClick();
        LoginTestSupport.waitFor(detail::isFinishing, "the details to close");
        // The edited branch must travel as bankName in the updateBankCard body.
        assertEquals("西湖支行", backend.lastRequest("d/app/v1/wallet/updateBankCard").json.getAsJsonObject().get("bankName").getAsString());
        // Robolectric does not pass a finished activity's result back by itself, so the detail's
        // result code and intent are handed to the list as onActivityResult would get them.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The list must fetch the cards again after getting the detail's result.
        LoginTestSupport.waitFor(() -> backend.requests(cards).size() > loads, "the card list to reload");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNewCardIsBoundWithItsBankBranchNumberAndArea() throws Exception {
        // A dictionary tree of one province, one city and one district, so confirming the picker
        // can only produce "浙江省杭州市西湖区".
        backend.reply("basic/dict/getDictionaryTree", "[{\"dictValue\":\"浙江省\",\"dictId\":\"33\",\"list\":["
                + "{\"dictValue\":\"杭州市\",\"dictId\":\"3301\",\"list\":[{\"dictValue\":\"西湖区\",\"dictId\":\"330106\"}]}]}]");
        // as the e-sign checklist's 去绑卡 opens it
        Bundle bind = new Bundle();
        // The bind type and no-card flag make the detail screen a blank bind form.
        bind.putString("BANK_DETAIL_TYPE", "BANK_DETAIL_TYPE_BIND");
        bind.putBoolean("NOT_BIND_ANY_BANK_CARD", true);
        BankDetailActivity activity = (BankDetailActivity) LoginTestSupport.start(
                AppTestSupport.routeIntent("/wallet/BankDetailActivity", bind));
        // Maps each editable field's hint to the field in the order the helper yields them.
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(activity.getWindow().getDecorView());
        // Comparing the key list checks both which fields the form offers and their order: bank,
        // branch, card number.
        assertEquals(List.of("请输入开户银行", "请输入开户支行", "请输入银行卡号"), new ArrayList<>(fields.keySet()));
        fields.get("请输入开户银行").setText("工商银行");
        fields.get("请输入开户支行").setText("西湖支行");
        fields.get("请输入银行卡号").setText("6222000011112222");
        // the area row says what it wants, then shows the picked area
        TextView area = activity.mBinding.tvBankArea;
        // An empty area row shows only its hint.
        assertEquals("请选择开户地区", String.valueOf(area.getHint()));
        // The tap is repeated on later passes while the picker is not showing, but never once it
        // is, so a second tap cannot act on an open picker.
        LoginTestSupport.waitFor(() -> {
            if (activity.getPvCustomOptions() == null || !activity.getPvCustomOptions().isShowing()) {
                ScreenCheck.tap(activity.mBinding.llBankArea);
            }
            return activity.getPvCustomOptions() != null && activity.getPvCustomOptions().isShowing();
        }, "the city picker");
        // With one entry per level, confirming yields the three names joined as the area text.
        activity.findViewById(R.id.tv_city_sure).performClick();
        assertEquals("浙江省杭州市西湖区", area.getText().toString());
        // The shown area must lie inside its row's bounds on the window.
        assertTrue("the area lies outside its row", ScreenCheck.onWindow(activity.mBinding.llBankArea).contains(ScreenCheck.onWindow(area)));
        // the tips are written white (<font color='#FFFFFF'>)
        Spanned tips = (Spanned) activity.mBinding.tvTips.getText();
        // The colour of the first foreground span is the one the tips are written in; readability
        // is judged against that colour.
        int written = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        ScreenCheck.assertReadable(activity.mBinding.tvTips, written, "the card tips");

        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(activity.mBinding.tvSave);
        // Waits up to 5000 ms for the add request, then reads its JSON body.
        com.google.gson.JsonObject added = backend.awaitRequest("d/app/v1/wallet/addBankCard", 5000).json.getAsJsonObject();
        assertEquals("工商银行", added.get("bank").getAsString());
        assertEquals("西湖支行", added.get("bankName").getAsString());
        assertEquals("6222000011112222", added.get("account").getAsString());
        // The picked area is sent as bankDistrict, exactly as shown in the row.
        assertEquals("浙江省杭州市西湖区", added.get("bankDistrict").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aWithdrawalIsBudgetedThenSubmitted() throws Exception {
        // The config allows up to 500 gold with a minimum of 10, so a withdrawal of 100 falls
        // within it.
        backend.reply("d/app/v1/wallet/cashConfig", "{\"canCashNumber\":500,\"surplusCashNumber\":500,\"useNumber\":\"1\","
                + "\"monthTotalNumber\":\"3\",\"minGoldNumber\":10}");
        // The budget for 100 gold: 93.5 paid out plus 6.5 tax, through one channel.
        backend.reply("d/app/v1/wallet/cashBudget", "{\"bankCard\":\"6222000011112222\",\"bankName\":\"工商银行\","
                + "\"cashGoldNumber\":100,\"totalAmount\":93.5,\"totalTax\":6.5,\"orderNumber\":\"2\","
                + "\"channelAmounts\":[{\"signedName\":\"灵活用工平台\",\"totalAmount\":93.5}]}");
        ExchangeGoldActivity activity = LoginTestSupport.open("/wallet/ExchangeGoldActivity");
        // An enabled amount field and a filled remaining sum together show the config has been
        // applied.
        LoginTestSupport.waitFor(() -> activity.mBinding.etNumber.isEnabled() && activity.mBinding.tvRemainingSum.length() > 0, "the cash config");
        // the amount field says what it takes; 全部 becomes 确定 once an amount is typed
        TextView total = activity.mBinding.tvTotal;
        assertEquals("全部", total.getText().toString());
        // The amount field is found by its hint, which also checks the hint it shows.
        ScreenCheck.fieldsByHint(activity.getWindow().getDecorView()).get("请输入提现金额").setText("100");
        ScreenCheck.tap(total);
        // The info block appears only once the budget reply has arrived.
        LoginTestSupport.waitFor(() -> activity.mBinding.svInfo.getVisibility() == View.VISIBLE, "the budget");
        // the budget's tax is named, and the one submit says what it does
        TextView taxes = activity.mBinding.tvTaxes;
        // The taxes row's first child is its label; the tax of 6.5 shows as "6.5元".
        assertEquals("税费", ((TextView) activity.mBinding.llTotalTaxes.getChildAt(0)).getText().toString());
        assertEquals("6.5元", taxes.getText().toString());
        TextView submit = activity.mBinding.tvSign;
        assertEquals("确认提现", submit.getText().toString());
        // Taxes label, tax figure and submit button must not overlap on the window.
        ScreenCheck.assertApartOnWindow(activity.mBinding.llTotalTaxes, taxes, submit);
        // The budget lists one channel, which the arrow must fold in and out.
        assertArrowFoldsOutTheChannels(activity.mBinding.ivArrow, activity.mBinding.rvList);

        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(submit);
        // The submit request is read as parameters rather than a JSON body.
        BackendStandIn.Request sent = backend.awaitRequest("d/app/v1/wallet/cashGoldSubmit", 5000);
        // The account comes from the budget reply's bankCard, and the amount is the 100 typed.
        assertEquals("6222000011112222", sent.param("account"));
        assertEquals("100", sent.param("cashAmount"));
    }

    @Test
    public void aFailedCashConfigLeavesNoAmountToWithdraw() {
        // Config fails with HTTP 500 and an error message.
        backend.replyError("d/app/v1/wallet/cashConfig", 500, "服务器出错");
        ExchangeGoldActivity activity = LoginTestSupport.open("/wallet/ExchangeGoldActivity");
        // The "全部" button going away is the sign the failed config was handled.
        LoginTestSupport.waitFor(() -> activity.mBinding.tvTotal.getVisibility() == View.GONE, "the 全部 button to go");
        // Without a config the amount field stays disabled.
        assertFalse("the amount field takes input without a config", activity.mBinding.etNumber.isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aWithdrawalsDetailNamesEachFigure() {
        // One finished withdrawal with one payout channel.
        backend.reply("d/app/v1/wallet/cashRecord", "{\"cashGoldNumber\":100,\"statusName\":\"已到账\",\"withdrawTypeName\":\"手动提现\","
                + "\"confirmTime\":\"2026-12-01 10:00\",\"bankName\":\"工商银行\",\"bankCard\":\"6222000011112222\","
                + "\"totalAmount\":93.5,\"totalTax\":6.5,\"orderNumber\":\"2\","
                + "\"channelAmounts\":[{\"signedName\":\"灵活用工平台\",\"totalAmount\":93.5}]}");
        // The trade id extra names the record the detail screen asks for.
        Bundle trade = new Bundle();
        trade.putString("WALLET_TRADE_ID", "cash-7");
        // The CashGoldDetailActivity route opens CashDetailActivity, hence the cast.
        CashDetailActivity detail = (CashDetailActivity) LoginTestSupport.start(
                AppTestSupport.routeIntent("/wallet/CashGoldDetailActivity", trade));
        LoginTestSupport.waitFor(() -> "已到账".contentEquals(detail.mBinding.tvStatus.getText()), "the withdrawal");
        // The trade id must be sent as frozenId.
        assertEquals("cash-7", backend.lastRequest("d/app/v1/wallet/cashRecord").param("frozenId"));
        // each figure stands in a row after its name
        int[] figures = {R.id.tv_cash_num, R.id.tv_status, R.id.tv_type, R.id.tv_cash_time, R.id.tv_account,
                R.id.tv_expected_account, R.id.tv_taxes, R.id.tv_order_num};
        // names[i] is the label expected for figures[i]; the two arrays must keep the same order
        // and length.
        String[] names = {"提现金币", "提现状态", "提现方式", "提现时间", "到账账户", "预计到账", "税费", "查看订单"};
        for (int i = 0; i < figures.length; i++) {
            TextView figure = detail.findViewById(figures[i]);
            // A figure's label is taken as the first child of its parent, so each figure must sit
            // in its own row that starts with its label.
            View name = ((ViewGroup) figure.getParent()).getChildAt(0);
            // Fails with the label's name when the row's first child is not a TextView with that
            // text.
            assertTrue(names[i] + " has no name", name instanceof TextView && names[i].contentEquals(((TextView) name).getText()));
            assertTrue(names[i] + " shows nothing", figure.length() > 0);
            ScreenCheck.assertApartOnWindow(name, figure);
        }
        // The record has one channel, as the arrow check expects.
        assertArrowFoldsOutTheChannels(detail.mBinding.ivArrow, detail.mBinding.rvList);
    }

    /** A tap on 预计到账's arrow shows the channels' amounts and another hides them; its image tells which. */
    private static void assertArrowFoldsOutTheChannels(android.widget.ImageView arrow, RecyclerView channels) {
        // The arrow must be drawn on the window before it is tapped.
        ScreenCheck.assertImageOnWindow(arrow, "the arrow");
        // getCurrent gives the drawable showing now, so comparing by identity tells which state
        // the arrow is in.
        android.graphics.drawable.Drawable folded = arrow.getDrawable().getCurrent();
        assertEquals(View.GONE, channels.getVisibility());
        ScreenCheck.tap(arrow);
        // Runs the main looper's pending work so the tap's effect shows before the checks.
        LoginTestSupport.idle();
        assertEquals(View.VISIBLE, channels.getVisibility());
        // Every caller's data holds exactly one channel.
        assertEquals(1, channels.getAdapter().getItemCount());
        // Unfolded, the arrow must show a different drawable.
        assertTrue("the arrow looks the same with the list shown", folded != arrow.getDrawable().getCurrent());
        ScreenCheck.tap(arrow);
        assertEquals(View.GONE, channels.getVisibility());
        // Folded again, it must show the very same drawable as at the start.
        assertTrue("the arrow looks the same folded again", folded == arrow.getDrawable().getCurrent());
    }

    @Test
    public void autoClearShowsTheServersSettlementState() {
        // Bank card and certification present and the settlement open, so the screen shows its
        // explanation and a checked toggle.
        backend.reply("d/app/v1/signature/getSignedResponse",
                "{\"hasBankCard\":true,\"hasCertification\":true,"
                        + "\"automatic\":{\"hasAutomaticOpen\":true,\"explains\":\"每月自动结算金币\"}}");
        AutoClearActivity activity = LoginTestSupport.open("/wallet/AutoClearActivity");
        LoginTestSupport.waitFor(() -> "每月自动结算金币".contentEquals(activity.mBinding.tvTopTip.getText()),
                "the settlement explanation");
        assertTrue("the toggle does not show the open state", activity.mBinding.tbAutoClear.isChecked());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void turningAutoSettlementOnAsksToAgreeOnAReadableSheet() {
        // Settlement closed but hasSatisfy true, so turning it on is expected to ask for agreement
        // first.
        backend.reply(SIGNED, "{\"hasBankCard\":true,\"hasCertification\":true,"
                + "\"automatic\":{\"hasAutomaticOpen\":false,\"hasSatisfy\":true,\"explains\":\"每月自动结算金币\"}}");
        AutoClearActivity activity = LoginTestSupport.open("/wallet/AutoClearActivity");
        LoginTestSupport.waitFor(() -> "每月自动结算金币".contentEquals(activity.mBinding.tvTopTip.getText()), "the settlement explanation");
        ScreenCheck.tap(activity.mBinding.tbAutoClear);
        LoginTestSupport.waitFor(() -> LoginTestSupport.latestDialogShows("温馨提示"), "the agreement sheet");
        // dark words on a white sheet, in reading order: title, explanation, agreement, then 取消 | 确定
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's parts in the order they must appear from top to bottom.
        int[] parts = {R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.tv_protocol, R.id.tv_sure};
        // Starts at -1 so the first part passes with any top of 0 or more; for tops 40, 120, 200,
        // 300 each must exceed the one before.
        int above = -1;
        for (int id : parts) {
            TextView part = sheet.findViewById(id);
            // Each part's own text serves as the label in the readability failure message.
            ScreenCheck.assertReadable(part, part.getText().toString());
            assertTrue(part.getText() + " stands above the part before it", ScreenCheck.onWindow(part).top > above);
            above = ScreenCheck.onWindow(part).top;
        }
        ScreenCheck.assertApartOnWindow(sheet.findViewById(R.id.tv_cancel), sheet.findViewById(R.id.tv_sure));
        // The agreement box is ticked before "确定"; the request is awaited only after both taps.
        ScreenCheck.tap(sheet.findViewById(R.id.iv_protocol));
        ScreenCheck.tap(sheet.findViewById(R.id.tv_sure));
        LoginTestSupport.waitFor(() -> backend.lastRequest(AUTO_WITHDRAW) != null, "the settlement to be turned on");
        // Turning the setting on sends hasOpen true.
        assertTrue(backend.lastRequest(AUTO_WITHDRAW).json.getAsJsonObject().get("hasOpen").getAsBoolean());
    }

    @Test
    public void turningAutoSettlementOffShowsItOff() {
        // Only the automatic block is sent, with the settlement open.
        backend.reply(SIGNED, "{\"automatic\":{\"hasAutomaticOpen\":true,\"explains\":\"每月自动结算金币\"}}");
        AutoClearActivity activity = LoginTestSupport.open("/wallet/AutoClearActivity");
        LoginTestSupport.waitFor(() -> activity.mBinding.tbAutoClear.isChecked(), "the open settlement");
        activity.mBinding.tbAutoClear.performClick();
        // Turning off asks for confirmation in a dialog.
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(AUTO_WITHDRAW) != null, "the settlement to be turned off");
        // Lets the reply to the request be handled before the toggle's state is checked.
        LoginTestSupport.settle();
        // Turning off sends hasOpen false, and the toggle must then show it off.
        assertFalse(backend.lastRequest(AUTO_WITHDRAW).json.getAsJsonObject().get("hasOpen").getAsBoolean());
        assertFalse("the toggle shows the settlement still open", activity.mBinding.tbAutoClear.isChecked());
    }
}
