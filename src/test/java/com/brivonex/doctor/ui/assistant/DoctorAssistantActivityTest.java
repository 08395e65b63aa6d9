/*
 * Drives the doctor-assistant screen under Robolectric against a logged-in BackendStandIn, whose
 * replies for the list, send and clear actions decide what the screen shows. Each test registers
 * its replies before opening the screen and then polls the conversation's item count with waitFor,
 * because the screen loads asynchronously. The request log for each action then shows what the
 * screen sent, or that it sent nothing.
 */
package com.brivonex.doctor.ui.assistant;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * "my doctor assistant" (/app/DoctorAssistantActivity): the conversation, sending a
 * message and clearing the record, as legacy action requests answered by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorAssistantActivityTest {

    /**
     * Keys shared by backend.reply and the request log; re-registering LIST later in a test lets
     * the next reload return a different conversation.
     */
    static final String LIST = "action/aid/findDoctorAidList";
    static final String SEND = "action/aid/sendDoctorAid";
    static final String CLEAR = "action/aid/delDoctorAid";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Each test starts logged in, and logIn hands back the backend whose replies and request
        // log the test uses.
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Wraps the messages, in order, under "rows", so rowsOf counts one adapter item per message,
     * and rows() with no messages gives the empty conversation.
     */
    private static JsonObject rows(JsonObject... messages) {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject m : messages) a.add(m);
        d.add("rows", a);
        return d;
    }

    private static JsonObject message(String content, boolean assistant) {
        JsonObject m = new JsonObject();
        m.addProperty("content", content);
        m.addProperty("isAssistant", assistant);
        m.addProperty("createTime", "2026-12-15 10:00");
        return m;
    }

    private static int rowsOf(DoctorAssistantActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.assistant_exchange_list)).getAdapter().getItemCount();
    }

    @Test
    public void showsTheConversationAndSendsAMessage() {
        backend.reply(LIST, rows(message("您好，我是您的医助", true), message("请问如何开通图文问诊", false)));
        backend.reply(SEND, null);
        DoctorAssistantActivity screen = open("/app/DoctorAssistantActivity");
        waitFor(() -> rowsOf(screen) == 2, "the conversation");

        // Registered before sending, so the count rising from 2 to 3 shows that the screen fetched
        // the list again after the send.
        backend.reply(LIST, rows(message("您好，我是您的医助", true), message("请问如何开通图文问诊", false), message("谢谢", false)));
        LimitEditorTextView edit = screen.findViewById(R.id.exchange_edit);
        edit.setText("谢谢");
        screen.findViewById(R.id.consult_chat_send).performClick();
        // The editor is emptied at the click itself, before the send is answered.
        assertEquals("", edit.getText().toString());
        waitFor(() -> rowsOf(screen) == 3, "the conversation with the message");
        BackendStandIn.Request sent = backend.lastRequest(SEND);
        assertEquals("谢谢", sent.param("content"));
        assertEquals("1", sent.param("type"));
    }

    @Test
    public void anEmptyMessageIsRefusedAndClearingNeedsAConfirm() {
        backend.reply(LIST, rows(message("您好", true)));
        backend.reply(CLEAR, null);
        DoctorAssistantActivity screen = open("/app/DoctorAssistantActivity");
        waitFor(() -> rowsOf(screen) == 1, "the conversation");

        // The editor is still empty here, so the click only raises the empty-content toast and no
        // SEND request is logged.
        screen.findViewById(R.id.consult_chat_send).performClick();
        settle();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(SEND));

        // the title's clear icon asks first; cancel keeps the record
        screen.rightImageView.performClick();
        clickInLatestDialog("取消");
        settle();
        assertNull(backend.lastRequest(CLEAR));
        assertEquals(1, rowsOf(screen));

        // Confirming sends CLEAR, and once it is answered the conversation drops to zero rows.
        screen.rightImageView.performClick();
        clickInLatestDialog("确定");
        waitFor(() -> rowsOf(screen) == 0, "the cleared record");
        assertNotNull(backend.lastRequest(CLEAR));
    }
}
