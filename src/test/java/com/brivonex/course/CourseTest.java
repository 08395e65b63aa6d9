/*
 * Covers the course screens against a backend whose replies each test sets before it opens a
 * screen. setUp starts the app support and signs a doctor in before every test. Screens are opened
 * by route or by AppTestSupport.open. They are then checked through one of four things: the
 * request the backend saw, the WebView's last loaded URL, a list row, or the poster activity's
 * view binding. Replies arrive asynchronously, so the tests wait on a condition with waitFor or
 * awaitRequest instead of asserting at once.
 */
package com.brivonex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.course.ui.collection.CourseCollectionFragment;
import com.brivonex.course.ui.poster.PosterActivity;
import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ScreenCheck;

import com.brivonex.study_export.event.SearchTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Courses: the course page (H5 in a DWebView), course favourites, the course search tab and the
 * share poster.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("孙医生");
    }

    @Test
    public void coursePageLoadsTheCourseSite() {
        Fragment fragment = AppTestSupport.showFragment("/course/CourseFragment");
        WebView web = fragment.requireView().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        // contains rather than equals, so the host and the query string may vary.
        assertTrue(url, url.contains("h5/app/course/index"));
    }

    @Test
    public void favouritesAndSearchAskTheServer() throws Exception {
        backend.reply("v1/api/medic/app/courses/coursesUserFavoritePage", "{\"total\":1,\"pageNum\":1,\"totalPage\":1,"
                + "\"rows\":[{\"id\":9,\"title\":\"心电图入门\",\"studioId\":1,\"classHour\":12,\"studyNumber\":300}]}");
        AppTestSupport.showFragment("/course/CourseCollectionFragment");
        // The favourites list must ask for page 1 first. param reads the field from the recorded
        // request as a string.
        assertEquals("1", backend.awaitRequest("v1/api/medic/app/courses/coursesUserFavoritePage", 5000).param("pageNum"));

        AppTestSupport.showFragment("/course/SearchCourseFragment");
        // SearchActivity tells every result tab about a new search with a SearchTabEvent.
        EventBus.getDefault().post(new SearchTabEvent(null, "心电图"));
        String search = "v1/api/medic/app/courses/coursesSearchListPage";
        // Several requests may be recorded on this path, so any request carrying the keyword
        // counts, not only the latest one.
        AppTestSupport.waitFor(() -> backend.requests(search).stream().anyMatch(r -> "心电图".equals(r.param("keyword"))));
        // The same check is asserted after waiting, so a condition that never held fails with a
        // message.
        assertTrue("the course tab did not search", backend.requests(search).stream().anyMatch(r -> "心电图".equals(r.param("keyword"))));
    }

    @Test
    public void favouritesShowTheStudyCountInWan() {
        // studyNumber is 120000 so that the count is shown in units of 万.
        backend.reply("v1/api/medic/app/courses/coursesUserFavoritePage", "{\"total\":1,\"pageNum\":1,\"totalPage\":1,"
                + "\"rows\":[{\"id\":9,\"title\":\"心电图入门\",\"studioId\":1,\"classHour\":12,\"studyNumber\":120000}]}");
        CourseCollectionFragment fragment = (CourseCollectionFragment) AppTestSupport.showFragment("/course/CourseCollectionFragment");
        RecyclerView list = fragment.getMRecyclerView();
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TextView learn = AppTestSupport.row(list, 0).findViewById(R.id.tv_learn_course);
        // 120000 / 10000 gives 12, shown as 12万次学习. It is joined by " · " to classHour 12, shown
        // as 12课时.
        assertEquals("12万次学习 · 12课时", learn.getText().toString());
    }

    @Test
    public void posterWithoutQrCodeIsAskedForOnce() throws Exception {
        // The reply has no qrCodeUrl, so the test shows that a missing QR code does not make the
        // screen ask for the poster again.
        backend.reply("v1/api/medic/app/courses/coursePosterShare", "{\"titles\":\"心电图入门\",\"userName\":\"孙医生\"}");
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", 9);
        bundle.putInt("course_type", 1);
        PosterActivity activity = AppTestSupport.open("/course/PosterActivity", bundle);
        TextView title = activity.getMBinding().tvTitle;
        AppTestSupport.waitFor(() -> "心电图入门".contentEquals(title.getText()));
        // The sleep and idle give any repeat request time to arrive before the requests are
        // counted. A count of 1 means no second request was made within that window.
        Thread.sleep(1000);
        AppTestSupport.idle();
        assertEquals(1, backend.requests("v1/api/medic/app/courses/coursePosterShare").size());
    }

    @Test
    public void posterShowsTheCourseAndItsShareSheet() throws Exception {
        // Serves the body "qr" with status 200. The poster reply below points qrCodeUrl at this
        // path on the same backend.
        backend.replyRaw("img/qr.png", 200, "qr");
        backend.reply("v1/api/medic/app/courses/coursePosterShare", "{\"titles\":\"心电图入门\",\"userName\":\"孙医生\","
                + "\"lecturers\":\"主讲：李教授\",\"qrCodeUrl\":\"" + backend.url() + "img/qr.png\"}");
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", 9);
        bundle.putInt("course_type", 1);
        PosterActivity activity = AppTestSupport.open("/course/PosterActivity", bundle);
        BackendStandIn.Request request = backend.awaitRequest("v1/api/medic/app/courses/coursePosterShare", 5000);
        // coursesId comes from the bundle's course_id of 9.
        assertEquals("9", request.param("coursesId"));
        TextView title = activity.getMBinding().tvTitle;
        AppTestSupport.waitFor(() -> "心电图入门".contentEquals(title.getText()));
        assertEquals("心电图入门", title.getText().toString());
        assertEquals("主讲：李教授", activity.getMBinding().tvSpeaker.getText().toString());

        // the poster is ready once its QR code is drawn; 分享 opens the sheet, whose 取消 closes it
        AppTestSupport.waitFor(() -> activity.getMBinding().ivQrCode.getDrawable() != null);
        activity.getMBinding().tvShare.performClick();
        AppTestSupport.idle();
        // The latest dialog is the share sheet opened by the 分享 click just above.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView cancel = sheet.findViewById(R.id.tv_cancel);
        ScreenCheck.assertReadable(cancel, "the share sheet's 取消");
        cancel.performClick();
        AppTestSupport.idle();
        // Clicking 取消 must dismiss the sheet itself, with no other step.
        assertFalse(sheet.isShowing());
    }
}
