/*
 * Tests the sensitive-word check against the BackendStandIn returned by the shared setup. setUp
 * registers results::add as the listener on a plain activity, so each outcome arrives as one
 * Boolean in results. check sends one text, then pumps the main looper for up to five seconds
 * until either a result lands or a dialog appears, because the request is answered on another
 * thread. The tests then read the body the backend recorded, or answer the dialog.
 */
package com.brivonex.commlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ScreenCheck;
import com.brivonex.service.app.AppConfig;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sensitive-word check: clean text passes, text with sensitive words (5908071) asks the user
 * and does not pass by itself, other errors do not pass.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSensitiveTest {

    /**
     * The path the backend keys its replies and its recorded requests by.
     */
    private static final String CHECK = "d/app/v1/sensitive/safe/check";

    private BackendStandIn backend;
    private AppCompatActivity activity;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        backend = CommlibTestSupport.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The listener is bound to this activity, which also hosts the dialog.
        CheckSensitiveUntil.INSTANCE.setListener(activity, results::add);
    }

    private void check(String text) throws InterruptedException {
        // "consult-9" must come back as businessId in the request body.
        CheckSensitiveUntil.INSTANCE.checkSensitive(new ArrayList<>(Arrays.asList(text)), "consult-9", null);
        long end = System.currentTimeMillis() + 5000;
        // Stops at the first of a result, a dialog, or the five-second limit. On a timeout results
        // stays empty and the asserts fail.
        while (results.isEmpty() && ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void cleanTextPasses() throws Exception {
        check("您好，请按时服药");
        assertEquals(Arrays.asList(true), results);
        JsonObject body = backend.lastRequest(CHECK).json.getAsJsonObject();
        assertEquals("consult-9", body.get("businessId").getAsString());
        // The content type sent along with each check.
        assertEquals("DOCTOR_TO_PATIENT_CONTENT_TEXT", body.get("contentBizTypeEnum").getAsString());
        assertEquals("您好，请按时服药", body.get("contents").getAsJsonArray().get(0).getAsString());
    }

    @Test
    public void sensitiveTextAsksTheUserAndKeepSendingPassesOnce() throws Exception {
        // With this code the check asks the user through a dialog instead of giving a result.
        backend.replyError(CHECK, 5908071, "内容含敏感词");
        check("敏感内容");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog asked the user", dialog);
        assertTrue(dialog.isShowing());
        // Until the user answers, no result may have been delivered.
        assertEquals("a result before the user answered", Arrays.asList(), results);
        ScreenCheck.tap(ScreenCheck.withText(dialog.getWindow().getDecorView(), "坚持发送"));
        assertEquals(Arrays.asList(true), results);
    }

    @Test
    public void backingOutOfTheSensitiveDialogDoesNotPass() throws Exception {
        backend.replyError(CHECK, 5908071, "内容含敏感词");
        check("敏感内容");
        // Backing out of the dialog delivers false once.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void serverErrorDoesNotPass() throws Exception {
        // An error code other than 5908071 gives false at once, with no dialog.
        backend.replyError(CHECK, 500, "服务器错误");
        check("任意内容");
        assertEquals(Arrays.asList(false), results);
    }
}
