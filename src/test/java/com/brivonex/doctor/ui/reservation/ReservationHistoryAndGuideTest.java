/*
 * Covers the two screens next to the reservation index, against BackendStandIn. The history screen
 * loads the first page of ended outpatients into its list. The guide screen loads its web page,
 * sends a read mark, and on its next button closes itself and starts the index. The history rows
 * reuse the index test's outpatient and list builders.
 */
package com.brivonex.doctor.ui.reservation;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.doctor.R;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The index's neighbours: the ended outpatients (history, paged) and the guide page
 * that leads on to the index.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationHistoryAndGuideTest {

    static final String HISTORY = "action/getOutPatientHistory";
    static final String GUIDE = "action/updateReservationGuide";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend().reset();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void historyListsTheEndedOutpatientsPageByPage() {
        // Sends two rows of type "3", with history off, a practice point and no blacklist; the
        // history screen reads the same list shape as the index.
        backend.reply(HISTORY, ReservationIndexActivityTest.list(false, true, false,
                ReservationIndexActivityTest.outpatient("h-1", "3", false, 0),
                ReservationIndexActivityTest.outpatient("h-2", "3", false, 0)));
        ReservationHistoryActivity history = (ReservationHistoryActivity) start(
                new Intent(RuntimeEnvironment.getApplication(), ReservationHistoryActivity.class));
        // Null-checks the adapter first, since it may not be set until the reply arrives, then
        // waits for both rows.
        waitFor(() -> ((ListView) history.findViewById(R.id.mListView)).getAdapter() != null
                && ((ListView) history.findViewById(R.id.mListView)).getAdapter().getCount() >= 2, "the ended outpatients");
        assertEquals("1", backend.lastRequest(HISTORY).param("pageNumber"));
        // The screen's own page counter matches the page number it asked for.
        assertEquals(1, history.page);
    }

    @Test
    public void theGuideShowsItsPageAndLeadsToTheIndex() {
        // This test logs in and keeps the backend that login returns, in place of the reset one
        // from setUp.
        backend = logIn();
        ReservationGuideActivity guide = (ReservationGuideActivity) start(
                new Intent(RuntimeEnvironment.getApplication(), ReservationGuideActivity.class));
        WebView web = guide.findViewById(R.id.reservation_guide_web);
        // The expected URL comes from H5UrlConfig, so the test follows whatever that config
        // returns.
        assertEquals(H5UrlConfig.INSTANCE.getReservationGuide(), shadowOf(web).getLastLoadedUrl());
        waitFor(() -> backend.lastRequest(GUIDE) != null, "the guide read mark");

        // Cleared so startNext sees only the index that the tap starts.
        forgetStartedActivities();
        guide.findViewById(R.id.reservation_go_next).performClick();
        assertTrue(guide.isFinishing());
        ReservationIndexActivity index = startNext("the reservation index");
        assertNotNull(index);
    }
}
