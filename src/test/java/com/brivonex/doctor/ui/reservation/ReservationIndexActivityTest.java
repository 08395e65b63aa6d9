/*
 * Exercises the reservation index, opened through its route, with BackendStandIn answering the
 * list, by-date, marks, share and publish paths. Builders make outpatient rows and list replies,
 * and openIndex waits for the list and share requests the screen sends when it opens. The tests
 * cover the calendar's day marks and day filter, paging after leaving a day's list, publishing
 * with and without a repeat choice, the practice-point, blacklist and share guards, and a failed
 * first load. The other reservation tests share chooseInLatestList to tap an entry in the latest
 * list dialog.
 */
package com.brivonex.doctor.ui.reservation;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.ui.widgets.calendar.CalendarBean;
import com.brivonex.doctor.ui.widgets.calendar.CalendarDateView;
import com.brivonex.doctor.ui.widgets.calendar.CalendarDateUtils;
import com.brivonex.doctor.ui.widgets.calendar.CalendarView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * The old outpatient reservation, from its index (/app/reservationIndexActivity). The
 * schedules, the calendar dots and the share data come from the legacy action requests answered
 * by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationIndexActivityTest {

    static final String LIST = "action/getOutPatientList";
    static final String BY_DATE = "action/getOutPatientListByDate";
    static final String MARKS = "action/getOutPatientMarks";
    static final String SHARE = "action/getReservationShareData";
    static final String PUBLISH = "action/publishOutPatient";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds one schedule row. Seat counts, time and practice point are fixed; type, repeat flag
     * and repeat count vary, for example type "0", repeating, count 3 in the publish test.
     */
    static JsonObject outpatient(String id, String type, boolean repeat, int repeatNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("outPatientId", id);
        o.addProperty("type", type);
        o.addProperty("seeDoctorTime", "2026-12-20 上午");
        o.addProperty("allReservationNum", "10");
        o.addProperty("alreadyReservationNum", "4");
        o.addProperty("waitAcceptNum", "2");
        o.addProperty("isRepeat", repeat);
        o.addProperty("repeatNumber", repeatNumber);
        JsonObject point = new JsonObject();
        point.addProperty("id", "p-1");
        point.addProperty("practicePointName", "城东诊所");
        o.add("practicePoint", point);
        return o;
    }

    /**
     * Builds a list reply. The three flags drive the history link, the missing-practice-point
     * guard and the blacklist guard, and the rows fill outPatientList in the order given. With no
     * rows the list is empty, as the blacklist test uses.
     */
    static JsonObject list(boolean hasHistory, boolean hasPoint, boolean blacklisted, JsonObject... rows) {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        d.add("outPatientList", a);
        d.addProperty("hasHistory", hasHistory);
        d.addProperty("drHasPracticePoint", hasPoint);
        d.addProperty("hasJoinOutPatientBlack", blacklisted);
        return d;
    }

    /**
     * Reads the year and month as the first two entries of CalendarDateUtils.toDateArray and joins
     * them with the given day, zero-padding month and day below 10: month 3 and day 7 become "03"
     * and "07". The marks reply and the by-date check both use this string, so the two match.
     */
    private static String today(int dayOffsetInMonth) {
        int[] now = CalendarDateUtils.toDateArray(new Date());
        return now[0] + "-" + (now[1] < 10 ? "0" : "") + now[1] + "-" + (dayOffsetInMonth < 10 ? "0" : "") + dayOffsetInMonth;
    }

    /**
     * The index requests both the list and the share data when it opens. Waiting for both and then
     * settling lets their replies reach the views before a test reads them.
     */
    private ReservationIndexActivity openIndex() {
        ReservationIndexActivity index = open("/app/reservationIndexActivity");
        waitFor(() -> backend.lastRequest(LIST) != null && backend.lastRequest(SHARE) != null, "the list and share data");
        settle();
        return index;
    }

    private static ListView listOf(ReservationIndexActivity index) {
        return index.findViewById(R.id.mListView);
    }

    @Test
    public void indexShowsSchedulesMarksAndADaysList() {
        backend.reply(LIST, list(true, true, false,
                outpatient("o-1", "1", false, 0), outpatient("o-2", "0", false, 0)));
        JsonObject marks = new JsonObject();
        JsonArray m = new JsonArray();
        JsonObject day = new JsonObject();
        day.addProperty("date", today(15));
        day.addProperty("mark", 1);
        m.add(day);
        marks.add("markList", m);
        backend.reply(MARKS, marks);
        backend.reply(BY_DATE, list(true, true, false, outpatient("o-3", "1", false, 0)));

        ReservationIndexActivity index = openIndex();
        // Both rows of the full list are shown, the history link is visible because hasHistory is
        // true, and the first load asks for page 1.
        assertEquals(2, listOf(index).getAdapter().getCount());
        assertEquals(View.VISIBLE, index.findViewById(R.id.mTvHistory).getVisibility());
        assertEquals("1", backend.lastRequest(LIST).param("pageNumber"));

        // the month's dot is on the 15th of the page shown
        CalendarDateView calendar = index.findViewById(R.id.calendarDateView);
        // Takes the calendar's current page; its data is scanned after the marks arrive, so the
        // dot is checked on this page.
        CalendarView page = (CalendarView) calendar.getCurrentSelect();
        waitFor(() -> backend.lastRequest(MARKS) != null, "the marks");
        settle();
        CalendarBean fifteenth = null;
        int position = -1;
        // Scans the page's cells for day 15 with mothFlag 0, keeping the last match and its index.
        // The data index is also used as the child index for the tap below.
        for (int i = 0; i < page.getData().size(); i++) {
            CalendarBean b = page.getData().get(i);
            if (b.mothFlag == 0 && b.day == 15) {
                fifteenth = b;
                position = i;
            }
        }
        assertNotNull(fifteenth);
        // The mark of 1 sent for today(15) lands on that cell as point_mark.
        assertEquals(1, fifteenth.point_mark);

        // tapping that day lists that day only; tapping it again goes back to all
        page.getChildAt(position).performClick();
        waitFor(() -> backend.lastRequest(BY_DATE) != null, "the day's list");
        settle();
        assertEquals(today(15), backend.lastRequest(BY_DATE).param("date"));
        assertEquals(1, listOf(index).getAdapter().getCount());
        assertEquals(View.VISIBLE, index.findViewById(R.id.mActionReturen).getVisibility());
        // Checked right after the click with no wait: the return button restores the full two-row
        // list.
        index.findViewById(R.id.mActionReturen).performClick();
        assertEquals(2, listOf(index).getAdapter().getCount());

        // history opens the ended outpatients
        forgetStartedActivities();
        index.findViewById(R.id.mTvHistory).performClick();
        // getNextStartedActivity reads the intent that the history tap started; clearing the
        // record first makes it the only one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReservationHistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backFromADaysListTheFullListStillLoadsItsNextPage() {
        // A first page of 2 rows with total 3 and page size 2 leaves one row over, so a second
        // page exists.
        JsonObject firstPage = list(false, true, false, outpatient("o-1", "1", false, 0), outpatient("o-2", "0", false, 0));
        firstPage.addProperty("total", 3);
        JsonObject pageable = new JsonObject();
        pageable.addProperty("page", 1);
        pageable.addProperty("size", 2);
        firstPage.add("pageable", pageable);
        backend.reply(LIST, firstPage);
        backend.reply(BY_DATE, list(false, true, false, outpatient("o-3", "1", false, 0)));
        ReservationIndexActivity index = openIndex();

        // a day's list, then back to all
        CalendarView page = (CalendarView) ((CalendarDateView) index.findViewById(R.id.calendarDateView)).getCurrentSelect();
        // Taps every day-15 cell with mothFlag 0 to switch to the day's list.
        for (int i = 0; i < page.getData().size(); i++) {
            if (page.getData().get(i).mothFlag == 0 && page.getData().get(i).day == 15) page.getChildAt(i).performClick();
        }
        waitFor(() -> backend.lastRequest(BY_DATE) != null, "the day's list");
        settle();
        // Returns to the full list; the two rows of page 1 must be back before paging is checked.
        index.findViewById(R.id.mActionReturen).performClick();
        assertEquals(2, listOf(index).getAdapter().getCount());

        // scrolling to the end asks for the second page
        index.findViewById(R.id.mScrollView).scrollTo(0, 100000);
        waitFor(() -> "2".equals(backend.lastRequest(LIST).param("pageNumber")), "the second page");
    }

    @Test
    public void publishingARepeatingScheduleAsksWhetherToPublishAll() {
        // A single repeating schedule (repeat count 3), so publishing first offers a choice list.
        backend.reply(LIST, list(false, true, false, outpatient("o-9", "0", true, 3)));
        JsonObject ok = new JsonObject();
        ok.addProperty("success", true);
        backend.reply(PUBLISH, ok);
        ReservationIndexActivity index = openIndex();

        // Builds the first row's view from the adapter directly, so its publish button can be
        // tapped without depending on list layout.
        View row = listOf(index).getAdapter().getView(0, null, listOf(index));
        forgetStartedActivities();
        row.findViewById(R.id.outpatient_item_publish).performClick();
        // Choosing to publish only the current schedule sends pushModel "1" and isBatchHandle "0"
        // with that row's outPatientId.
        chooseInLatestList("仅发布当前门诊");
        waitFor(() -> backend.lastRequest(PUBLISH) != null, "the publish request");
        assertEquals("o-9", backend.lastRequest(PUBLISH).param("outPatientId"));
        assertEquals("1", backend.lastRequest(PUBLISH).param("pushModel"));
        assertEquals("0", backend.lastRequest(PUBLISH).param("isBatchHandle"));
        ReleaseSuccessActivity done = startNext("the release success screen");
        // The success screen receives the published schedule as a serialized
        // OutpatientServiceModel that carries the row's id.
        OutpatientServiceModel published = (OutpatientServiceModel) done.getIntent().getSerializableExtra("outpatient_service_MODEL");
        assertEquals("o-9", published.getId());
    }

    @Test
    public void aScheduleThatMustChangeOffersTheEditorAndPublishRulesHold() {
        // Sends a non-repeating row and no practice point. Publishing this row goes straight to
        // the request, with no choice list.
        backend.reply(LIST, list(false, false, false, outpatient("o-5", "0", false, 1)));
        JsonObject refused = new JsonObject();
        refused.addProperty("success", false);
        refused.addProperty("message", "门诊时间已过，请修改后发布");
        // A refusal that carries a message; the index answers it with a dialog that offers the
        // editor.
        backend.reply(PUBLISH, refused);
        ReservationIndexActivity index = openIndex();

        View row = listOf(index).getAdapter().getView(0, null, listOf(index));
        row.findViewById(R.id.outpatient_item_publish).performClick();
        waitFor(() -> backend.lastRequest(PUBLISH) != null, "the publish request");
        settle();
        assertEquals("0", backend.lastRequest(PUBLISH).param("isBatchHandle"));
        clickInLatestDialog("去修改");

        // without a practice point the publish button asks to add one first
        index.findViewById(R.id.layout_publish).performClick();
        clickInLatestDialog("去添加");
    }

    @Test
    public void aBlacklistedDoctorCannotPublishAndShareNeedsReservations() {
        // An empty list with the blacklist flag set, which shows the empty card.
        backend.reply(LIST, list(false, true, true));
        JsonObject share = new JsonObject();
        share.addProperty("isHaveReservation", false);
        backend.reply(SHARE, share);
        ReservationIndexActivity index = openIndex();
        assertEquals(View.VISIBLE, index.findViewById(R.id.mCardViewEmpty).getVisibility());

        forgetStartedActivities();
        index.findViewById(R.id.layout_publish).performClick();
        assertEquals("您已被加入黑名单，请联系医助", ShadowToast.getTextOfLatestToast());
        // A blacklisted doctor gets a toast and no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With isHaveReservation false, sharing is refused with a toast that asks the doctor to
        // publish first.
        index.findViewById(R.id.reservationShareBt).performClick();
        assertEquals("当前无预约中门诊，快去发布吧！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorState() {
        // The list path answers with HTTP status 500, so the first load fails.
        backend.replyError(LIST, 500, "服务繁忙");
        ReservationIndexActivity index = open("/app/reservationIndexActivity");
        waitFor(() -> backend.lastRequest(LIST) != null, "the list");
        settle();
        // The adapter exists but holds no rows, and the title still shows text.
        assertEquals(0, listOf(index).getAdapter().getCount());
        assertFalse(((TextView) index.findViewById(R.id.mTvTitleAll)).getText().toString().isEmpty());
    }

    /** Taps the item of the bottom list dialog shown last (BottomFunctionDialog: a list below a header). */
    static void chooseInLatestList(String text) {
        // Uses the dialog Robolectric recorded last, and fails at once if there is none.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is showing", dialog);
        android.widget.ListView list = findList(dialog.getWindow().getDecorView());
        assertNotNull("the dialog holds no list", list);
        // Matches with String.equals against each adapter item, so only items that are equal
        // strings count. It clicks the first match with a null view and its position as both
        // position and id, then idles so the click's work runs.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (text.equals(item)) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Reached only when no item matched, so a missing option fails the test and names the
        // text.
        fail("the list offers no \"" + text + "\"");
    }

    /**
     * Searches depth-first and returns the view itself if it is a ListView, else the first
     * ListView found in child order, or null when the tree holds none.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
