/*
 * Robolectric tests of the message module's interaction list, discussion detail page and message
 * settings. Before each test, AppTestSupport.start returns the backend kept in the field, and a
 * doctor is signed in. Each test then seeds JSON replies keyed by endpoint path and opens a screen
 * by its route, with an optional bundle. It waits until the reply shows on the screen. After that
 * it either drives the screen, through taps or its public reply, like and disturb methods, or
 * reads rows and layout. Settings tests that save also wait for the loading dialog to close.
 */
package com.brivonex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.home.AppTestSupport;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.host.BackendStandIn;
import com.brivonex.message.ui.discuss.DiscussionDetailsActivity;
import com.brivonex.message.ui.interact.InteractMsgListActivity;
import com.brivonex.message.ui.setting.MsgSettingActivity;
import com.brivonex.study_export.data.ArticleCommentData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Interaction messages lead to the discussion, where the doctor replies to and likes comments;
 * message settings show the do-not-disturb window and save a changed one.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionAndSettingsTest {

    /**
     * Replaced in setUp before every test, so seeded replies and recorded requests never carry
     * over through this field.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("周医生");
    }

    @Test
    public void anInteractionOpensItsDiscussionAtTheRootComment() {
        // A single interaction row whose rootCommentId "c1" is expected to travel on as comment_id
        // when the row is tapped.
        backend.reply("v1/api/medic/app/interactive/findInteractivePage", "{\"total\":1,\"pageNum\":1,\"totalPage\":1,\"rows\":["
                + "{\"rootCommentId\":\"c1\",\"articleId\":\"a1\",\"articleTitle\":\"高血压管理\",\"content\":\"写得好\","
                + "\"interactiveUserNickName\":\"刘医生\",\"messageType\":2,\"replyContent\":\"谢谢\","
                + "\"articleIsDeleted\":0,\"commentIsDeleted\":0,\"replyIsDeleted\":0}]}");
        InteractMsgListActivity list = AppTestSupport.open("/message/InteractMsgListActivity", null);
        RecyclerView rv = list.getMRecyclerView();
        // The adapter is set only once the page has loaded, so the wait checks for null before
        // counting items.
        AppTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View item = AppTestSupport.row(rv, 0);
        assertEquals("刘医生", ((TextView) item.findViewById(R.id.tv_nick)).getText().toString());
        // A screen start left queued by the list's loading (or a late answer of an earlier test)
        // must not pass for the one the tap starts.
        LoginTestSupport.forgetStartedActivities();
        item.performClick();
        // startedByApp returns the started Intent; its component and "router_bundle" extra show
        // which screen opens and for which comment.
        Intent next = AppTestSupport.startedByApp();
        assertNotNull(next);
        assertEquals(DiscussionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getBundleExtra("router_bundle").getString("comment_id"));
    }

    @Test
    public void anotherDoctorsCommentWithoutRepliesOffersNoDelete() {
        // The main comment belongs to user "u9" and has no replies, so position 0 is expected to
        // have no swipe menu.
        backend.reply("v1/api/medic/app/comment/getDiscussionDetailsPage", "{\"mainComment\":{\"id\":\"c1\",\"articleId\":\"a1\","
                + "\"content\":\"写得好\",\"nickname\":\"刘医生\",\"userId\":\"u9\"},\"rows\":[],\"nextPageNum\":-1}");
        Bundle bundle = new Bundle();
        bundle.putString("comment_id", "c1");
        DiscussionDetailsActivity activity = AppTestSupport.open("/message/DiscussionDetailsActivity", bundle);
        // A list size of 1 means the main comment alone has been loaded into the list.
        AppTestSupport.waitFor(() -> activity.getMDiscussDetailList().size() == 1);
        AppTestSupport.idle();
        SwipeRecyclerView replies = activity.findViewById(R.id.rv_reply);
        assertFalse(replies.isSwipeItemMenuEnabled(0));
    }

    @Test
    public void theDiscussionListsRepliesAndTakesAReplyAndALike() throws Exception {
        // One reply row r1 joins the main comment, so the list is expected to hold two entries
        // once loaded.
        backend.reply("v1/api/medic/app/comment/getDiscussionDetailsPage", "{\"mainComment\":{\"id\":\"c1\",\"articleId\":\"a1\","
                + "\"content\":\"写得好\",\"nickname\":\"刘医生\",\"userId\":\"u9\",\"likeNum\":1,\"isLike\":false},"
                + "\"rows\":[{\"id\":\"r1\",\"articleId\":\"a1\",\"content\":\"谢谢\",\"nickname\":\"周医生\",\"userId\":\"doctor-1\"}],"
                + "\"nextPageNum\":-1}");
        // The add-reply endpoint answers with id "r2", which must end up as the third entry.
        backend.reply("v1/api/medic/app/comment/addArticleReplyComment", "{\"id\":\"r2\"}");
        Bundle bundle = new Bundle();
        bundle.putString("comment_id", "c1");
        DiscussionDetailsActivity activity = AppTestSupport.open("/message/DiscussionDetailsActivity", bundle);
        assertEquals("c1", backend.awaitRequest("v1/api/medic/app/comment/getDiscussionDetailsPage", 5000).param("id"));
        AppTestSupport.waitFor(() -> activity.getMDiscussDetailList().size() == 2);
        assertEquals(2, activity.getMDiscussDetailList().size());

        ArticleCommentData main = activity.getMDiscussDetailList().get(0);
        // replyComment is called directly on the main comment, so parentId must be "c1".
        activity.replyComment(main, "同意");
        BackendStandIn.Request reply = backend.awaitRequest("v1/api/medic/app/comment/addArticleReplyComment", 5000);
        assertEquals("同意", reply.param("content"));
        assertEquals("c1", reply.param("parentId"));
        // The new reply is appended after the main comment and r1, giving index 2.
        AppTestSupport.waitFor(() -> activity.getMDiscussDetailList().size() == 3);
        assertEquals("r2", activity.getMDiscussDetailList().get(2).getId());

        // The main comment starts with isLike false, so this call must send isLike "true" and then
        // flip the same object's flag.
        activity.commentPraiseOrCancel(main, 0);
        BackendStandIn.Request like = backend.awaitRequest("v1/api/medic/app/comment/likeComment", 5000);
        assertEquals("true", like.param("isLike"));
        AppTestSupport.waitFor(main::isLike);
        assertTrue(main.isLike());
    }

    /** The message settings, once their quiet hours 22:00-07:00 have landed. */
    private MsgSettingActivity openWithQuietHours() {
        backend.reply("d/app/v1/message/service/getServiceMessageDetails",
                "{\"restSwitch\":true,\"restStartTimeInterval\":\"22:00\",\"restEndTimeInterval\":\"07:00\"}");
        MsgSettingActivity activity = AppTestSupport.open("/message/MsgSettingActivity", null);
        TextView disturb = activity.findViewById(R.id.tv_disturb);
        // Non-empty tv_disturb text signals that the settings reply has been bound.
        AppTestSupport.waitFor(() -> disturb.getText().length() > 0);
        return activity;
    }

    @Test
    public void quietHoursThatAreSwitchedOffShowNoHours() {
        // restSwitch is false while times are present; the page must still show no hours.
        backend.reply("d/app/v1/message/service/getServiceMessageDetails",
                "{\"restSwitch\":false,\"restStartTimeInterval\":\"22:00\",\"restEndTimeInterval\":\"07:00\"}");
        MsgSettingActivity activity = AppTestSupport.open("/message/MsgSettingActivity", null);
        // tv_disturb stays empty in this case, so the wait is on getMSettingData instead, followed
        // by idle to let binding finish.
        AppTestSupport.waitFor(() -> activity.getMSettingData() != null);
        AppTestSupport.idle();
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_disturb)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void settingsShowAndSaveTheQuietHours() throws Exception {
        MsgSettingActivity activity = openWithQuietHours();
        TextView disturb = activity.findViewById(R.id.tv_disturb);
        // The text has no "每日" prefix, matching getDisturbTipStr called with its flag true.
        assertEquals("22:00-次日07:00", disturb.getText().toString());
        // the hours stand in the 免打扰 row, which opens their dialog
        View row = activity.findViewById(R.id.ll_disturb);
        ScreenCheck.assertOnWindow(disturb, "the quiet hours");
        // contains checks that the row's window rectangle holds the whole text rectangle.
        assertTrue("the quiet hours lie outside the 免打扰 row", ScreenCheck.onWindow(row).contains(ScreenCheck.onWindow(disturb)));
        ScreenCheck.tap(disturb);
        assertNotNull("免打扰 opened no dialog", activity.getSupportFragmentManager().findFragmentByTag("DisturbDialog"));

        // disturbListener is called directly with new hours. The text must change and a save
        // carrying both times must follow.
        activity.disturbListener(true, "12:00", "14:00");
        assertEquals("12:00-14:00", disturb.getText().toString());
        BackendStandIn.Request saved = backend.awaitRequest("d/app/v1/message/service/saveServiceMessage", 5000);
        assertNotNull(saved);
        assertEquals("12:00", saved.param("restStartTimeInterval"));
        assertEquals("14:00", saved.param("restEndTimeInterval"));
        // the save's answer closes its loading dialog (left showing, a later test would remove its window)
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theQuietHoursSheetNamesItsBarsAndItsCloseClosesIt() throws Exception {
        MsgSettingActivity activity = openWithQuietHours();
        TextView disturb = activity.findViewById(R.id.tv_disturb);
        ScreenCheck.tap(disturb);
        // The sheet is the same fragment tagged "DisturbDialog" that the tap on tv_disturb opens.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DisturbDialog");
        View root = sheet.requireView();
        ImageView close = root.findViewById(R.id.iv_dialog_close);
        ScreenCheck.assertImageOnWindow(close, "the sheet's close");
        // each bar's name (with its value) lies just above it, apart from the other bar
        SeekBar startBar = root.findViewById(R.id.sb_start_time);
        SeekBar hoursBar = root.findViewById(R.id.sb_continued);
        TextView start = ScreenCheck.withText(root, "开始时间：22:00");
        // 22:00 to 07:00 is 2 hours to midnight plus 7, which gives "持续时间：9小时".
        TextView hours = ScreenCheck.withText(root, "持续时间：9小时");
        ScreenCheck.assertApartOnWindow(start, startBar, hours, hoursBar);
        float dp = activity.getResources().getDisplayMetrics().density;
        for (View[] pair : new View[][] {{start, startBar}, {hours, hoursBar}}) {
            int gap = ScreenCheck.onWindow(pair[1]).top - ScreenCheck.onWindow(pair[0]).bottom;
            // Each name must lie 0 to 8 dp above its bar; at xhdpi, with density 2.0, that is 0 to
            // 16 px.
            assertTrue(((TextView) pair[0]).getText() + " lies " + gap + " px above its bar", gap >= 0 && gap <= 8 * dp);
            ScreenCheck.assertReadable((TextView) pair[0], "the bar's name");
        }
        // Closing the sheet with unchanged hours is expected to dismiss it and still save 22:00
        // and 07:00.
        ScreenCheck.tap(close);
        assertFalse("the close left the sheet open", sheet.getDialog() != null && sheet.getDialog().isShowing());
        BackendStandIn.Request saved = backend.awaitRequest("d/app/v1/message/service/saveServiceMessage", 5000);
        assertEquals("22:00", saved.param("restStartTimeInterval"));
        assertEquals("07:00", saved.param("restEndTimeInterval"));
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theNamedAppPushSwitchTurnsPushOn() throws Exception {
        backend.reply("d/app/v1/message/service/getServiceMessageDetails", "{\"appChannel\":{\"checked\":false},"
                + "\"restStartTimeInterval\":\"22:00\",\"restEndTimeInterval\":\"07:00\"}");
        MsgSettingActivity activity = AppTestSupport.open("/message/MsgSettingActivity", null);
        ToggleButton push = activity.findViewById(R.id.tb_push);
        TextView tip = activity.findViewById(R.id.tv_push_tip);
        // the settings have landed once the quiet hours show (the same answer sets the switch)
        AppTestSupport.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_disturb)).getText().length() > 0);
        // The switch's name is taken as the first child of the switch's parent.
        TextView name = (TextView) ((ViewGroup) push.getParent()).getChildAt(0);
        assertEquals("APP推送通知", name.getText().toString());
        ScreenCheck.assertApartOnWindow(name, push, tip);
        ScreenCheck.tap(push);
        BackendStandIn.Request saved = backend.awaitRequest("d/app/v1/message/service/saveServiceMessage", 5000);
        // appChannel.checked is nested, so it is read from the request's JSON body rather than as
        // a flat param.
        assertTrue(saved.json.getAsJsonObject().getAsJsonObject("appChannel").get("checked").getAsBoolean());
        assertTrue(push.isChecked());
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void settingsShowTheBackArrowAndABusinessTickThatTurnsOn() throws Exception {
        backend.reply("d/app/v1/message/service/getServiceMessageDetails", "{\"businessChannel\":[{\"channelName\":\"微信\","
                + "\"channelType\":\"wei_xin_service_channel\",\"checked\":true}],"
                + "\"business\":[{\"name\":\"学术活动\",\"checked\":false,\"type\":\"1\"}]}");
        MsgSettingActivity activity = AppTestSupport.open("/message/MsgSettingActivity", null);
        TextView back = activity.getBaseRootDelegate().getTitleBar().getLeftView();
        ScreenCheck.assertOnWindow(back, "the back button");
        // Index 0 of getCompoundDrawablesRelative is the start drawable, where the back arrow
        // sits.
        android.graphics.drawable.Drawable arrow = back.getCompoundDrawablesRelative()[0];
        assertNotNull("the title bar shows no back arrow", arrow);
        float dp = activity.getResources().getDisplayMetrics().density;
        // At least 16 dp means at least 32 px at xhdpi.
        assertTrue("the back arrow is " + arrow.getBounds().width() + " px wide", arrow.getBounds().width() >= 16 * dp);

        RecyclerView rows = activity.findViewById(R.id.rv_business);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        ImageView tick = AppTestSupport.row(rows, 0).findViewById(R.id.iv_select);
        ScreenCheck.assertImageOnWindow(tick, "the business tick");
        // The ConstantState is captured before the tap, so assertNotSame can show that the ticked
        // row draws a different image.
        android.graphics.drawable.Drawable.ConstantState off = tick.getDrawable().getCurrent().getConstantState();
        tick.performClick();
        // The row is looked up again because the view showing position 0 can be rebound after the
        // tap.
        AppTestSupport.waitFor(() -> AppTestSupport.row(rows, 0).findViewById(R.id.iv_select).isSelected());
        ImageView ticked = AppTestSupport.row(rows, 0).findViewById(R.id.iv_select);
        assertTrue("the tick did not turn on", ticked.isSelected());
        assertNotSame("the ticked row shows the image it had before", off, ticked.getDrawable().getCurrent().getConstantState());
        // The returned request is not inspected; the call only waits for the save before waiting
        // for the loading dialog to close.
        backend.awaitRequest("d/app/v1/message/service/saveServiceMessage", 5000);
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
