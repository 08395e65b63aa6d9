/*
 * Drives the Flutter host activity under Robolectric and plays the Dart side. Each test starts the
 * activity with an optional target link. It then sends Pigeon-style messages through the engine's
 * binary messenger and checks the list-wrapped replies, or the activity the jump channel starts.
 */
package com.brivonex.jump.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.service.app.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The Flutter host page: it opens at the route it was given and answers the Dart side's channels
 * (application, jump, user info).
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterEntryActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.brivonex.commlib.CommlibTestSupport.start();
    }

    private FlutterEntryActivity open(String target) {
        Intent intent = new Intent(app, FlutterEntryActivity.class);
        // A null target leaves the extra out altogether, which is the case the empty-route test
        // relies on.
        if (target != null) intent.putExtra(FlutterEntryActivity.TARGET_URL, target);
        // setup() takes the activity through create, start and resume, so the engine and its
        // channels exist before the test sends anything.
        return Robolectric.buildActivity(FlutterEntryActivity.class, intent).setup().get();
    }

    /** Sends what the Dart side would send on a channel and returns the reply. */
    private static List<?> call(BinaryMessenger messenger, String channel, Object args) {
        Object[] reply = new Object[1];
        // The reply is read as soon as send returns, so this helper only sees answers given during
        // send; a later answer leaves it returning null.
        new BasicMessageChannel<Object>(messenger, channel, new StandardMessageCodec()).send(args, r -> reply[0] = r);
        return (List<?>) reply[0];
    }

    @Test
    public void opensAtTheGivenRouteAndAnswersChannels() {
        FlutterEntryActivity page = open("native://patient/myPatient?tab=1");
        assertEquals("/patient/myPatient?tab=1", page.getInitialRoute());
        BinaryMessenger messenger = page.getFlutterEngine().getDartExecutor().getBinaryMessenger();

        // A null argument is a call without parameters; the answer comes back wrapped as the
        // one-element list [false].
        List<?> isApp = call(messenger, "dev.flutter.pigeon.doctorflutter.ApplicationApi.isApplication", null);
        assertEquals(Arrays.asList(false), isApp);

        List<?> env = call(messenger, "dev.flutter.pigeon.doctorflutter.ApplicationApi.netRunEnv", null);
        assertEquals(1, env.size());
        assertNotNull(env.get(0));

        // The value is stored before the call and comes back unchanged, so the channel reads the
        // stored host each time it is asked.
        DataUtil.INSTANCE.setValue("CUSTOM_IP", "http://10.0.2.2:8080/");
        List<?> host = call(messenger, "dev.flutter.pigeon.doctorflutter.UserInfoApi.getLocalHost", null);
        assertEquals(Arrays.asList("http://10.0.2.2:8080/"), host);
    }

    @Test
    public void jumpChannelHandsTheLinkToJumpUtil() {
        FlutterEntryActivity page = open("native://patient/myPatient");
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the activities started so far, so the loop below can only pick up the start the
        // jump causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // forget earlier starts
        }
        BinaryMessenger messenger = page.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        List<?> reply = call(messenger, "dev.flutter.pigeon.doctorflutter.JumpApi.jumpTo",
                new ArrayList<>(Arrays.asList("native://launchApp")));
        assertEquals(1, reply.size());
        Intent started = null;
        // The jump may be posted to the main looper, so the looper is idled and polled for up to
        // three seconds of wall-clock time.
        long end = System.currentTimeMillis() + 3000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the jump opened nothing", started);
    }

    @Test
    public void withoutTargetTheRouteIsEmpty() {
        assertEquals("", open(null).getInitialRoute());
    }
}
