/*
 * Walks the flow market screens on scripted backend replies. These are the market index and its
 * counts, task details in different states, article choice with paging and refresh, a pay screen
 * that splits a price between gold and Alipay, and the reason editor for closing or appealing.
 * Helpers script the task to pay, open screens through ARouter and find or read views. Screens
 * whose layout keeps asking for new frames run with paused or paced frames, and frames and
 * waitForFrames then advance the main looper in 16 ms steps until a condition holds.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import doctor.operations.promote.ui.flow.FlowChoiceArticleActivity;
import doctor.operations.promote.ui.flow.FlowMarketIndexActivity;
import doctor.operations.promote.ui.flow.PaymentActivity;
import doctor.operations.promote.ui.flow.PutTaskDetailsActivity;
import doctor.operations.promote.ui.flow.ReasonEditActivity;

/** The flow market (流量扶持): a published task, its detail and the pay step, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlowMarketTest {

    /**
     * Endpoint paths: tests register replies under them and read back what the screens sent.
     */
    static final String INDEX = "doBrandAction/getFlowIndex";
    static final String MY_TASKS = "doBrandAction/getFlowMyTask";
    static final String NEW_TASKS = "doBrandAction/getFlowNewTask";
    static final String DETAIL = "doBrandAction/getFlowPublishDetail";
    static final String FORWARDS = "doBrandAction/getFlowForwardList";
    static final String TASK_INFO = "doBrandAction/getFlowTaskInfo";
    static final String GOLD = "doBrandAction/getGoldBalance";
    static final String PAY = "doBrandAction/payFlowTask";
    static final String SEND_CODE = "doBrandAction/sendPayVerifyCode";
    static final String VERIFY_CODE = "doBrandAction/verifyPayCode";
    static final String VERIFY_PASSWORD = "doBrandAction/verifyLoginPassword";
    static final String APPEAL = "doBrandAction/appealFlowForward";
    static final String CLOSE = "doBrandAction/closeFlowTask";
    static final String ARTICLES = "doBrandAction/getFlowArticleList";
    static final String CHECK_FEED = "doBrandAction/checkWeiboFeedId";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // The login screen asks whether the doctor must complete the profile; no.
        LoginTestSupport.backend().reply("userInfo/doctor/need/additional/info", false);
        // The reply above is registered before logIn because the login flow makes that request
        // during logIn.
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Scripts a task priced 100 and a gold balance with no pay password set; the pay tests split
     * that price of 100 between gold and Alipay.
     */
    private void storeTaskToPay(int goldNum) {
        backend.reply(TASK_INFO, "{\"mid\":\"m1\",\"price\":100,\"buyFlow\":5000,\"endTime\":\"2026-12-31\","
                + "\"titleFeed\":{\"title\":\"春季过敏科普\",\"shareContent\":\"春天来了\",\"nickName\":\"张医生\"}}");
        backend.reply(GOLD, "{\"goldNum\":" + goldNum + ",\"hasPassword\":false}");
    }

    private static String text(Activity activity, int id) {
        // Reads the text of the TextView with this id in the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The figure shows on the window, its name on its line before it. */
    private static void assertNamed(Activity activity, String name, int figureId) {
        // The figure must be on the window, and some shown view whose text contains the name must
        // lie left of it, with the figure's vertical center inside the label's top-to-bottom span.
        View figure = activity.findViewById(figureId);
        ScreenCheck.assertOnWindow(figure, name);
        Rect f = ScreenCheck.onWindow(figure);
        ArrayList<View> found = new ArrayList<>();
        figure.getRootView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(name + " names no figure", found.stream().anyMatch(label -> {
            Rect l = ScreenCheck.onWindow(label);
            // For example, a label at left 20 spanning 100 to 140 names a figure at left 200 whose
            // center is at 120.
            return label.isShown() && l.left < f.left && l.top <= f.centerY() && f.centerY() <= l.bottom;
        }));
    }

    /** Runs the host's frames one 16 ms step at a time, as a phone's display paces them. */
    private static void frames(int count) throws InterruptedException {
        // Each step idles the main looper by 16 ms of clock and then sleeps 10 ms of real time, so
        // work on other threads, such as replies, can progress between frames.
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /**
     * Polls the condition one frame at a time with a 10-second real-time limit and fails with the
     * given text. Unlike a plain wait, it moves the frame clock forward between checks.
     */
    private static void waitForFrames(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            frames(1);
        }
    }

    @Test
    public void aJoinedTaskNotYetForwardedOffersItsForwardButton() throws Exception {
        // taskState 0 marks a joined task that is not yet forwarded, which must offer the forward
        // button.
        backend.reply("doBrandAction/getFlowJoinDetail", "{\"taskState\":0,\"reward\":5,\"endTime\":\"2026-12-31\","
                + "\"titleFeed\":{\"title\":\"春季过敏科普\",\"shareContent\":\"春天来了\",\"nickName\":\"张医生\",\"shareCardType\":\"1\"}}");
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/promote/PartakeDetails").withString("task_id", "t9").navigation();
        // The screen sets its title image's size in every layout pass (see the pay test): frames are paced.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, this screen's frames run only as waitForFrames moves the
        // clock.
        Activity detail = LoginTestSupport.startNext("the joined task");
        waitForFrames(() -> "张医生".equals(text(detail, R.id.promote_flow_who)), "the task detail");
        TextView forward = detail.findViewById(R.id.promote_submit_button);
        // The button must be shown and read 立即转发.
        assertTrue("the forward button is hidden", forward.isShown());
        assertEquals("立即转发", forward.getText().toString());
    }

    /**
     * Builds an article page in JSON. Ids and mids count from 1 (A1, m1, …), hasNext tells the
     * screen whether load-more stays on, and no titles gives an empty list.
     */
    private static String articles(boolean hasNext, String... titles) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"paperId\":\"A").append(i + 1).append("\",\"paperTitle\":\"")
                    .append(titles[i]).append("\",\"mid\":\"m").append(i + 1).append("\"}");
        }
        return "{\"list\":[" + list + "],\"hasNext\":" + hasNext + "}";
    }

    /** The article rows, without the list's pull header and load-more footer. */
    private static int rows(RefreshListView list) {
        // The adapter count includes header and footer views; a count of 4 with one header and one
        // footer gives 2 articles.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void anEmptyNextPageKeepsTheListedArticlesAndEndsLoadMore() {
        // Two articles with hasNext true, so load-more is offered.
        backend.reply(ARTICLES, articles(true, "春季过敏科普", "秋季养生"));
        FlowChoiceArticleActivity choose = LoginTestSupport.open("/promote/FlowChoiceArticle");
        RefreshListView list = choose.findViewById(R.id.promote_choose_article_list);
        View status = choose.findViewById(R.id.promote_choose_article_load);
        LoginTestSupport.waitFor(() -> rows(list) == 2, "the first page");
        assertTrue(list.canLoadMore());

        // The next page is empty and hasNext is false.
        backend.reply(ARTICLES, articles(false));
        choose.onLoadMore();
        // Waits for either outcome, load-more switched off or the status view shown; the
        // assertions below decide which one is right.
        LoginTestSupport.waitFor(() -> !list.canLoadMore() || status.getVisibility() == View.VISIBLE, "the empty next page");
        // After page 1, the request asks for page 2.
        assertEquals("2", backend.lastRequest(ARTICLES).param("page"));
        assertEquals(View.VISIBLE, list.getVisibility());
        // An empty next page must not swap the list for the status view, and the two rows must
        // stay.
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(2, rows(list));
        assertFalse("load-more is still offered", list.canLoadMore());
    }

    @Test
    public void aRefreshThatShortensTheListDropsTheChosenArticle() {
        // Three articles and no next page.
        backend.reply(ARTICLES, articles(false, "春季过敏科普", "秋季养生", "冬季进补"));
        FlowChoiceArticleActivity choose = LoginTestSupport.open("/promote/FlowChoiceArticle");
        RefreshListView list = choose.findViewById(R.id.promote_choose_article_list);
        TextView putOn = choose.findViewById(R.id.promote_choose_article_put_on_button);
        LoginTestSupport.waitFor(() -> rows(list) == 3, "the articles");
        assertFalse(putOn.isEnabled());
        // the third article (the list's pull header is position 0)
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 0);
        // Choosing an article enables the put-on button.
        assertTrue(putOn.isEnabled());

        // The refresh returns a single article, so the chosen third one is gone.
        backend.reply(ARTICLES, articles(false, "春季过敏科普"));
        choose.onRefresh();
        LoginTestSupport.waitFor(() -> rows(list) == 1, "the refreshed list");
        assertFalse("the put-on button still acts on an article no longer listed", putOn.isEnabled());
        // Clicking the disabled button must not reach the feed check; settle lets any queued
        // request go out before the requests are counted.
        putOn.performClick();
        LoginTestSupport.settle();
        assertTrue(backend.requests(CHECK_FEED).isEmpty());
    }

    private static PaymentActivity openPayment(String taskId) {
        // Clearing started activities first makes startNext return the pay screen this navigation
        // opens.
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/promote/Payment").withString("task_id", taskId).navigation();
        return LoginTestSupport.startNext("the pay screen");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPublishedTaskGoesFromTheMarketToPayAndAFailedAlipayOrderLeavesItUnpaid() throws Exception {
        // Index counts and one published task in state 0 at price 100, so the market lists one
        // task to pay.
        backend.reply(INDEX, "{\"myPublishCnt\":\"1\",\"myParticipateCnt\":\"0\",\"gainExposureCnt\":\"1200\",\"gainGoldCnt\":\"30\"}");
        backend.reply(MY_TASKS, "{\"publishList\":[{\"taskId\":\"T1\",\"taskTitle\":\"春季过敏科普\",\"taskState\":0,\"taskCPM\":100}],"
                + "\"joinList\":[]}");
        backend.reply(NEW_TASKS, "{\"taskReceive\":true,\"hasNext\":false,\"list\":[]}");
        backend.reply(DETAIL, "{\"taskTitle\":\"春季过敏科普\",\"taskState\":0,\"remainTime\":3600,\"taskCPM\":\"100\","
                + "\"endTime\":\"2026-12-31\"}");
        backend.reply(FORWARDS, "{\"list\":[],\"hasNext\":false,\"transPeople\":0,\"exposureCnt\":0}");
        // With zero gold the pay screen leaves gold unchecked, and the full 100 is to pay.
        storeTaskToPay(0);
        // The order request fails, so the pay screen must stay open and report no success.
        backend.replyError(PAY, 500, "订单创建失败");

        FlowMarketIndexActivity market = LoginTestSupport.open("/promote/FlowMarketIndex");
        // Waits for the published count and for the list to bind its single task.
        LoginTestSupport.waitFor(() -> "1".equals(text(market, R.id.promote_my_send_number)), "my published count");
        ListView putList = market.findViewById(R.id.promote_put_list);
        LoginTestSupport.waitFor(() -> putList.getAdapter() != null && putList.getAdapter().getCount() == 1, "my published task");
        assertEquals(View.VISIBLE, market.findViewById(R.id.promote_layout_put).getVisibility());
        // Each count must sit right of its label on the same line.
        assertNamed(market, "我发布的", R.id.promote_my_send_number);
        assertNamed(market, "我参与的", R.id.promote_my_partake_number);
        assertNamed(market, "累计曝光", R.id.promote_exposure_number);
        assertNamed(market, "累计金币", R.id.promote_gold_number);

        LoginTestSupport.forgetStartedActivities();
        putList.performItemClick(putList.getAdapter().getView(0, null, putList), 0, 0);
        // The detail screen sets its title image's size in every layout pass, which asks for the next frame. A
        // phone draws such frames one vsync apart; from here frames come only as the host's clock moves.
        LoginTestSupport.paceFrames();
        PutTaskDetailsActivity detail = LoginTestSupport.startNext("the task detail");
        // The unpaid state's reminder text appears only as frames run.
        waitForFrames(() -> "请尽快支付，过期未支付该任务将会被自动取消".equals(text(detail, R.id.promote_bottom_content)),
                "the unpaid state");
        // Three more frames let layout settle before window positions are measured.
        frames(3);
        // The detail is fetched with the tapped task's id, T1.
        assertEquals("T1", backend.lastRequest(DETAIL).param("taskId"));

        // the unpaid state's words, its countdown and 关闭, 编辑, 去支付 lie apart on the window
        ScreenCheck.assertApartOnWindow(detail.findViewById(R.id.promote_bottom_content), detail.findViewById(R.id.promote_off_button),
                detail.findViewById(R.id.promote_edit_button), detail.findViewById(R.id.promote_go_pay_button));
        ScreenCheck.assertOnWindow(detail.findViewById(R.id.promote_layout_bottom_time), "the countdown");
        LoginTestSupport.forgetStartedActivities();
        // Tapping 去支付 opens the pay screen for this task.
        ScreenCheck.tap(detail.findViewById(R.id.promote_go_pay_button));
        PaymentActivity pay = LoginTestSupport.startNext("the pay screen");
        // With no gold, the amount is the whole 100 and gold stays unchecked.
        waitForFrames(() -> "100".equals(text(pay, R.id.promote_need_pay_money)), "the amount to pay");
        assertFalse(((CheckBox) pay.findViewById(R.id.promote_gold_checkbox)).isChecked());
        assertNamed(pay, "结束时间", R.id.promote_date_text);
        assertNamed(pay, "预计曝光量", R.id.promote_exposureNum);
        assertNamed(pay, "推广价格", R.id.promote_quoted_price_number);
        assertNamed(pay, "金币余额", R.id.promote_goldNum);

        // Choosing Alipay checks its box, and submitting posts an order with payType alipay,
        // payMoney 100 and goldNum 0.
        pay.findViewById(R.id.promote_layout_alipay).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.promote_alipay_checkbox)).isChecked());
        pay.findViewById(R.id.promote_submit_button).performClick();
        // awaitRequest waits up to 5000 ms for the order request.
        BackendStandIn.Request order = backend.awaitRequest(PAY, 5000);
        assertEquals("alipay", order.param("payType"));
        assertEquals("100", order.param("payMoney"));
        assertEquals("0", order.param("goldNum"));
        // Thirty frames after the failed reply, the pay screen must still be open and no success
        // toast shown.
        frames(30);
        assertFalse(pay.isFinishing());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTaskUnderReviewIsClosedFromItsDetailWhichOffersNoPay() throws Exception {
        // taskState 2 is a task under review.
        backend.reply(DETAIL, "{\"taskTitle\":\"春季过敏科普\",\"taskState\":2,\"taskCPM\":\"100\",\"endTime\":\"2026-12-31\"}");
        backend.reply(FORWARDS, "{\"list\":[],\"hasNext\":false,\"transPeople\":0,\"exposureCnt\":0}");
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/promote/PutTaskDetails").withString("task_id", "T3").navigation();
        LoginTestSupport.paceFrames();
        PutTaskDetailsActivity detail = LoginTestSupport.startNext("the task detail");
        // Waits for the under-review text, which starts with the quoted words.
        waitForFrames(() -> text(detail, R.id.promote_bottom_content).startsWith("您发布的任务正在审核中"), "the state under review");
        frames(3);
        // A task under review must not show the pay button.
        assertFalse("a task under review offers to pay", detail.findViewById(R.id.promote_go_pay_button).isShown());
        View close = detail.findViewById(R.id.promote_off_button);
        ScreenCheck.assertApartOnWindow(detail.findViewById(R.id.promote_bottom_content), close,
                detail.findViewById(R.id.promote_edit_button));

        LoginTestSupport.forgetStartedActivities();
        // Tapping close opens the reason editor with type_reason 0 and the task id T3.
        ScreenCheck.tap(close);
        ReasonEditActivity reason = LoginTestSupport.startNext("the close reason");
        assertEquals(0, reason.getIntent().getIntExtra("type_reason", -1));
        assertEquals("T3", reason.getIntent().getStringExtra("task_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void goldPaysWhatItCoversAfterThePhoneCodeAndAlipayTheRest() throws Exception {
        // A balance of 30 against a price of 100: gold and Alipay start checked, the deduction
        // shows as -30 and 70 is left to pay.
        storeTaskToPay(30);
        backend.reply(VERIFY_CODE, "{}");
        // The order fails; this test checks only what the order request carries.
        backend.replyError(PAY, 500, "订单创建失败");
        PaymentActivity pay = openPayment("T2");
        LoginTestSupport.waitFor(() -> "70".equals(text(pay, R.id.promote_need_pay_money)), "the rest to pay");
        assertEquals("-30", text(pay, R.id.textview_glod));
        assertNamed(pay, "金币余额", R.id.promote_goldNum);
        assertNamed(pay, "抵扣", R.id.textview_glod);
        assertTrue(((CheckBox) pay.findViewById(R.id.promote_gold_checkbox)).isChecked());
        assertTrue(((CheckBox) pay.findViewById(R.id.promote_alipay_checkbox)).isChecked());

        // Gold is used and no pay password is set: an SMS code to the login phone first.
        pay.findViewById(R.id.promote_submit_button).performClick();
        // The code goes to the logged-in phone number.
        assertEquals(LoginTestSupport.PHONE, backend.awaitRequest(SEND_CODE, 5000).param("phone"));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An empty code is not sent.
        dialog.findViewById(R.id.promote_submit_button).performClick();
        LoginTestSupport.settle();
        // The empty code produced no verify request.
        assertTrue(backend.requests(VERIFY_CODE).isEmpty());
        // its close shows an image and closes it; 去支付 opens it again
        ScreenCheck.assertImageOnWindow(dialog.findViewById(R.id.promote_off_image), "the close");
        ScreenCheck.tap(dialog.findViewById(R.id.promote_off_image));
        assertFalse(dialog.isShowing());
        // Submitting again shows the same dialog instance captured above.
        pay.findViewById(R.id.promote_submit_button).performClick();
        LoginTestSupport.settle();
        assertTrue(dialog.isShowing());
        // fieldsByHint maps each field's hint to the field, so the code field is found by its hint
        // text.
        EditText code = ScreenCheck.fieldsByHint(dialog.getWindow().getDecorView()).get("请输入验证码");
        assertNotNull("no field asks for the code", code);
        code.setText("1234");
        ScreenCheck.tap(dialog.findViewById(R.id.promote_submit_button));
        assertEquals("1234", backend.awaitRequest(VERIFY_CODE, 5000).param("code"));

        // The verified code's answer reaches the main looper, which then places the order.
        LoginTestSupport.waitFor(() -> !backend.requests(PAY).isEmpty(), "the order");
        // The split is sent as payType alipay, payMoney 70 and goldNum 30, which together make the
        // price of 100.
        BackendStandIn.Request order = backend.lastRequest(PAY);
        assertEquals("alipay", order.param("payType"));
        assertEquals("70", order.param("payMoney"));
        assertEquals("30", order.param("goldNum"));

        // Without gold the whole price is to pay; with gold covering it, the third-party methods are closed.
        pay.findViewById(R.id.promote_layout_gold).performClick();
        // Unchecking gold brings the amount back to 100 and hides the deduction.
        assertEquals("100", text(pay, R.id.promote_need_pay_money));
        assertEquals(View.GONE, pay.findViewById(R.id.textview_glod).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void goldCoveringThePriceIsPaidAfterTheLoginPassword() throws Exception {
        storeTaskToPay(100);
        // Registered after storeTaskToPay's gold reply, with a balance that covers the price and
        // hasPassword true, so the login-password dialog is expected instead of an SMS code.
        backend.reply(GOLD, "{\"goldNum\":100,\"hasPassword\":true}");
        backend.reply(VERIFY_PASSWORD, "{}");
        backend.reply(PAY, "{}");
        PaymentActivity pay = openPayment("T4");
        LoginTestSupport.waitFor(() -> "100".equals(text(pay, R.id.promote_goldNum)), "the gold balance");
        pay.findViewById(R.id.promote_submit_button).performClick();
        // Runs queued main-looper work, so the dialog exists before it is fetched.
        LoginTestSupport.idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // the question, the field, then 取消 | 确定, on a white sheet
        TextView title = dialog.findViewById(R.id.mTitle);
        EditText password = ScreenCheck.fieldsByHint(dialog.getWindow().getDecorView()).get("请输入登录密码");
        TextView cancel = dialog.findViewById(R.id.mBtnCancle);
        TextView ok = dialog.findViewById(R.id.mBtnOk);
        assertEquals("为了您的账户安全，需要验证登录密码", title.getText().toString());
        ScreenCheck.assertApartOnWindow(title, password, cancel, ok);
        // Title above field, field above OK, and cancel left of OK.
        assertTrue(ScreenCheck.onWindow(title).bottom <= ScreenCheck.onWindow(password).top
                && ScreenCheck.onWindow(password).bottom <= ScreenCheck.onWindow(ok).top
                && ScreenCheck.onWindow(cancel).right <= ScreenCheck.onWindow(ok).left);
        for (TextView words : new TextView[] {title, cancel, ok}) ScreenCheck.assertReadable(words, words.getText().toString());
        password.setText("abc123");
        ScreenCheck.tap(ok);
        // A password is sent, and then the order goes out as gold alone for 100.
        assertNotNull(backend.awaitRequest(VERIFY_PASSWORD, 5000).param("password"));
        LoginTestSupport.waitFor(() -> !backend.requests(PAY).isEmpty(), "the gold payment");
        assertEquals("gold", backend.lastRequest(PAY).param("payType"));
        assertEquals("100", backend.lastRequest(PAY).param("goldNum"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void goldCoveringThePriceCheckedAgainAfterAlipayPaysWithGoldAlone() throws Exception {
        // A balance of 100 covers the price of 100, and no password is set.
        storeTaskToPay(100);
        backend.reply(VERIFY_CODE, "{}");
        backend.reply(PAY, "{}");
        PaymentActivity pay = openPayment("T5");
        LoginTestSupport.waitFor(() -> "100".equals(text(pay, R.id.promote_goldNum)), "the gold balance");
        // gold off, Alipay on, then gold on again
        pay.findViewById(R.id.promote_layout_gold).performClick();
        pay.findViewById(R.id.promote_layout_alipay).performClick();
        pay.findViewById(R.id.promote_layout_gold).performClick();
        pay.findViewById(R.id.promote_submit_button).performClick();
        // Gold in use with no password set means an SMS code is sent first.
        backend.awaitRequest(SEND_CODE, 5000);
        LoginTestSupport.settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ScreenCheck.fieldsByHint(dialog.getWindow().getDecorView()).get("请输入验证码").setText("1234");
        ScreenCheck.tap(dialog.findViewById(R.id.promote_submit_button));
        assertEquals("1234", backend.awaitRequest(VERIFY_CODE, 5000).param("code"));
        LoginTestSupport.waitFor(() -> !backend.requests(PAY).isEmpty(), "the payment");
        // The order is gold alone: payType gold and goldNum 100.
        assertEquals("gold", backend.lastRequest(PAY).param("payType"));
        assertEquals("100", backend.lastRequest(PAY).param("goldNum"));
    }

    @Test
    public void aReasonIsSentOnlyWithTextAndAnAppealCarriesItsFlag() throws Exception {
        // Replies for both the appeal and the close request.
        backend.reply(APPEAL, "{}");
        backend.reply(CLOSE, "{}");

        LoginTestSupport.forgetStartedActivities();
        // type_reason 1 opens the appeal form for transfer TR9 of task T1.
        ARouter.getInstance().build("/promote/ReasonEdit").withInt("type_reason", 1).withString("task_id", "T1")
                .withString("trans_id", "TR9").navigation();
        ReasonEditActivity appeal = LoginTestSupport.startNext("the appeal reason");
        DoctorTitleBar title = appeal.findViewById(R.id.promote_title);
        assertEquals("申诉原因", title.getCommon_tilte_text().getText().toString());
        // Submit stays disabled until a reason is typed.
        assertFalse(title.getCommonRightTv().isEnabled());
        CheckBox appealBox = appeal.findViewById(R.id.promote_appeal_radio_checkbox);
        assertEquals(View.VISIBLE, appealBox.getVisibility());
        LimitEditorView editor = appeal.findViewById(R.id.promote_close_reason_mLimitLayout);
        editor.setEditText("转发已删除");
        assertTrue(title.getCommonRightTv().isEnabled());
        appealBox.setChecked(true);
        // The appeal sends transId TR9, isAppeal 1 and the reason, then the editor finishes with
        // RESULT_OK.
        title.getCommonRightTv().performClick();
        BackendStandIn.Request sent = backend.awaitRequest(APPEAL, 5000);
        assertEquals("TR9", sent.param("transId"));
        assertEquals("1", sent.param("isAppeal"));
        assertEquals("转发已删除", sent.param("reason"));
        LoginTestSupport.waitFor(appeal::isFinishing, "the editor to close");
        assertEquals(Activity.RESULT_OK, shadowOf(appeal).getResultCode());

        LoginTestSupport.forgetStartedActivities();
        // type_reason 0 opens the close form, which has no appeal checkbox and sends its reason to
        // the close endpoint.
        ARouter.getInstance().build("/promote/ReasonEdit").withInt("type_reason", 0).withString("task_id", "T1").navigation();
        ReasonEditActivity close = LoginTestSupport.startNext("the close reason");
        assertEquals(View.GONE, close.findViewById(R.id.promote_appeal_radio_checkbox).getVisibility());
        ((LimitEditorView) close.findViewById(R.id.promote_close_reason_mLimitLayout)).setEditText("预算调整");
        ((DoctorTitleBar) close.findViewById(R.id.promote_title)).getCommonRightTv().performClick();
        assertEquals("预算调整", backend.awaitRequest(CLOSE, 5000).param("reason"));
        // The appeal count is still one, so the close form posted no appeal.
        assertTrue(backend.requests(APPEAL).size() == 1);
    }
}
