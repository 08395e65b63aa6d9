/*
 * Tests the feedback screen, opened by route, against BackendStandIn. Entering text enables the
 * submit button. A mailbox in the wrong format is refused before any request is sent, and a valid
 * submission goes out on the SAVE path. A successful reply closes the screen, while an error reply
 * keeps it open with the text in place.
 */
package com.brivonex.doctor.ui.setting;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback (/app/FeedbackActivity): the text enables sending, a mailbox must be a
 * mailbox, and the feedback goes to the stand-in as a legacy action request.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    static final String SAVE = "action/feedBack/saveDoctorFeedback";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void sendsTheFeedbackAndCloses() {
        // Replies with no data; the screen is still expected to close on this reply.
        backend.reply(SAVE, null);
        FeedbackActivity screen = open("/app/FeedbackActivity");
        TextView submit = screen.findViewById(R.id.submit_feedback_button);
        // The button stays disabled until text is entered.
        assertFalse(submit.isEnabled());

        ((LimitEditorTextView) screen.findViewById(R.id.feedback_function_edit)).setText("处方");
        ((LimitEditorTextView) screen.findViewById(R.id.feedback_content)).setText("开处方时药品搜索很慢");
        // The function and content alone enable sending; the mailbox is optional. The content is
        // 10 characters, so the counter below shows 200 minus 10, that is 190.
        assertTrue(submit.isEnabled());
        // characters left of 200
        assertEquals("190", ((TextView) screen.findViewById(R.id.feedback_content_num)).getText().toString());
        ((LimitEditorTextView) screen.findViewById(R.id.feedback_mailbox)).setText("doctor@example.com");
        submit.performClick();

        waitFor(() -> backend.lastRequest(SAVE) != null, "the feedback");
        waitFor(screen::isFinishing, "the screen to close");
        BackendStandIn.Request sent = backend.lastRequest(SAVE);
        // Content, module and mailbox are sent as feedbackContent, feedbackModule and email.
        assertEquals("开处方时药品搜索很慢", sent.param("feedbackContent"));
        assertEquals("处方", sent.param("feedbackModule"));
        assertEquals("doctor@example.com", sent.param("email"));
        // the "add photo" tile is never sent
        assertNull(sent.param("picIds"));
    }

    @Test
    public void aWrongMailboxStopsTheFeedbackAndAnErrorKeepsTheScreen() {
        // The save path answers with status 500 in this test.
        backend.replyError(SAVE, 500, "反馈太频繁");
        FeedbackActivity screen = open("/app/FeedbackActivity");
        ((LimitEditorTextView) screen.findViewById(R.id.feedback_content)).setText("内容");
        ((LimitEditorTextView) screen.findViewById(R.id.feedback_mailbox)).setText("not-a-mailbox");
        screen.findViewById(R.id.submit_feedback_button).performClick();
        settle();
        // A mailbox that fails the format check gives a toast and stops the submit, so no request
        // is recorded.
        assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(SAVE));

        // no mailbox is fine; the server's refusal leaves the text for another try
        ((LimitEditorTextView) screen.findViewById(R.id.feedback_mailbox)).setText("");
        // An empty mailbox passes the check. pauseBetweenTaps is called before this second tap on
        // the same button.
        pauseBetweenTaps();
        screen.findViewById(R.id.submit_feedback_button).performClick();
        waitFor(() -> backend.lastRequest(SAVE) != null, "the feedback");
        settle();
        // After the error reply, the screen stays open and keeps the content for another try.
        assertFalse(screen.isFinishing());
        assertEquals("内容", ((LimitEditorTextView) screen.findViewById(R.id.feedback_content)).getText().toString());
    }
}
