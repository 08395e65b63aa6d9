/*
 * Robolectric tests of account cancellation. StepOneActivity's next step leads to step two when
 * CONDITIONS returns unmet conditions, and to step three when it returns an empty array. Step
 * three takes one or more reasons plus an optional proposal, posts CANCEL after a confirm dialog
 * and moves on to StepFourActivity. Step four can withdraw the cancellation through WITHDRAW. Each
 * test logs in, seeds replies on the backend, drives the screens by taps and dialog buttons, and
 * checks the recorded requests, the login state and the layout on the window.
 */
package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ui.unregister.StepFourActivity;
import com.brivonex.login.ui.unregister.StepOneActivity;
import com.brivonex.login.ui.unregister.StepThreeActivity;
import com.brivonex.login.ui.unregister.StepTwoActivity;
import com.brivonex.login.databinding.UnregisterStepTwoBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancel the account in steps (conditions, reasons, under review), or withdraw. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterTest {
    /**
     * These endpoint paths serve both to seed replies and to look up recorded requests.
     */
    private static final String CONDITIONS = "d/app/v1/account/getCancelCondition";
    private static final String CANCEL = "d/app/v1/account/createCancelApply";
    private static final String WITHDRAW = "d/app/v1/account/withdrawCancelApply";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void accountIsCancelledWithTheChosenReasons() {
        // An empty conditions array leaves nothing unmet, so next step is expected to open step
        // three directly; CANCEL answers with a null body.
        BackendStandIn backend = logIn().reply(CONDITIONS, new JsonArray()).reply(CANCEL, null);
        StepOneActivity one = open("/login/StepOneActivity");
        one.getMBinding().tvNextStep.performClick();
        // settle lets the conditions reply arrive before the next screen is looked for.
        settle();
        StepThreeActivity three = startNext("step three");
        idle();
        // the reasons stand under their titles
        com.garlelin.consult.ConsultTestSupport.assertSeen(three.getMBinding().tvTitle, "请选择注销原因");
        com.garlelin.consult.ConsultTestSupport.assertSeen(three.getMBinding().tvSmallTitle, "可多选");
        assertTrue("the titles lie below the reasons",
                ScreenCheck.onWindow(three.getMBinding().tvSmallTitle).bottom <= ScreenCheck.onWindow(three.getMBinding().rvReason).top);
        // 提交 is off until a reason is chosen: a tap asks nothing
        int offColour = three.getMBinding().tvCommit.getCurrentTextColor();
        assertFalse("提交 is on before a reason", three.getMBinding().tvCommit.isEnabled());
        ScreenCheck.tap(three.getMBinding().tvCommit);
        // No "确定" dialog after tapping the disabled tvCommit means the tap asked for no
        // confirmation.
        assertFalse("the off 提交 asked to confirm", latestDialogShows("确定"));
        // Child 1 is the second reason row; its text is expected inside cancelReason below.
        ScreenCheck.tap(three.getMBinding().rvReason.getChildAt(1));
        // the chosen reason looks chosen, and 提交 looks on
        TextView chosen = three.getMBinding().rvReason.getChildAt(1).findViewById(R.id.tv_reason);
        TextView other = three.getMBinding().rvReason.getChildAt(0).findViewById(R.id.tv_reason);
        assertNotEquals("the chosen reason looks like the others", other.getCurrentTextColor(), chosen.getCurrentTextColor());
        assertNotEquals("提交 looks the same on", offColour, three.getMBinding().tvCommit.getCurrentTextColor());
        // the proposal field says what it takes
        ScreenCheck.fieldsByHint(three.getWindow().getDecorView()).get("请输入您的意见或建议（选填）").setText("暂时不用了");
        idle();
        assertTrue(three.getMBinding().tvCommit.isEnabled());
        ScreenCheck.tap(three.getMBinding().tvCommit);
        clickInLatestDialog("确定");
        Activity four = startNext("step four");
        assertTrue(four instanceof StepFourActivity);

        BackendStandIn.Request cancel = backend.lastRequest(CANCEL);
        // cancelReason is checked on its string form with contains, so neither its layout nor the
        // position of the reason is fixed.
        assertTrue(cancel.params().get("cancelReason").toString().contains("需要解绑手机号"));
        assertEquals("暂时不用了", cancel.param("proposal"));
        // the account waits for the cancellation: guarded pages now lead to step four
        assertEquals("A", loginService().getUserState());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void unmetConditionsAreListedBeforeTheReasons() {
        JsonArray conditions = new JsonArray();
        // A single condition with a title and a content fills one row of rvStep.
        JsonObject wallet = new JsonObject();
        wallet.addProperty("title", "钱包余额未提现");
        wallet.addProperty("content", "请先提现钱包余额");
        conditions.add(wallet);
        logIn().reply(CONDITIONS, conditions);
        StepOneActivity one = open("/login/StepOneActivity");
        one.getMBinding().tvNextStep.performClick();
        StepTwoActivity two = startNext("step two");
        idle();
        // the page says why under its status icon, above the conditions (each its title above its words), 下一步 last
        UnregisterStepTwoBinding page = two.getMBinding();
        com.garlelin.consult.ConsultTestSupport.assertSeen(page.tvTitle, "暂不满足注销条件");
        com.garlelin.consult.ConsultTestSupport.assertSeen(page.tvSmallTitle, "请处理以下事项后再申请注销");
        ScreenCheck.assertImageOnWindow(page.ivStatusIcon, "the status icon");
        View row = page.rvStep.getChildAt(0);
        ScreenCheck.assertImageOnWindow(row.findViewById(R.id.iv_check), "the condition's mark");
        TextView title = row.findViewById(R.id.tv_title);
        TextView content = row.findViewById(R.id.tv_content);
        assertEquals("钱包余额未提现", title.getText().toString());
        // The loop compares each neighbouring pair, so six views give five checks that each view
        // lies wholly above the next.
        View[] order = {page.ivStatusIcon, page.tvTitle, page.tvSmallTitle, title, content, page.tvSureNext};
        for (int i = 1; i < order.length; i++) {
            assertTrue("view " + i + " lies above view " + (i - 1),
                    ScreenCheck.onWindow(order[i - 1]).bottom <= ScreenCheck.onWindow(order[i]).top);
        }
        ScreenCheck.tap(page.tvSureNext);
        // 下一步 is expected to finish both step two and step one.
        assertTrue("下一步 left the page open", two.isFinishing() && one.isFinishing());
    }

    @Test
    public void cancellationIsWithdrawnFromStepFour() {
        BackendStandIn backend = logIn().reply(WITHDRAW, null);
        // Step four is opened directly by its route, with no cancellation made earlier in this
        // test.
        StepFourActivity four = open("/login/StepFourActivity");
        four.getMBinding().tvWithdraw.performClick();
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(WITHDRAW) != null, "the withdrawal");
        // the doctor's info is loaded again after the withdrawal
        int infoRequests = backend.requests(USER_INFO).size();
        // The wait needs a second USER_INFO request in total; the earlier count appears only in
        // the failure message.
        waitFor(() -> backend.requests(USER_INFO).size() > 1, "the info reload (had " + infoRequests + ")");
        assertTrue(loginService().isLogin());
    }
}
