/*
 * Drives CaseMosaicActivity. openMosaic passes the text, and optionally earlier marks, inside
 * "router_bundle". mask selects a character range in the SelectableTextView and taps the popup's
 * menu item. Submitting finishes with RESULT_OK, the text with each masked range wrapped in square
 * brackets, and a list of MosaicPosition marks. Cancelling finishes without a result intent. Each
 * test logs in first, and tearDown undoes what LoginTestSupport set up.
 */
package com.brivonex.caseanalyse.ui;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;

import com.brivonex.caseanalyse.R;
import com.brivonex.caseanalyse.ui.analysis.CaseMosaicActivity;
import com.brivonex.caseanalyse.widgets.selecttext.SelectableTextView;
import com.brivonex.commbean.MosaicPosition;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Mask the patient's private words in a case text before it is published. */
@RunWith(RobolectricTestRunner.class)
public class CaseMosaicTest {

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * When marks is null the position-list key is left out of the bundle entirely.
     */
    static CaseMosaicActivity openMosaic(String text, ArrayList<MosaicPosition> marks) {
        Bundle bundle = new Bundle();
        bundle.putString("MOSICAL_TEXT", text);
        if (marks != null) bundle.putSerializable("MOSICAL_POSITION_LIST", marks);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseMosaicActivity.class);
        intent.putExtra("router_bundle", bundle);
        // start launches the intent and returns the created activity, which is a
        // CaseMosaicActivity because the intent names that class.
        return (CaseMosaicActivity) start(intent);
    }

    /**
     * start and end are character offsets with end exclusive, as Selection uses. For example, (2,
     * 4) covers the third and fourth characters. idle lets the work posted by the click finish
     * before the caller asserts.
     */
    static void mask(CaseMosaicActivity screen, int start, int end) {
        SelectableTextView text = screen.findViewById(R.id.mSelectText);
        Selection.setSelection((Spannable) text.getText(), start, end);
        text.getPopupMenuView().findViewById(R.id.select_menu).performClick();
        idle();
    }

    @Test
    public void theSelectedNameIsMaskedAndReturnedMarked() {
        logIn();
        CaseMosaicActivity screen = openMosaic("患者张三牙龈出血一周", null);

        mask(screen, 2, 4);
        SelectableTextView text = screen.findViewById(R.id.mSelectText);
        // Exactly one BackgroundColorSpan over offsets 2 to 4 shows the masked characters on
        // screen.
        BackgroundColorSpan[] masks = ((Spannable) text.getText()).getSpans(2, 4, BackgroundColorSpan.class);
        assertEquals(1, masks.length);

        // The tests pause between the last mask tap and the submit or cancel tap.
        pauseBetweenTaps();
        screen.findViewById(R.id.masaic_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // Range (2, 4) is wrapped in brackets, and the characters before and after it are
        // unchanged.
        assertEquals("患者[张三]牙龈出血一周", result.getStringExtra("MOSICAL_TEXT"));
        @SuppressWarnings("unchecked")
        ArrayList<MosaicPosition> marks = (ArrayList<MosaicPosition>) result.getSerializableExtra("MOSICAL_POSITION_LIST");
        assertEquals(1, marks.size());
        assertEquals("张三", marks.get(0).getSelectText());
        // The returned mark has getY set to true.
        assertTrue(marks.get(0).getY());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondMaskAfterTheFirstKeepsBothMarkers() {
        logIn();
        CaseMosaicActivity screen = openMosaic("患者张三电话一三八", null);
        mask(screen, 2, 4);
        // Offsets refer to the unbracketed text shown on screen, so (6, 9) is the last three
        // characters even after a first mask.
        mask(screen, 6, 9);
        pauseBetweenTaps();
        screen.findViewById(R.id.masaic_submit).performClick();
        assertEquals("患者[张三]电话[一三八]", shadowOf(screen).getResultIntent().getStringExtra("MOSICAL_TEXT"));
    }

    @Test
    public void aMaskRightAfterAnotherKeepsBothMarkers() {
        logIn();
        CaseMosaicActivity screen = openMosaic("患者张三电话一三八", null);
        mask(screen, 2, 4);
        // Adjacent ranges (2, 4) and (4, 6) each keep their own brackets, giving "][" between them
        // rather than one merged range.
        mask(screen, 4, 6);
        pauseBetweenTaps();
        screen.findViewById(R.id.masaic_submit).performClick();
        assertEquals("患者[张三][电话]一三八", shadowOf(screen).getResultIntent().getStringExtra("MOSICAL_TEXT"));
    }

    @Test
    public void cancellingReturnsNothing() {
        logIn();
        CaseMosaicActivity screen = openMosaic("患者张三牙龈出血", null);
        mask(screen, 2, 4);
        pauseBetweenTaps();
        screen.findViewById(R.id.mosaic_cacel).performClick();
        assertTrue(screen.isFinishing());
        // The screen finishes without setting a result, so the result intent is null.
        assertNull(shadowOf(screen).getResultIntent());
    }
}
