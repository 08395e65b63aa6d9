/*
 * Tests the in-app share flows opened from an H5 page: each test opens the page by route, calls a
 * CommBindingJs share method directly, and checks the requests sent to the backend, the dialog
 * shown and what it does. The login happens in setUp and is undone in tearDown. Replies are
 * registered on backend before the bridge call, because each share method requests its config from
 * the server right away. The helper methods wait for fragments by tag, force a layout so list rows
 * exist, and read the system clipboard.
 */
package com.brivonex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.share.ui.ShareDialog;
import com.brivonex.share.ui.ShareDoctorDialog;
import com.brivonex.web.js.CommBindingJs;
import com.brivonex.web.share.ShareStudyDialog;
import com.brivonex.web.ui.CommWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Sharing from H5 pages and the share sheets: a course page asks the app to
 * share through the CommBindingJs bridge and gets the server's share channels (ShareStudyDialog); the studio
 * page's share sheet (ShareDialog) counts every share, copies links and opens the doctor's card, which is saved
 * as a JPEG picture.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

    private static final String COURSE_SHARE = "v1/api/medic/app/courses/courseShareConfig";
    private static final String PREFECTURE_SHARE = "v1/api/medic/app/prefecture/prefectureShareConfig";
    private static final String SHARE_SETTING = "d/app/v1/common/share/shareSetting";
    private static final String SHARE_COUNT = "d/app/v1/dot/shareCount";
    private static final String DOCTOR_INTRODUCE = "d/app/v1/fitment/getDoctorIntroduce";

    /**
     * Holds the reply table and the request log for the logged-in session. setUp replaces it, so
     * no replies or requests carry over between tests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * The title and URL travel in a Bundle under "router_bundle", using the h5_title and h5_url
     * keys. Earlier starts are forgotten before navigating, so startNext returns the page this
     * navigation opened.
     */
    private CommWebViewActivity openPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("h5_title", title);
        bundle.putString("h5_url", url);
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation();
        return LoginTestSupport.startNext("the H5 page");
    }

    /**
     * Polls until the fragment manager holds a fragment with this tag. The generic return type
     * lets each caller assign it to the concrete dialog class.
     */
    private static <T extends Fragment> T shown(CommWebViewActivity page, String tag) {
        // A one-slot array lets the lambda store what it found, because a lambda may only capture
        // effectively final locals.
        Object[] found = new Object[1];
        LoginTestSupport.waitFor(() -> (found[0] = page.getSupportFragmentManager().findFragmentByTag(tag)) != null,
                "the " + tag);
        @SuppressWarnings("unchecked")
        T fragment = (T) found[0];
        return fragment;
    }

    private static View row(DialogFragment dialog, int position) {
        // Both share sheets are expected to use this RecyclerView id.
        RecyclerView list = dialog.requireView().findViewById(com.brivonex.share.R.id.recycler_view);
        // RecyclerView only creates and binds view holders during a layout pass. Measuring at an
        // exact 1080x1920 and laying out gives it rows to look up. A position outside the laid-out
        // rows still yields null, which becomes the AssertionError below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        LoginTestSupport.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no share channel " + position);
        return holder.itemView;
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null while nothing has been copied. This lets callers compare with a literal's
        // equals() without a null check.
        return clip.getPrimaryClip() == null ? null : clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aCoursePageSharesThroughTheServersChannels() {
        // Two channels are returned, so adapter position 1 is the copy-link channel, the one
        // clicked below.
        backend.reply(COURSE_SHARE, "[{\"sharePlatform\":\"weChat\",\"sharePlatformName\":\"微信好友\",\"title\":\"高血压管理\","
                + "\"shareLink\":\"https://h5.example/course/12\",\"communityName\":\"心内科社群\",\"communityId\":\"cm-1\"},"
                + "{\"sharePlatform\":\"downPage\",\"sharePlatformName\":\"复制链接\",\"title\":\"高血压管理\","
                + "\"shareLink\":\"https://h5.example/course/12\"}]");
        CommWebViewActivity page = openPage("课程", "https://h5.example/course/12");
        new CommBindingJs(page, null).shareCourse("{\"coursesId\":12,\"coursesType\":1,\"curriculumTitle\":\"高血压管理\","
                + "\"sharePosition\":\"课程详情\"}");
        ShareStudyDialog dialog = shown(page, "ShareStudyDialog");
        // The numeric coursesId 12 in the bridge JSON reaches the request as the string parameter
        // "12".
        assertEquals("12", backend.lastRequest(COURSE_SHARE).param("coursesId"));
        // The communityId of the first channel is handed to the dialog in its arguments.
        assertEquals("cm-1", dialog.requireArguments().getString("CONTENT_SOURCE_COMTY_ID"));

        row(dialog, 1).performClick();
        LoginTestSupport.idle();
        assertEquals("https://h5.example/course/12", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCourseShareSheetKeepsItsChannelsWhenThePageIsRecreated() {
        backend.reply(COURSE_SHARE, "[{\"sharePlatform\":\"downPage\",\"sharePlatformName\":\"复制链接\",\"title\":\"高血压管理\","
                + "\"shareLink\":\"https://h5.example/course/12\"}]");
        CommWebViewActivity page = openPage("课程", "https://h5.example/course/12");
        new CommBindingJs(page, null).shareCourse("{\"coursesId\":12,\"coursesType\":1,\"curriculumTitle\":\"高血压管理\"}");
        shown(page, "ShareStudyDialog");
        // recreate() destroys the activity and builds a new one, as a configuration change would.
        // The dialog is then looked up on controller.get(), the new instance.
        ActivityController<?> controller = LoginTestSupport.controllerOf(page);
        controller.recreate();
        ShareStudyDialog dialog = shown((CommWebViewActivity) controller.get(), "ShareStudyDialog");

        // With only one channel, row 0 is copy-link. A working click after recreation shows the
        // channels survived into the new dialog.
        row(dialog, 0).performClick();
        LoginTestSupport.idle();
        assertEquals("https://h5.example/course/12", clipboard());
    }

    @Test
    public void aPrefecturePageWithoutItsIdSharesNothing() {
        CommWebViewActivity page = openPage("专区", "https://h5.example/prefecture");
        // The JSON has a topicIdType but no id, so the bridge is expected to stop before any
        // request or dialog.
        new CommBindingJs(page, null).sharePrefecture("{\"topicIdType\":\"TOPIC\"}");
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(PREFECTURE_SHARE));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ShareStudyDialog"));
    }

    @Test
    public void theStudioShareSheetCountsTheShareAndCopiesTheLink() {
        backend.reply(SHARE_SETTING, "[{\"channelType\":\"WE_CHAT\",\"channelName\":\"微信\",\"shareType\":\"CLINIC_FITMENT\","
                + "\"shareCard\":{\"title\":\"王医生的工作室\",\"linkUrl\":\"https://h5.example/studio/1\"}},"
                + "{\"channelType\":\"COPY_LINK\",\"channelName\":\"复制链接\",\"shareType\":\"CLINIC_FITMENT\","
                + "\"shareCard\":{\"title\":\"王医生的工作室\",\"linkUrl\":\"https://h5.example/studio/1\"}}]");
        CommWebViewActivity page = openPage("我的工作室", "https://h5.example/studio/1");
        // An empty JSON object is enough. The request's shareType is supplied by the app, not by
        // the page.
        new CommBindingJs(page, null).shareStudio("{}");
        ShareDialog sheet = shown(page, "ShareDialog");
        // The sheet can appear before the server reply fills its list, so the test waits until
        // both channels are in the adapter.
        LoginTestSupport.waitFor(() -> sheet.requireView().<RecyclerView>findViewById(com.brivonex.share.R.id.recycler_view)
                .getAdapter().getItemCount() == 2, "the server's share channels");
        assertEquals("CLINIC_FITMENT", backend.lastRequest(SHARE_SETTING).param("shareType"));
        // the channel's name is drawn in a colour the white sheet does not have
        android.widget.TextView name = row(sheet, 1).findViewById(com.brivonex.share.R.id.tv_platform);
        // The cast assumes the sheet's root background is a plain ColorDrawable.
        int sheetColour = ((android.graphics.drawable.ColorDrawable) sheet.requireView().getBackground()).getColor();
        assertEquals("复制链接", name.getText().toString());
        // Luminance runs from 0 for black to 1 for white. A white sheet (1.0) therefore needs text
        // below 0.5 for the difference to exceed 0.5.
        assertTrue("the channel name is drawn in the sheet's colour",
                android.graphics.Color.luminance(sheetColour) - android.graphics.Color.luminance(name.getCurrentTextColor()) > 0.5f);

        row(sheet, 1).performClick();
        LoginTestSupport.waitFor(() -> "https://h5.example/studio/1".equals(clipboard()), "the link copied");
        // lastRequest gives null when the endpoint was never called, which the next assertion
        // reports as an uncounted share.
        BackendStandIn.Request count = backend.lastRequest(SHARE_COUNT);
        assertNotNull("the share was not counted", count);
        assertEquals("android", count.param("source"));
        assertEquals("https://h5.example/studio/1", count.param("url"));
    }

    @Test
    public void theDoctorCardOfTheQrChannelIsSavedAsAPicture() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions, a mounted state and an "sdcard" external dir are set up first, so
        // the card-saving code has somewhere to write.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a phone with its shared storage mounted (all-files access is asked for on it)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        backend.reply(SHARE_SETTING, "[{\"channelType\":\"QR_CODE\",\"channelName\":\"二维码\",\"shareType\":\"CLINIC_FITMENT\","
                + "\"shareCard\":{\"title\":\"王医生的工作室\",\"linkUrl\":\"https://h5.example/studio/1\","
                + "\"QRCodeUrl\":\"https://h5.example/studio/1/qr\"}}]");
        // The card dialog loads the doctor introduction itself after it opens, so its reply must
        // be registered in advance.
        backend.reply(DOCTOR_INTRODUCE, "{\"introduce\":\"擅长高血压、冠心病的诊治\",\"illnessTags\":[{\"name\":\"高血压\"}]}");
        CommWebViewActivity page = openPage("我的工作室", "https://h5.example/studio/1");
        new CommBindingJs(page, null).shareStudio("{}");
        ShareDialog sheet = shown(page, "ShareDialog");
        LoginTestSupport.waitFor(() -> sheet.requireView().<RecyclerView>findViewById(com.brivonex.share.R.id.recycler_view)
                .getAdapter().getItemCount() == 1, "the QR channel");
        row(sheet, 0).performClick();
        ShareDoctorDialog card = shown(page, "ShareDoctorDialog");
        // Waits for the introduction request, then settles so the reply is bound and the card is
        // laid out before it is measured.
        LoginTestSupport.waitFor(() -> backend.lastRequest(DOCTOR_INTRODUCE) != null, "the doctor's introduction");
        LoginTestSupport.settle();

        // the card, as its floating window lays it out, is wide enough for its words
        View whiteCard = card.requireView().findViewById(com.brivonex.share.R.id.ll_whiter_bg);
        float density = whiteCard.getResources().getDisplayMetrics().density;
        // Width is converted from pixels to dp. For example, at density 2.0 a 480 px card is
        // exactly 240 dp and passes.
        assertTrue("the card is " + whiteCard.getWidth() / density + "dp wide", whiteCard.getWidth() / density >= 240);
        // The file listing before the click is the baseline. A longer listing afterwards means a
        // new image was written.
        File[] before = imageFiles();
        card.requireView().findViewById(com.brivonex.share.R.id.tv_save).performClick();
        LoginTestSupport.waitFor(() -> imageFiles().length > before.length, "the card saved");
        File saved = null;
        // Keeps the last name ending in .jpg, in listing order, so other image files in the
        // directory are ignored.
        for (File f : imageFiles()) {
            if (f.getName().endsWith(".jpg")) saved = f;
        }
        assertNotNull("no JPEG written", saved);
        // The decoded JPEG's pixel width must equal the card view's pixel width, so the picture is
        // drawn at the card's own size, not scaled.
        assertEquals("the picture is as wide as the card", whiteCard.getWidth(),
                android.graphics.BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void anEmptyShareListSaysSoAndCloses() {
        backend.reply(SHARE_SETTING, "[]");
        CommWebViewActivity page = openPage("我的工作室", "https://h5.example/studio/1");
        new CommBindingJs(page, null).shareStudio("{}");
        // With "[]" from the server, the sheet is expected to show this message instead of an
        // empty list.
        LoginTestSupport.waitFor(() -> "数据为空，请刷新重试".equals(ShadowToast.getTextOfLatestToast()), "the empty-list message");
        LoginTestSupport.settle();
        // settle() lets the dismissal finish, so a still-attached sheet would be found by its tag.
        assertNull("the empty sheet stays open", page.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
    }

    private static File[] imageFiles() {
        File dir = new File(com.brivonex.utils.file.AppDirConst.Companion.get().getImageDir());
        // listFiles() returns null when the directory does not exist yet. Mapping that to an empty
        // array keeps the length comparisons above valid before the first save.
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    @SuppressWarnings("unused")
    private static Intent unused() {
        return null;
    }
}
