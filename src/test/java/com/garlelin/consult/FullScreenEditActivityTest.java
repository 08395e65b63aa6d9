/*
 * Drives FullScreenEditActivity under Robolectric through ConsultTestSupport. Each test starts the
 * support, signs in, opens the screen by its route with a consult id and a starting message, and
 * tears down afterwards. One test edits the text, taps the title bar's right view and then reads
 * the activity's result intent. The other clears the text and calls sendMsg directly, to check
 * that the screen stays open.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.login.ScreenCheck;
import com.garlelin.consult.ui.consult.detail.fullscreenedit.FullScreenEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 全屏编辑: a long reply written full screen goes back to the chat as a text message. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenEditActivityTest {

    @Before
    public void setUp() {
        ConsultTestSupport.start();
        ConsultTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    /**
     * Builds the route bundle with CONSULT_ID and CHAT_MSG_CONTENT; the test below expects the
     * editor to start with the CHAT_MSG_CONTENT value.
     */
    private FullScreenEditActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        bundle.putString("CHAT_MSG_CONTENT", "您好，");
        return ConsultTestSupport.<FullScreenEditActivity>open("/consult/FullScreenEditActivity", bundle).get();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theTextGoesBackAsATextMessage() {
        FullScreenEditActivity activity = open();
        // The editor is looked up by its hint rather than by id, so the test also proves the hint
        // names what the field takes. A null here means no field carries that hint.
        EditText editor = ScreenCheck.fieldsByHint(activity.mBinding.getRoot()).get("请输入回复内容");
        assertNotNull("no editor says it takes the reply", editor);
        assertEquals("您好，", editor.getText().toString());
        editor.setText("您好，请按时服药，一周后复查。");
        ScreenCheck.tap(activity.getBaseRootDelegate().getTitleBar().getRightView());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // getIntExtra falls back to 0 when LAYOUT_TYPE is absent, so a missing extra fails against
        // the expected 201 rather than throwing.
        assertEquals(201, result.getIntExtra("LAYOUT_TYPE", 0));
        assertEquals("您好，请按时服药，一周后复查。", result.getStringExtra("SEND_CONTENT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextStaysOnTheScreen() {
        FullScreenEditActivity activity = open();
        // sendMsg is called directly instead of through a tap, so only the empty-text check is
        // exercised and not the title bar wiring.
        activity.mBinding.etChatMsg.setText("");
        activity.sendMsg();
        assertEquals(false, activity.isFinishing());
    }
}
