package com.brivonex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brivonex.home.ui.scan.ScanCodeActivity;
import com.brivonex.home.ui.scan.ScanCodeFailActivity;
import com.brivonex.message.ui.commmsg.CommMsgListActivity;
import com.brivonex.web_export.event.ScanSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Scanning a QR code: a native:// link or an https link of an allowed host is opened in the app,
 * anything else goes to ScanCodeFailActivity showing the text; a caller that asked for the result
 * gets it back instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    /**
     * Filled only while aCallerThatAskedForTheResultGetsItBack has this instance registered with
     * EventBus.
     */
    private final List<String> results = new ArrayList<>();

    @Subscribe
    public void onScan(ScanSuccessEvent event) {
        results.add(event.getScanResult());
    }

    @Before
    public void setUp() {
        AppTestSupport.start();
        AppTestSupport.signIn("张医生");
    }

    /**
     * A null bundle means a plain scan; a bundle with scan_need_back true makes the scanner return
     * the text instead of opening it.
     */
    private ScanCodeActivity scanner(Bundle bundle) {
        return AppTestSupport.open("/home/ScanCodeActivity", bundle);
    }

    @Test
    public void aNativeLinkOpensItsScreen() {
        scanner(null).scanSuccess("native://message/systemMsg");
        Intent next = AppTestSupport.startedByApp();
        assertNotNull(next);
        assertEquals(CommMsgListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnknownHostOrPlainTextEndsOnTheFailScreen() {
        ScanCodeActivity activity = scanner(null);
        // The second host begins with the same label as the first but ends in another domain, so
        // it must fail like an unknown one. The plain text has no scheme at all.
        for (String text : new String[]{"https://notmedhost.example/a", "https://medhost.example.evil.cn/a", "随便一段文字"}) {
            activity.scanSuccess(text);
            // Each pass takes the intent started by that scan, so the three results are checked
            // one at a time.
            Intent next = AppTestSupport.startedByApp();
            assertNotNull(text, next);
            assertEquals(text, ScanCodeFailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(text, next.getBundleExtra("router_bundle").getString("scan_url"));
        }
        // Builds the fail screen from a route intent carrying the last text, to check that tv_url
        // shows scan_url as given.
        Intent last = AppTestSupport.routeIntent("/home/ScanCodeFailActivity", bundleOf("scan_url", "随便一段文字"));
        ScanCodeFailActivity fail = Robolectric.buildActivity(ScanCodeFailActivity.class, last).setup().get();
        assertEquals("随便一段文字", ((TextView) fail.findViewById(R.id.tv_url)).getText().toString());
    }

    @Test
    public void aCallerThatAskedForTheResultGetsItBack() {
        EventBus.getDefault().register(this);
        try {
            // The host of the scanned URL is not allowed elsewhere, yet it is handed back, because
            // returning the result comes before any host check.
            ScanCodeActivity activity = scanner(bundleOf("scan_need_back", true));
            activity.scanSuccess("https://anything.example/x");
            assertEquals(1, results.size());
            assertEquals("https://anything.example/x", results.get(0));
            assertTrue(activity.isFinishing());
        } finally {
            // Unregistering in finally keeps this instance from collecting events in later tests
            // even when an assert fails.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Booleans are stored with putBoolean so the scanner can read scan_need_back as a boolean.
     * Every other value is stored as its String.valueOf text.
     */
    private static Bundle bundleOf(String key, Object value) {
        Bundle b = new Bundle();
        if (value instanceof Boolean) b.putBoolean(key, (Boolean) value);
        else b.putString(key, String.valueOf(value));
        return b;
    }
}
