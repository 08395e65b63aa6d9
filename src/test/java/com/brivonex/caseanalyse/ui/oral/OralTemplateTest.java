package com.brivonex.caseanalyse.ui.oral;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.caseanalyse.R;
import com.brivonex.caseanalyse.ui.CaseIndexActivity;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** caseanalyse job 4: write an oral-cavity template section by section and preview it. */
@RunWith(RobolectricTestRunner.class)
public class OralTemplateTest {
    static final String COMPLAINT = "刷牙时牙龈出血一周，伴口腔异味";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private CaseIndexActivity index;
    private Activity choose;

    /** The case home's 写病例, then the oral template of the template choice. */
    private CaseWriteOralCavityTemplateActivity openTheForm() {
        logIn();
        index = open("/case/CaseIndexActivity");
        pauseBetweenTaps();
        index.findViewById(R.id.tv_edit_case).performClick();
        choose = startNext("the template choice");
        pauseBetweenTaps();
        choose.findViewById(R.id.tv_template_oral).performClick();
        return startNext("the oral template form");
    }

    @Test
    public void aSectionWrittenInTheEditorIsMarkedEditedAndShownInThePreview() {
        CaseWriteOralCavityTemplateActivity form = openTheForm();
        ArticleDetailData article = (ArticleDetailData) form.getIntent().getBundleExtra("router_bundle")
                .getSerializable("article_model_key");
        assertEquals(5, article.getTypeToInt());
        assertFalse(form.findViewById(R.id.iv_preview).isEnabled());

        pauseBetweenTaps();
        form.findViewById(R.id.ll_complaint).performClick();
        CaseEditOralActivity editor = startNext("the section editor");
        assertEquals(form.getString(R.string.case_title_oral_complaint),
                ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_oral)).setText("  " + COMPLAINT + " ");
        assertEquals(COMPLAINT.length() + form.getString(R.string.case_editor_char),
                ((TextView) editor.findViewById(R.id.tv_word_number)).getText().toString());
        pauseBetweenTaps();
        editor.findViewById(R.id.tv_next).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(form).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();

        assertEquals(form.getString(R.string.common_edited),
                ((TextView) form.findViewById(R.id.tv_empty_complaint)).getText().toString());
        assertTrue(form.findViewById(R.id.iv_preview).isEnabled());

        forgetStartedActivities();
        form.findViewById(R.id.iv_preview).performClick();
        CaseOralRreViewActivity preview = startNext("the template preview");
        JsonObject shown = JsonParser.parseString(preview.getMJsonTemplate()).getAsJsonObject();
        assertEquals(COMPLAINT, shown.get("mainSuit").getAsString());
    }
    @Test
    public void leavingAWrittenFormWithoutSavingClosesTheTemplateChoiceAndTheCaseHome() {
        CaseWriteOralCavityTemplateActivity form = openTheForm();
        pauseBetweenTaps();
        form.findViewById(R.id.ll_complaint).performClick();
        CaseEditOralActivity editor = startNext("the section editor");
        ((EditText) editor.findViewById(R.id.et_oral)).setText(COMPLAINT);
        pauseBetweenTaps();
        editor.findViewById(R.id.tv_next).performClick();
        idle();
        shadowOf(form).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();

        pauseBetweenTaps();
        form.findViewById(R.id.iv_back).performClick();
        clickInLatestDialog(form.getString(R.string.case_label_no_save));
        assertTrue(form.isFinishing());
        assertTrue("the template choice is still open", choose.isFinishing());
        assertTrue("the case home is still open", index.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theFormShowsItsBackAndNextAndScrollsToItsLastSection() {
        CaseWriteOralCavityTemplateActivity form = openTheForm();
        ScreenCheck.assertImageOnWindow(form.findViewById(R.id.iv_back), "the back");
        ScreenCheck.assertOnWindow(form.findViewById(R.id.tv_next), "下一步");

        View last = form.findViewById(R.id.ll_analysis_discuss);
        View sections = last;
        while (!(sections instanceof ScrollView)) sections = (View) sections.getParent();
        ((ScrollView) sections).fullScroll(View.FOCUS_DOWN);
        idle();
        ScreenCheck.assertOnWindow(last, "the last section");
        ScreenCheck.assertOnWindow(form.findViewById(R.id.tv_empty_analysis_discuss), "its mark");

        pauseBetweenTaps();
        form.findViewById(R.id.iv_back).performClick();
        assertTrue("nothing written: back closes the form", form.isFinishing());
    }
}
