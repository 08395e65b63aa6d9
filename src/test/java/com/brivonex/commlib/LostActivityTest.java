/*
 * Tests the page shown for unregistered routes, and the error states of its MultipleStateLayout.
 * The first test navigates to a route with no target and expects the next started activity to be
 * LostActivity, then builds it from that intent and reads its title and tip. The second calls
 * showError with several codes on the base root delegate and finds the error child by its retry
 * view.
 */
package com.brivonex.commlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commlib.ui.LostActivity;
import com.brivonex.commlib.widget.netstate.MultipleStateLayout;
import com.brivonex.service.app.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A route nobody registered goes through DegradeServiceImpl to LostActivity, which shows its title
 * and the empty state; the state layout tells network failures (300..599) from server failures.
 */
@RunWith(RobolectricTestRunner.class)
public class LostActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommlibTestSupport.start();
    }

    @Test
    public void unknownRouteOpensTheLostPage() {
        // Navigates without a context, so ARouter uses the Application that CommlibTestSupport
        // points it at.
        ARouter.getInstance().build("/nowhere/NoSuchActivity").navigation();
        Intent started = CommlibTestSupport.nextStarted();
        assertNotNull("the lost route opened nothing", started);
        assertEquals(LostActivity.class.getName(), started.getComponent().getClassName());

        LostActivity lost = Robolectric.buildActivity(LostActivity.class, started).setup().get();
        // The title is read from the title bar of the base root delegate.
        assertEquals("页面丢失了...", lost.getBaseRootDelegate().getTitleBar().getTitle().toString());
        MultipleStateLayout state = lost.findViewById(R.id.state_layout);
        assertEquals(View.VISIBLE, state.getVisibility());
        TextView tip = state.findViewById(R.id.tv_tip);
        assertEquals("暂无此页面", tip.getText().toString());
    }

    @Test
    public void errorCodesPickNetworkOrServerMessage() {
        LostActivity lost = Robolectric.buildActivity(LostActivity.class).setup().get();
        MultipleStateLayout state = lost.findViewById(R.id.state_layout);

        // 404 lies in the network range, so the network message shows.
        lost.getBaseRootDelegate().showError(404);
        assertEquals("无法连接网络\n请检查网络设置或者稍后重试",
                ((TextView) findError(state).findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());

        // 600 is past the range and gets the server message.
        lost.getBaseRootDelegate().showError(600);
        assertEquals("系统/服务器错误了", ((TextView) findError(state).findViewById(R.id.tv_tip)).getText().toString());

        // The cast selects the Integer overload. A null code also gets the server message.
        lost.getBaseRootDelegate().showError((Integer) null);
        assertEquals("系统/服务器错误了", ((TextView) findError(state).findViewById(R.id.tv_tip)).getText().toString());

        lost.getBaseRootDelegate().showContent();
        // showContent hides the state layout completely, as GONE.
        assertEquals(View.GONE, state.getVisibility());
    }

    /** The error view is the one child holding tv_net_retry. */
    private static View findError(MultipleStateLayout state) {
        // Checks each child in turn. If none holds the retry view, the AssertionError fails the
        // test with its own message.
        for (int i = 0; i < state.getChildCount(); i++) {
            View child = state.getChildAt(i);
            if (child.findViewById(R.id.tv_net_retry) != null) return child;
        }
        throw new AssertionError("no error view");
    }
}
