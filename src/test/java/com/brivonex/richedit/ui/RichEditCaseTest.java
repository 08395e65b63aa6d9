package com.brivonex.richedit.ui;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.richedit.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.wordpress.aztec.AztecText;

/** An image-text case: case history and doctor notes written in the review editor, then published. */
@RunWith(RobolectricTestRunner.class)
public class RichEditCaseTest {
    static final String HISTORY = "患者三十岁，刷牙时牙龈出血一周，伴口腔异味，无全身疾病史，口腔卫生较差。";
    static final String NOTES = "诊断为慢性牙龈炎，行龈上洁治并指导刷牙方法，两周后复诊牙龈出血明显减轻。";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Writes one section: tap the section row on the case editor, type into the review editor's
     * Aztec field, then save. The save must finish the review screen. Its intent and result are
     * then passed to the case editor with receiveResult, and idle lets the editor show the text.
     * Callers trim the shown text before comparing, so whitespace around it in the display does
     * not matter.
     */
    static void writeSection(RichEditCaseActivity cases, int section, String text) {
        forgetStartedActivities();
        pauseBetweenTaps();
        cases.findViewById(section).performClick();
        RichEditCaseReviewActivity review = startNext("the section editor");
        ScreenCheck.assertImageOnWindow(review.findViewById(R.id.iv_back), "the section editor's back");
        ((AztecText) review.findViewById(R.id.at_aztec_text)).append(text);
        pauseBetweenTaps();
        review.findViewById(R.id.tv_save).performClick();
        idle();
        assertTrue(review.isFinishing());
        shadowOf(cases).receiveResult(review.getIntent(), Activity.RESULT_OK, shadowOf(review).getResultIntent());
        idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void bothSectionsWrittenInTheirEditorAreShownAndPublishedWithTheCase() {
        // The sensitive-text check gets an empty object and publish answers with an article id;
        // both are queued before any screen opens.
        BackendStandIn backend = logIn();
        backend.reply(RichEditTest.CHECK, new JsonObject());
        JsonObject saved = new JsonObject();
        saved.addProperty("articleId", "c-1");
        backend.reply(RichEditTest.PUBLISH, saved);

        Activity index = open("/case/CaseIndexActivity");
        pauseBetweenTaps();
        index.findViewById(com.brivonex.caseanalyse.R.id.tv_edit_case).performClick();
        Activity choose = startNext("the template choice");
        pauseBetweenTaps();
        choose.findViewById(com.brivonex.caseanalyse.R.id.tv_template_default).performClick();
        RichEditCaseActivity cases = startNext("the image-text case editor");
        ScreenCheck.assertImageOnWindow(cases.findViewById(R.id.iv_back), "the back");

        writeSection(cases, R.id.cl_case_history, HISTORY);
        assertEquals(HISTORY, ((TextView) cases.findViewById(R.id.tv_case_content)).getText().toString().trim());
        writeSection(cases, R.id.cl_case_note, NOTES);
        assertEquals(NOTES, ((TextView) cases.findViewById(R.id.tv_doctor_note_content)).getText().toString().trim());

        EditText title = ScreenCheck.fieldsByHint(cases.getWindow().getDecorView()).get("请输入标题（至少4个字）");
        assertNotNull("no field says it takes the title", title);
        title.setText("慢性牙龈炎一例");
        forgetStartedActivities();
        pauseBetweenTaps();
        cases.findViewById(R.id.tv_next).performClick();
        Activity publish = startNext("the publish screen");
        assertEquals("com.brivonex.caseanalyse.ui.publish.CasePublishActivity", publish.getClass().getName());
        JsonObject sent = backend.lastRequest(RichEditTest.PUBLISH).json.getAsJsonObject();
        assertEquals("慢性牙龈炎一例", sent.get("title").getAsString());
        assertEquals("PATHOLOGICAL_ANALYSIS", sent.get("type").getAsString());
        // The history section is sent as caseHistory and the notes as content, each wrapped in one
        // paragraph because each was appended as a single line.
        assertEquals("<p>" + HISTORY + "</p>", sent.get("caseHistory").getAsString());
        assertEquals("<p>" + NOTES + "</p>", sent.get("content").getAsString());
    }
}
