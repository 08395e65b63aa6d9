/*
 * Tests for the environment switch screen, driven through ARouter and EventBus. setUp runs the
 * shared app setup, registers this instance with EventBus so that onCustomUrl collects every
 * CustomUrlEvent into posted, and switches to "test" so that exactly that entry should show as
 * selected. The tests open the screen by route, check the list and the custom-URL history kept in
 * PrefsHelper, the floating switch that appears in the test environment and not in "product", and
 * the refusal of a blank URL.
 */
package com.brivonex.commlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.basenet.EnvHelper;
import com.brivonex.commlib.ui.ChangeEnvActivity;
import com.brivonex.commlib.ui.EnvListAdapter;
import com.brivonex.commlib.ui.changeEnv.ChangeEnvUtil;
import com.brivonex.database.prefs.PrefsHelper;
import com.brivonex.service.app.AppConfig;
import com.brivonex.web_export.event.CustomUrlEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The dev/test environment switch: opened by its route, it lists the six environments with the
 * current one marked; a custom url is posted to the web pages and kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeEnvActivityTest {

    private Application app;
    /**
     * URLs in the order they were posted. JUnit makes a new instance for each test, so this list
     * starts empty every time.
     */
    private final List<String> posted = new ArrayList<>();

    /**
     * Must be public and annotated so that EventBus finds it when register is called on this
     * instance.
     */
    @Subscribe
    public void onCustomUrl(CustomUrlEvent event) {
        posted.add(event.getCustomUrl());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommlibTestSupport.start();
        EventBus.getDefault().register(this);
        // Every test starts in "test": the list expects it selected, and the floating switch only
        // shows in it.
        EnvHelper.INSTANCE.switchEnv("test");
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide, so this instance is unregistered to stop it from
        // collecting events posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    private Intent openByRoute() {
        // Navigates without a context, and nextStarted waits for the router to ask for the start.
        ARouter.getInstance().build("/commlib/ChangeEnvActivity").navigation();
        return CommlibTestSupport.nextStarted();
    }

    @Test
    public void listsEnvironmentsAndKeepsCustomUrls() {
        Intent intent = openByRoute();
        assertNotNull(intent);
        assertEquals(ChangeEnvActivity.class.getName(), intent.getComponent().getClassName());

        ChangeEnvActivity screen = Robolectric.buildActivity(ChangeEnvActivity.class, intent).setup().get();
        RecyclerView envList = screen.findViewById(R.id.rv_env_list);
        EnvListAdapter adapter = (EnvListAdapter) envList.getAdapter();
        assertEquals(6, adapter.getItemCount());
        // Counts selected rows: there must be exactly one, and it must be "test".
        int selected = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getHasSelected()) {
                selected++;
                assertEquals("test", adapter.getItem(i).getEnvValue());
            }
        }
        assertEquals(1, selected);

        // a custom url is sent to the web pages and remembered
        EditText url = screen.findViewById(R.id.et_custom_url);
        url.setText("http://www.example.org/");
        screen.findViewById(R.id.tv_custom_sure).performClick();
        // Runs queued main-thread work so the click's post and finish have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.size());
        assertEquals("http://www.example.org/", posted.get(0));
        assertTrue(screen.isFinishing());
        // The URL is also stored in prefs under CUSTOM_URL_HISTORY, which is what the next screen
        // reads.
        assertTrue(PrefsHelper.INSTANCE.getString("CUSTOM_URL_HISTORY", "").contains("http://www.example.org/"));

        // the next visit shows it in the history
        ChangeEnvActivity again = Robolectric.buildActivity(ChangeEnvActivity.class, intent).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_url_history);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void floatingSwitchOpensTheScreenInTestBuildsOnly() {
        androidx.appcompat.app.AppCompatActivity host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // A plain AppCompatActivity is enough to host the floating switch.
        ChangeEnvUtil.INSTANCE.showChangeEnvDialog(host);
        android.view.View icon = host.findViewById(R.id.iv_change_env);
        assertNotNull("no floating switch in the test environment", icon);
        // Drops earlier starts so that nextStarted returns the one made by this click.
        CommlibTestSupport.drainStarted();
        icon.performClick();
        Intent started = CommlibTestSupport.nextStarted();
        assertNotNull(started);
        assertEquals(ChangeEnvActivity.class.getName(), started.getComponent().getClassName());

        // After the switch to "product", the same call adds no icon to a new host.
        EnvHelper.INSTANCE.switchEnv("product");
        androidx.appcompat.app.AppCompatActivity released =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ChangeEnvUtil.INSTANCE.showChangeEnvDialog(released);
        assertEquals(null, released.findViewById(R.id.iv_change_env));
    }

    @Test
    public void emptyCustomUrlIsRefused() {
        // Built without an intent, since only the custom URL field is used.
        ChangeEnvActivity screen = Robolectric.buildActivity(ChangeEnvActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_custom_url)).setText("  ");
        screen.findViewById(R.id.tv_custom_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted.isEmpty());
        assertFalse(screen.isFinishing());
    }
}
