/*
 * Opens PatientReadmeDetailsActivity by intent with a readme id and checks it against canned
 * replies from four endpoints: the readme, its comment page, saving a comment and deleting one.
 * openLoaded queues the readme plus a comment page with one doctor comment and two user comments,
 * then waits until both lists and the title are filled. Every test starts from that state. Posting
 * and deleting are then judged by the list contents, the counter texts and the parameters of the
 * requests sent.
 */
package com.brivonex.doctor.ui.patientsreadme;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The patient's self-description (患者自述) detail, opened by its id (nothing in the app opens it):
 * the readme and its doctor and user comments from the backend stand-in, a doctor's comment
 * posted, and the doctor's own comment deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientReadmeDetailsTest {

    /**
     * Endpoint keys used for both replies and recorded requests; each must match what the activity
     * calls.
     */
    private static final String DETAIL = "getReadmeDetail";
    private static final String COMMENTS = "getReadmeCommentList";
    private static final String SAVE = "saveReadmeComment";
    private static final String DELETE = "deleteReadmeComment";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds one comment. isMine marks the doctor's own comment, which is the one the long-press
     * delete acts on. Every comment shares the same time and goodNum.
     */
    private static JsonObject comment(String id, String name, String content, boolean mine) {
        JsonObject c = new JsonObject();
        c.addProperty("commentId", id);
        c.addProperty("nickName", name);
        c.addProperty("content", content);
        c.addProperty("time", "2026-12-01 10:00");
        c.addProperty("goodNum", 2);
        c.addProperty("isMine", mine);
        return c;
    }

    /** A readme with one doctor comment (the doctor's own) and two user comments. */
    private static BackendStandIn storeReadme(BackendStandIn backend) {
        // The readme carries commentNum 3, the sum of the one doctor and two user comments queued
        // below.
        JsonObject readme = new JsonObject();
        readme.addProperty("readmeId", "rm-1");
        readme.addProperty("title", "我的种植牙经历");
        readme.addProperty("content", "<p>术后一周恢复良好</p>");
        readme.addProperty("time", "2026-11-30");
        readme.addProperty("readNum", 120);
        readme.addProperty("praiseNum", 8);
        readme.addProperty("commentNum", 3);
        JsonArray doctors = new JsonArray();
        doctors.add(comment("d1", "张医生", "恢复得很好，注意口腔清洁", true));
        JsonArray users = new JsonArray();
        users.add(comment("u1", "小王", "我也做了种植牙", false));
        users.add(comment("u2", "小李", "疼吗？", false));
        JsonObject page = new JsonObject();
        page.addProperty("doctorCount", 1);
        page.addProperty("userCount", 2);
        page.addProperty("hasMore", false);
        page.add("doctorList", doctors);
        page.add("userList", users);
        return backend.reply(DETAIL, readme).reply(COMMENTS, page);
    }

    /**
     * Started directly with the readme_id extra rather than through a route.
     */
    private static PatientReadmeDetailsActivity openReadme(String id) {
        return (PatientReadmeDetailsActivity) start(new Intent(RuntimeEnvironment.getApplication(),
                PatientReadmeDetailsActivity.class).putExtra("readme_id", id));
    }

    private static ListView doctorList(PatientReadmeDetailsActivity a) {
        return a.findViewById(R.id.comment_doctor_mListView);
    }

    private static ListView userList(PatientReadmeDetailsActivity a) {
        return a.findViewById(R.id.comment_friend_mListView);
    }

    private static String text(PatientReadmeDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PatientReadmeDetailsActivity openLoaded(BackendStandIn backend) {
        storeReadme(backend);
        PatientReadmeDetailsActivity activity = openReadme("rm-1");
        // All three conditions are needed because the readme and the comments come from separate
        // requests, so one part being filled says nothing of the others.
        waitFor(() -> doctorList(activity).getAdapter().getCount() == 1
                && userList(activity).getAdapter().getCount() == 2
                && "我的种植牙经历".equals(text(activity, R.id.patient_title)), "the readme and its comments");
        return activity;
    }

    @Test
    public void theReadmeLoadsWithItsCommentsAndADoctorCommentIsPostedFirst() {
        BackendStandIn backend = logIn();
        PatientReadmeDetailsActivity activity = openLoaded(backend);

        assertEquals("rm-1", backend.lastRequest(DETAIL).param("readmeId"));
        assertEquals("3", backend.lastRequest(DETAIL).param("articleType"));
        // One open produces two comment-list requests, and this count is pinned.
        assertEquals(2, backend.requests(COMMENTS).size());
        assertEquals("1", text(activity, R.id.readme_doctor_comment_num));
        assertEquals("2", text(activity, R.id.user_comment_num));
        assertEquals("3", text(activity, R.id.readme_comment_comment));
        assertEquals("自述详情", activity.titleTextView.getText().toString());

        JsonObject saved = new JsonObject();
        saved.addProperty("commentId", "d9");
        // The save reply carries only the new id. The comment shown is built from that id and the
        // typed content.
        backend.reply(SAVE, saved);
        EditText editor = activity.findViewById(R.id.edit_comments);
        editor.setText("建议三个月后复查");
        // Typed text enables the send button.
        assertTrue(activity.findViewById(R.id.readme_send_comment).isEnabled());
        activity.findViewById(R.id.readme_send_comment).performClick();
        // The new comment is added to the doctor list, which grows from 1 to 2; the next lines
        // find it at position 0.
        waitFor(() -> doctorList(activity).getAdapter().getCount() == 2, "the posted comment");

        BackendStandIn.Request save = backend.lastRequest(SAVE);
        assertEquals("rm-1", save.param("readmeId"));
        assertEquals("建议三个月后复查", save.param("content"));
        assertEquals("2", save.param("type"));
        CommentsModel first = (CommentsModel) doctorList(activity).getAdapter().getItem(0);
        assertEquals("d9", first.getId());
        assertEquals("建议三个月后复查", first.getContent());
        // The counters follow the post: doctors go from 1 to 2 and the total from 3 to 4, while
        // users stay at 2. The editor is cleared after success.
        assertEquals("2", text(activity, R.id.readme_doctor_comment_num));
        assertEquals("4", text(activity, R.id.readme_comment_comment));
        assertEquals("2", text(activity, R.id.user_comment_num));
        assertEquals("", editor.getText().toString());
        assertEquals("授权发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentOfOnlySpacesIsNotPosted() {
        BackendStandIn backend = logIn();
        PatientReadmeDetailsActivity activity = openLoaded(backend);
        ((EditText) activity.findViewById(R.id.edit_comments)).setText("   ");
        // Spaces alone count as empty: a toast appears, no save request is sent, and the doctor
        // list keeps its one comment.
        activity.findViewById(R.id.readme_send_comment).performClick();
        settle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(SAVE));
        assertEquals(1, doctorList(activity).getAdapter().getCount());
    }

    @Test
    public void aLongPressDeletesTheDoctorsOwnCommentAndLowersItsCounters() {
        BackendStandIn backend = logIn();
        PatientReadmeDetailsActivity activity = openLoaded(backend);
        ListView doctors = doctorList(activity);
        // The long press is delivered straight to the listener at position 0, which is the
        // doctor's own comment d1.
        doctors.getOnItemLongClickListener().onItemLongClick(doctors, doctors.getAdapter().getView(0, null, doctors), 0, 0);
        // Lets the menu dialog come up before it is read.
        idle();

        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.mLv);
        // The first menu item follows any header views, so its position is the header count.
        int position = items.getHeaderViewsCount();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // Deleting empties the doctor list. The doctor counter goes from 1 to 0 and the total from
        // 3 to 2, while the user list is untouched.
        waitFor(() -> doctors.getAdapter().getCount() == 0, "the deleted comment");

        assertEquals("d1", backend.lastRequest(DELETE).param("commentId"));
        assertEquals("rm-1", backend.lastRequest(DELETE).param("readmeId"));
        assertEquals("0", text(activity, R.id.readme_doctor_comment_num));
        assertEquals("2", text(activity, R.id.readme_comment_comment));
        assertEquals(2, userList(activity).getAdapter().getCount());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
