/*
 * Robolectric tests of the result page. Each test logs a doctor in and then reaches
 * ShowResultActivity in one of two ways: through a login-guarded route, or by sending a
 * "show_result_type" inside the "router_bundle" extra. It then checks the texts bound on the
 * page's views and, for one type, what a tap on tvNext does. tearDown hands cleanup to
 * LoginTestSupport after every test.
 */
package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.login.ui.result.ShowResultActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account/audit result page. */
@RunWith(RobolectricTestRunner.class)
public class ShowResultTest {

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void cancelledDoctorIsShownTheCancellationNotice() {
        JsonObject cancelled = doctor();
        // auditStatus is changed on the doctor reply before logIn, so the logged-in state already
        // carries "X" when the guarded route is followed.
        cancelled.addProperty("auditStatus", "X");
        logIn(cancelled);
        // any login-guarded page (route extras 100) leads a cancelled doctor here
        ARouter.getInstance().build("/login/StepOneActivity").navigation();
        // The result of startNext is taken as ShowResultActivity; the guarded StepOneActivity
        // route is expected to open this page instead.
        ShowResultActivity result = startNext("the result page");
        assertEquals("诊室服务已被注销", result.getMBinding().tvModifyHint.getText().toString());
        assertEquals("联系医助", result.getMBinding().tvNext.getText().toString());
    }

    @Test
    public void weiboAuthShowsTheReviewNotice() {
        logIn();
        Bundle bundle = new Bundle();
        bundle.putString("show_result_type", "wei_bo_auth");
        // The type travels in a Bundle under "router_bundle", not as a plain intent extra.
        ARouter.getInstance().build("/login/ShowResultActivity").withBundle("router_bundle", bundle).navigation();
        ShowResultActivity result = startNext("the result page");
        // The expected text comes from the string resource, not a literal, so the check follows
        // the resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.weibo_auth_success_tip),
                result.getMBinding().tvResultHint.getText().toString());
        assertEquals("完成", result.getMBinding().tvNext.getText().toString());
    }

    @Test
    public void feedbackResultClosesOnDone() {
        logIn();
        Bundle bundle = new Bundle();
        bundle.putString("show_result_type", "feed_back");
        ARouter.getInstance().build("/login/ShowResultActivity").withBundle("router_bundle", bundle).navigation();
        ShowResultActivity result = startNext("the result page");
        assertEquals("恭喜您已提交成功", result.getMBinding().tvModifyHint.getText().toString());
        // For the feed_back type, tvNext is expected to call finish(). isFinishing() turns true as
        // soon as finish() runs.
        result.getMBinding().tvNext.performClick();
        assertTrue(result.isFinishing());
    }
}
