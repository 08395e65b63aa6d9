package com.brivonex.service.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The activity stack the app keeps through ActivityLifecycle (as BaseApplication registers it):
 * the top activity, and the finishing that logout and "back to home" rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    public static class HomeActivity extends Activity {
    }

    public static class DetailActivity extends Activity {
    }

    private final AppManager manager = AppManager.getInstance();

    // The app's own Application (BaseApplication) registers ActivityLifecycle, which feeds the stack.
    @Before
    public void setUp() {
        manager.finishActivityStack();
    }

    @After
    public void tearDown() {
        manager.finishActivityStack();
    }

    @Test
    public void createdActivitiesAreStackedAndFinishedByRule() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Activity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();

        assertEquals(2, manager.sizeOfStack());
        assertSame(detail, manager.getTopActivity());
        assertTrue(manager.containActivityName(DetailActivity.class.getName()));

        manager.finishAllActivityExcept(HomeActivity.class);
        assertTrue(detail.isFinishing());
        assertFalse(home.isFinishing());
        assertSame(home, manager.getTopActivity());

        manager.finishActivityStack();
        assertTrue(home.isFinishing());
        assertEquals(0, manager.sizeOfStack());
    }
}
