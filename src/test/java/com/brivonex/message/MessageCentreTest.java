/*
 * Drives the message centre under Robolectric, with the backend answering each endpoint path with
 * a queued reply. One test feeds the directory two categories and checks their badges and the
 * route a tap starts. The other feeds the list activity a single unread row, taps it, and checks
 * both the read-status request and the redrawn row. Each test queues its replies first and then
 * opens the screen, so the screen's first request finds its answer waiting.
 */
package com.brivonex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.message.ui.MessageActivity;
import com.brivonex.message.ui.commmsg.CommMsgListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Message centre: the categories with their unread counts, and the system/service/community list
 * behind a category (CommMsgListActivity), where opening an unread message marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * These three paths serve two purposes: they are the keys under which replies are queued, and
     * they are the paths awaited when a request is checked.
     */
    private static final String DIRECTORY = "d/app/v1/messageCenter/findMessageDirectory";
    private static final String PAGE = "d/app/v1/messageCenter/findMessagePage";
    private static final String READ = "d/app/v1/messageCenter/updateMessageReadStatus";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Runs before each test, so every screen opens with this backend handle in place and a
        // doctor signed in.
        backend = AppTestSupport.start();
        AppTestSupport.signIn("张医生");
    }

    @Test
    public void categoriesShowTheirUnreadCountsAndOpenTheirList() {
        // The first category has count 3, so its badge should read "3". The second has count 0,
        // and the assertions below expect its badge to be GONE rather than show "0".
        backend.reply(DIRECTORY, "[{\"count\":3,\"icon\":\"\",\"latestCreateTime\":" + System.currentTimeMillis()
                + ",\"latestTitle\":\"系统升级通知\",\"name\":\"系统消息\",\"url\":\"native://message/systemMsg\"},"
                + "{\"count\":0,\"icon\":\"\",\"latestTitle\":\"\",\"name\":\"互动消息\",\"url\":\"native://message/interactionMsg\"}]");
        MessageActivity activity = AppTestSupport.open("/message/MessageActivity", null);
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        // waitFor polls until the adapter holds both categories. The assertEquals after it gives a
        // readable failure if the wait ended without them.
        AppTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());

        View first = AppTestSupport.row(rv, 0);
        View second = AppTestSupport.row(rv, 1);
        assertEquals("系统消息", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_msg_count)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tv_msg_count).getVisibility());

        first.performClick();
        Intent next = AppTestSupport.startedByApp();
        assertNotNull("the category did not open its list", next);
        assertEquals(CommMsgListActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("router_bundle");
        assertEquals("SYSTEM", bundle.getString("BUNDLE_MSG_TYPE"));
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() throws Exception {
        // One row with id m1 and read false. That unread flag is what the visible view_dot below
        // reflects.
        backend.reply(PAGE, "{\"total\":1,\"pageNum\":1,\"pageSize\":10,\"totalPage\":1,\"rows\":[{\"id\":\"m1\",\"title\":\"服务提醒\","
                + "\"content\":\"您有一条新的问诊\",\"createTime\":" + System.currentTimeMillis() + ",\"read\":false,\"url\":\"\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_MSG_TYPE", "SERVICE");
        bundle.putString("BUNDLE_COMM_MSG_TITLE", "服务消息");
        CommMsgListActivity activity = AppTestSupport.open("/message/CommMsgListActivity", bundle);
        // The list's first page request must carry messageType taken from the BUNDLE_MSG_TYPE put
        // in the bundle. awaitRequest waits up to 5000 ms for it.
        assertEquals("SERVICE", backend.awaitRequest(PAGE, 5000).param("messageType"));

        RecyclerView rv = activity.getMRecyclerView();
        AppTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View row = AppTestSupport.row(rv, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_dot).getVisibility());
        // This row's url is empty, and tv_more is expected to stay hidden for it.
        assertEquals(View.GONE, row.findViewById(R.id.tv_more).getVisibility());

        row.performClick();
        // The tap sends the read update with id m1 and readStatus "true"; both are compared as
        // strings.
        BackendStandIn.Request read = backend.awaitRequest(READ, 5000);
        assertNotNull("the message was not marked read", read);
        assertEquals("m1", read.param("id"));
        assertEquals("true", read.param("readStatus"));
        // Lets the main looper process the answer, so the row is rebound before it is fetched
        // again.
        AppTestSupport.idle();
        View again = AppTestSupport.row(rv, 0);
        assertEquals(View.GONE, again.findViewById(R.id.view_dot).getVisibility());
        // The check covers both the view (dot gone) and the adapter's data, which must now report
        // the message as read.
        assertTrue(activity.getMAdapter().getData().get(0).getRead());
    }
}
