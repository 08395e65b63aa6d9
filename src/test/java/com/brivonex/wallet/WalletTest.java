package com.brivonex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.wallet.ui.MyWalletActivity;
import com.brivonex.wallet.ui.autoclear.AutoClearActivity;
import com.brivonex.wallet.ui.bank.BankDetailActivity;
import com.brivonex.wallet.ui.bank.BankListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Wallet: balance and gold on MyWalletActivity, the bank card list and a new card's area, on data stored in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static final String SIGNED = "d/app/v1/signature/getSignedResponse";
    static final String AUTO_WITHDRAW = "d/app/v1/wallet/autoWithdraw";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void myWalletShowsTheGoldStatisticsOfTheServer() {
        backend.reply("d/app/v1/wallet/goldStatistics",
                "{\"remainGold\":1250.50,\"todayIncome\":30,\"freezingGold\":12.00,\"amountIncome\":5000,\"bankCard\":2}");
        MyWalletActivity activity = LoginTestSupport.open("/wallet/MyWalletActivity");
        LoginTestSupport.waitFor(() -> "1250.5".contentEquals(activity.mBinding.tvGoldCoinsRemaining.getText()),
                "the remaining gold");
        assertEquals("30", activity.mBinding.tvTodayGold.getText().toString());
        assertEquals("12", activity.mBinding.tvFreezeGoldCount.getText().toString());
        assertEquals("2张", activity.mBinding.tvBindBankTip.getText().toString());
        assertEquals("5000", activity.mBinding.tvTotalGold.getText().toString());
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvGoldCoinsRemainingTitle, "剩余金币");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvFreezeTitle, "冻结金币");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvGoldCoinsTodayTitle, "今日收入");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvGoldCoinsTotalTitle, "累计收入");
    }

    @Test
    public void myWalletShowsTheAutoSettlementEntryTheServerOffers() {
        backend.reply("d/app/v1/wallet/goldStatistics", "{\"remainGold\":1250.50,\"bankCard\":2}");
        backend.reply(SIGNED, "{\"automatic\":{\"hasAutomatic\":true,\"hasAutomaticOpen\":true,\"explains\":\"每月自动结算金币\"}}");
        MyWalletActivity activity = LoginTestSupport.open("/wallet/MyWalletActivity");
        View entry = activity.getBaseRootDelegate().getTitleBar().getRightView();
        LoginTestSupport.waitFor(() -> entry.getVisibility() == View.VISIBLE, "the auto-settlement entry");
        LoginTestSupport.forgetStartedActivities();
        entry.performClick();
        AutoClearActivity autoClear = LoginTestSupport.startNext("the auto-settlement screen");
        LoginTestSupport.waitFor(() -> autoClear.mBinding.tbAutoClear.isChecked(), "the open settlement");
    }

    @Test
    public void noBankCardAsksToBindOne() {
        backend.reply("d/app/v1/wallet/goldStatistics", "{\"remainGold\":0,\"bankCard\":0}");
        MyWalletActivity activity = LoginTestSupport.open("/wallet/MyWalletActivity");
        LoginTestSupport.waitFor(() -> "去绑卡".contentEquals(activity.mBinding.tvBindBankTip.getText()),
                "the bind-card prompt");
    }

    @Test
    public void bankListShowsTheCardsOfTheServer() {
        backend.reply("d/app/v1/wallet/bankCardList",
                "[{\"account\":\"6222000011112222\",\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"defaultCard\":true},"
                        + "{\"account\":\"6217000033334444\",\"bank\":\"建设银行\",\"bankName\":\"海淀支行\"}]");
        BankListActivity activity = LoginTestSupport.open("/wallet/BankListActivity");
        RecyclerView list = activity.mBinding.recyclerView;
        LoginTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2,
                "the two bank cards");
        assertNotNull(backend.lastRequest("d/app/v1/wallet/bankCardList"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnACardsRowMakesItTheDefaultCard() {
        backend.reply("d/app/v1/wallet/bankCardList",
                "[{\"account\":\"6222000011112222\",\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"defaultCard\":true},"
                        + "{\"account\":\"6217000033334444\",\"bank\":\"建设银行\",\"bankName\":\"海淀支行\"}]");
        BankListActivity activity = LoginTestSupport.open("/wallet/BankListActivity");
        RecyclerView rows = activity.mBinding.recyclerView;
        LoginTestSupport.waitFor(() -> rows.getChildCount() == 2, "the two bank cards");
        View second = rows.getChildAt(1);
        View name = second.findViewById(R.id.tv_bank_name);
        ScreenCheck.assertApartOnWindow(name, second.findViewById(R.id.tv_bank_card), second.findViewById(R.id.tv_edit));

        ScreenCheck.tap(name);
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/wallet/updateBankCard") != null
                && rows.getChildAt(1).isSelected(), "the card to become the default");
        assertEquals("6217000033334444", backend.lastRequest("d/app/v1/wallet/updateBankCard").json.getAsJsonObject()
                .get("account").getAsString());
        assertFalse("two cards are the default", rows.getChildAt(0).isSelected());
    }

    @Test
    public void anEditedCardIsSavedAndTheCardListReloads() {
        String cards = "d/app/v1/wallet/bankCardList";
        backend.reply(cards, "[{\"account\":\"6222000011112222\",\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"defaultCard\":true}]");
        backend.reply("d/app/v1/wallet/bankCardDetail", "{\"name\":\"张医生\",\"account\":\"6222000011112222\","
                + "\"bank\":\"工商银行\",\"bankName\":\"朝阳支行\",\"bankDistrict\":\"浙江省杭州市西湖区\"}");
        BankListActivity list = LoginTestSupport.open("/wallet/BankListActivity");
        RecyclerView rows = list.mBinding.recyclerView;
        LoginTestSupport.waitFor(() -> rows.getChildCount() == 1, "the bank card");
        LoginTestSupport.forgetStartedActivities();
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        BankDetailActivity detail = LoginTestSupport.startNext("the card's details");
        LoginTestSupport.waitFor(() -> "工商银行".contentEquals(detail.mBinding.etBankName.getText()), "the card's details");

        detail.mBinding.etBankBranch.setText("西湖支行");
        int loads = backend.requests(cards).size();
        LoginTestSupport.pauseBetweenTaps();
        detail.mBinding.tvSave.performClick();
        LoginTestSupport.waitFor(detail::isFinishing, "the details to close");
        assertEquals("西湖支行", backend.lastRequest("d/app/v1/wallet/updateBankCard").json.getAsJsonObject().get("bankName").getAsString());
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        LoginTestSupport.waitFor(() -> backend.requests(cards).size() > loads, "the card list to reload");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNewCardsAreaIsPickedAmongTheCitiesOfTheServer() {
        backend.reply("basic/dict/getDictionaryTree", "[{\"dictValue\":\"浙江省\",\"dictId\":\"33\",\"list\":["
                + "{\"dictValue\":\"杭州市\",\"dictId\":\"3301\",\"list\":[{\"dictValue\":\"西湖区\",\"dictId\":\"330106\"}]}]}]");
        BankDetailActivity activity = LoginTestSupport.open("/wallet/BankDetailActivity");
        LoginTestSupport.waitFor(() -> {
            if (activity.getPvCustomOptions() == null || !activity.getPvCustomOptions().isShowing()) {
                activity.mBinding.llBankArea.performClick();
            }
            return activity.getPvCustomOptions() != null && activity.getPvCustomOptions().isShowing();
        }, "the city picker");
        activity.findViewById(R.id.tv_city_sure).performClick();
        assertEquals("浙江省杭州市西湖区", activity.mBinding.tvBankArea.getText().toString());
        // the tips are written white (<font color='#FFFFFF'>)
        Spanned tips = (Spanned) activity.mBinding.tvTips.getText();
        int written = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        ScreenCheck.assertReadable(activity.mBinding.tvTips, written, "the card tips");
    }

    @Test
    public void autoClearShowsTheServersSettlementState() {
        backend.reply("d/app/v1/signature/getSignedResponse",
                "{\"hasBankCard\":true,\"hasCertification\":true,"
                        + "\"automatic\":{\"hasAutomaticOpen\":true,\"explains\":\"每月自动结算金币\"}}");
        AutoClearActivity activity = LoginTestSupport.open("/wallet/AutoClearActivity");
        LoginTestSupport.waitFor(() -> "每月自动结算金币".contentEquals(activity.mBinding.tvTopTip.getText()),
                "the settlement explanation");
        assertTrue("the toggle does not show the open state", activity.mBinding.tbAutoClear.isChecked());
    }

    @Test
    public void turningAutoSettlementOffShowsItOff() {
        backend.reply(SIGNED, "{\"automatic\":{\"hasAutomaticOpen\":true,\"explains\":\"每月自动结算金币\"}}");
        AutoClearActivity activity = LoginTestSupport.open("/wallet/AutoClearActivity");
        LoginTestSupport.waitFor(() -> activity.mBinding.tbAutoClear.isChecked(), "the open settlement");
        activity.mBinding.tbAutoClear.performClick();
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(AUTO_WITHDRAW) != null, "the settlement to be turned off");
        LoginTestSupport.settle();
        assertFalse(backend.lastRequest(AUTO_WITHDRAW).json.getAsJsonObject().get("hasOpen").getAsBoolean());
        assertFalse("the toggle shows the settlement still open", activity.mBinding.tbAutoClear.isChecked());
    }
}
