/*
 * Robolectric tests that drive the oral-cavity case template form through real clicks, the way a
 * doctor reaches it. Each test signs in, opens the case home, taps into the template choice and
 * then the oral form, using the LoginTestSupport helpers that hand back each newly started
 * activity. A section is written in a separate editor activity, and its result is delivered back
 * to the form by hand with receiveResult, because Robolectric does not pass results between
 * activities by itself. The tests then check the form's edited mark, the preview, the price
 * dialog, layout on a 360x720dp screen, and what back does on a written form and on an untouched
 * one.
 */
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
import com.brivonex.caseanalyse.widgets.dialog.InputPriceDialog;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Write an oral-cavity template section by section and preview it. */
@RunWith(RobolectricTestRunner.class)
public class OralTemplateTest {
    /**
     * The complaint written into the first section. Its length also gives the expected character
     * count, and the preview must return exactly this text.
     */
    static final String COMPLAINT = "刷牙时牙龈出血一周，伴口腔异味";

    @After
    public void tearDown() {
        // Hands cleanup to LoginTestSupport, whose static helpers (logIn, open, startNext) every
        // test in this class goes through.
        LoginTestSupport.tearDown();
    }

    /**
     * Kept as fields so a test can check that discarding the form also finished these two earlier
     * screens.
     */
    private CaseIndexActivity index;
    private Activity choose;

    /** The case home's 写病例, then the oral template of the template choice. */
    private CaseWriteOralCavityTemplateActivity openTheForm() {
        logIn();
        index = open("/case/CaseIndexActivity");
        pauseBetweenTaps();
        index.findViewById(R.id.tv_edit_case).performClick();
        // startNext returns the activity started by the previous click; the string only names the
        // screen expected next.
        choose = startNext("the template choice");
        pauseBetweenTaps();
        choose.findViewById(R.id.tv_template_oral).performClick();
        return startNext("the oral template form");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aSectionWrittenInTheEditorIsMarkedEditedAndShownInThePreview() {
        CaseWriteOralCavityTemplateActivity form = openTheForm();
        // The oral choice hands its ArticleDetailData to the form inside the router_bundle extra,
        // under article_model_key.
        ArticleDetailData article = (ArticleDetailData) form.getIntent().getBundleExtra("router_bundle")
                .getSerializable("article_model_key");
        assertEquals(5, article.getTypeToInt());
        // Preview stays disabled while no section has content.
        assertFalse(form.findViewById(R.id.iv_preview).isEnabled());
        // The title field is found by its hint text, because fieldsByHint maps each hint to its
        // EditText.
        EditText title = ScreenCheck.fieldsByHint(form.getWindow().getDecorView()).get("请输入病例标题（至少5个字）");
        assertNotNull("no field says it takes the title", title);
        title.setText("慢性牙龈炎一例");

        pauseBetweenTaps();
        form.findViewById(R.id.ll_complaint).performClick();
        CaseEditOralActivity editor = startNext("the section editor");
        assertEquals(form.getString(R.string.case_title_oral_complaint),
                ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_oral)).setText("  " + COMPLAINT + " ");
        assertEquals(COMPLAINT.length() + form.getString(R.string.case_editor_char),
                ((TextView) editor.findViewById(R.id.tv_word_number)).getText().toString());
        // the section editor's back and 保存, apart on the window
        TextView save = editor.findViewById(R.id.tv_next);
        assertEquals("保存", save.getText().toString());
        ScreenCheck.assertImageOnWindow(editor.findViewById(R.id.iv_back), "the back");
        ScreenCheck.assertApartOnWindow(editor.findViewById(R.id.iv_back), save);
        pauseBetweenTaps();
        ScreenCheck.tap(save);
        idle();
        // Saving finishes the editor with RESULT_OK and puts the section text in its result
        // intent.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Feeds the editor's result into the form's result handling, which is what marks the
        // section and enables preview.
        shadowOf(form).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();

        assertEquals(form.getString(R.string.common_edited),
                ((TextView) form.findViewById(R.id.tv_empty_complaint)).getText().toString());
        assertTrue(form.findViewById(R.id.iv_preview).isEnabled());

        // Clears earlier starts so that startNext picks up the preview rather than the editor
        // opened above.
        forgetStartedActivities();
        form.findViewById(R.id.iv_preview).performClick();
        CaseOralRreViewActivity preview = startNext("the template preview");
        // The preview holds the template as JSON. The complaint sits under mainSuit, trimmed, as
        // the counter above suggested.
        JsonObject shown = JsonParser.parseString(preview.getMJsonTemplate()).getAsJsonObject();
        assertEquals(COMPLAINT, shown.get("mainSuit").getAsString());
    }
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theProposedPriceIsTypedAsALowestAndAHighestPriceAndShown() {
        CaseWriteOralCavityTemplateActivity form = openTheForm();
        View price = form.findViewById(R.id.ll_proposed_price);
        // The price row lies lower on the form, so it is scrolled onto the window before the tap.
        ScreenCheck.scrollTo(price);
        pauseBetweenTaps();
        ScreenCheck.tap(price);
        // The dialog is looked up by its fragment tag; null means the tap opened nothing.
        InputPriceDialog dialog = (InputPriceDialog) form.getSupportFragmentManager().findFragmentByTag("InputPriceDialog");
        assertNotNull("the price dialog did not open", dialog);
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(dialog.requireView());
        // Exactly two fields, in view order: the lowest price first, then the highest.
        assertEquals(List.of("请输入最低价格（元）", "请输入最高价格（元）"), new ArrayList<>(fields.keySet()));
        fields.get("请输入最低价格（元）").setText("100");
        fields.get("请输入最高价格（元）").setText("300");
        ScreenCheck.tap(dialog.requireView().findViewById(R.id.btnSubmit));
        // Low 100 and high 300 are joined as "100元~300元" on the form.
        assertEquals("100元~300元", ((TextView) form.findViewById(R.id.tv_proposed_price)).getText().toString());
        // The template data keeps the low bound bare, without the unit.
        assertEquals("100", form.getMTemplateData().getPrice1());
    }

    @Test
    public void leavingAWrittenFormWithoutSavingClosesTheTemplateChoiceAndTheCaseHome() {
        CaseWriteOralCavityTemplateActivity form = openTheForm();
        pauseBetweenTaps();
        form.findViewById(R.id.ll_complaint).performClick();
        CaseEditOralActivity editor = startNext("the section editor");
        ((EditText) editor.findViewById(R.id.et_oral)).setText(COMPLAINT);
        pauseBetweenTaps();
        // In the editor, tv_next is the save button, as in the first test.
        editor.findViewById(R.id.tv_next).performClick();
        idle();
        shadowOf(form).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();

        pauseBetweenTaps();
        form.findViewById(R.id.iv_back).performClick();
        // Picks the no-save option in the dialog that leaving a written form brings up.
        clickInLatestDialog(form.getString(R.string.case_label_no_save));
        assertTrue(form.isFinishing());
        // Discarding closes the whole path back: the template choice and the case home finish
        // along with the form.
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
        // Climbs the parents of the last section until it reaches the ScrollView that holds all
        // sections.
        View sections = last;
        while (!(sections instanceof ScrollView)) sections = (View) sections.getParent();
        ((ScrollView) sections).fullScroll(View.FOCUS_DOWN);
        // Lets the scroll take effect before the on-window checks.
        idle();
        ScreenCheck.assertOnWindow(last, "the last section");
        ScreenCheck.assertOnWindow(form.findViewById(R.id.tv_empty_analysis_discuss), "its mark");

        pauseBetweenTaps();
        // Nothing has been written, so back closes the form at once, with no dialog.
        form.findViewById(R.id.iv_back).performClick();
        assertTrue("nothing written: back closes the form", form.isFinishing());
    }

    @Test
    public void theSystemBackOnAWrittenFormOffersToSaveADraftAndKeepsTheFormOpen() {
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

        // Unlike the title bar's back, the system back leaves the form open and only shows the
        // dialog with the no-save option.
        form.onBackPressed();
        idle();
        assertFalse("the form closed before the draft was offered", form.isFinishing());
        assertTrue(latestDialogShows(form.getString(R.string.case_label_no_save)));
    }
}
