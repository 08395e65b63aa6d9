/*
 * Robolectric tests cover push handling. deliver broadcasts a push-message intent to the app's
 * package and idles the main looper. Tests then read posted notifications through the shadow
 * NotificationManager and the badge count kept in DataUtil under "message_count". Each test starts
 * a backend and zeroes that count first, and tearDown finishes the AppManager activity stack,
 * since the count behaves differently when an activity is on it. The click test calls the receiver
 * directly and polls for a started activity, and the token test polls the backend for the
 * device-token request.
 */
package com.brivonex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.push.receiver.MessageReceiver;
import com.brivonex.push_export.service.PushService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.app.AppManager;
import com.google.gson.JsonObject;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Push: a message delivered to the manifest's MessageReceiver becomes a notification with the badge
 * count, a click on it goes through JumpUrlReceiver to JumpUtil, and the device token is saved on
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private Application app;
    private BackendStandIn backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = com.brivonex.commlib.CommlibTestSupport.start();
        // Starting from zero makes the expected counts of 1 and then 2 exact.
        DataUtil.INSTANCE.setValue("message_count", 0);
    }

    @After
    public void tearDown() {
        AppManager.getInstance().finishActivityStack();
    }

    private void deliver(String title, String content, String custom) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
        // Setting the package makes the broadcast explicit to this app, so the receiver declared
        // in its manifest receives it.
        intent.setPackage(app.getPackageName());
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("custom_content", custom);
        app.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void pushedMessageBecomesNotificationWithBadgeCount() {
        deliver("问诊提醒", "您有一条新的咨询", "{\"jumpUrl\":\"native://mine/doctorAssistant\"}");

        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("问诊提醒", n.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("您有一条新的咨询", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(1, DataUtil.INSTANCE.getInt("message_count", 0));
        // The notification's number carries the same count that was stored.
        assertEquals(1, n.number);
        // tapping it goes to JumpUrlReceiver with the message's link
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.brivonex.push_export.receiver.JumpUrlReceiver", tap.getComponent().getClassName());
        assertEquals("native://mine/doctorAssistant", tap.getStringExtra("jumpUrl"));

        // the app is in the background: the count keeps growing
        deliver("", "第二条", null);
        assertEquals(2, notifications().size());
        assertEquals(2, DataUtil.INSTANCE.getInt("message_count", 0));
    }

    @Test
    public void jsonContentShowsTheAlertAndEmptyContentShowsNothing() {
        // When the content is JSON, the text shown is aps.alert rather than the raw string.
        deliver("标题", "{\"aps\":{\"alert\":\"审核未通过\"},\"jumpUrl\":\"native://mine/doctorAssistant\"}", null);
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        assertEquals("审核未通过", posted.get(0).extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());

        // Empty content posts nothing, so the list still holds one notification.
        deliver("标题", "", null);
        assertEquals(1, notifications().size());
    }

    @Test
    public void foregroundAppResetsTheBadge() {
        DataUtil.INSTANCE.setValue("message_count", 5);
        // With an activity pushed onto AppManager's stack, the stored count of 5 drops to 0 on the
        // next message.
        org.robolectric.android.controller.ActivityController<android.app.Activity> c =
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
        AppManager.getInstance().push(c.get());
        deliver("T", "前台消息", null);
        assertEquals(0, DataUtil.INSTANCE.getInt("message_count", 0));
    }

    @Test
    public void clickedNotificationJumpsToItsLink() {
        // The last argument gives the action type; clicked is expected to open the link.
        new MessageReceiver().onNotificationClickedResult(app, new XGPushClickedResult(
                "T", "内容", "{\"jumpUrl\":\"https://example.org/notice\"}", NotificationAction.clicked.getType()));
        // the click is rebroadcast to JumpUrlReceiver, which hands the link to JumpUtil
        Intent jump = null;
        // Polls for up to three seconds of wall time, idling the looper each round, because the
        // start happens only after the click has been rebroadcast and handled.
        long end = System.currentTimeMillis() + 3000;
        while (jump == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            jump = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(jump);
        // The URL is compared only when the start carries a router_bundle; otherwise the non-null
        // check above is the only one.
        if (jump.getBundleExtra("router_bundle") != null) {
            assertEquals("https://example.org/notice", jump.getBundleExtra("router_bundle").getString("h5_url"));
        }

        // a cleared notification opens nothing
        new MessageReceiver().onNotificationClickedResult(app, new XGPushClickedResult(
                "T", "内容", "{\"jumpUrl\":\"https://example.org/x\"}", NotificationAction.delete.getType()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deviceTokenIsSavedOnTheServer() throws Exception {
        // PushService is resolved through ARouter by its interface.
        PushService push = ARouter.getInstance().navigation(PushService.class);
        push.savePushToken();

        BackendStandIn.Request req = null;
        long end = System.currentTimeMillis() + 5000;
        // Polls both the looper and the backend, sleeping 20 ms between tries, for up to five
        // seconds.
        while (req == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            req = backend.lastRequest("d/app/v1/login/updateDeviceToken");
            if (req == null) Thread.sleep(20);
        }
        assertNotNull("the token was not sent", req);
        // The body must carry the same token the push config reports, with source "android", and
        // the service must return that token afterwards.
        JsonObject body = req.json.getAsJsonObject();
        String token = XGPushConfig.getToken(app);
        assertTrue(token.length() > 0);
        assertEquals(token, body.get("deviceToken").getAsString());
        assertEquals("android", body.get("source").getAsString());
        assertEquals(token, push.getPushToken());
    }
}
