/*
 * Drives the subject screens under Robolectric against a backend that LoginTestSupport logs in
 * before each test and tears down after it. Details open through the native link router, with the
 * detail reply built per doctor status so that one helper serves the open, closed and finished
 * cases. The share screen opens through its ARouter path. The free index opens by native link
 * before its about icon starts the web guide. Each opening first clears the record of started
 * activities so that startNext picks up the screen just launched.
 */
package doctor.operations.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import doctor.operations.scene.ui.guide.GuidePageActivity;
import doctor.operations.scene.ui.subject.SubjectDetailsActivity;
import doctor.operations.scene.ui.subject.SubjectShareActivity;
import doctor.operations.scene.ui.subject.free.FreeIndexActivity;

/**
 * A paid subject activity (details by its native link, the share-to-Weibo screen) and
 * the web guide page (from the free index's about icon).
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {

    /**
     * These are the keys the backend answers on and records requests under; the draft lookup key
     * is written inline where it is checked.
     */
    static final String TRADE = "subjectCommercialTopicDetail";
    static final String SHARE_CONTENT = "specialTopicShareContent";
    static final String SHARE_WEIBO = "subjectShareToWeibo";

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
     * Stores a detail reply in which doctorStatus is the only field that varies, opens the details
     * by link and waits until the title arrives, so every caller gets a loaded screen; it also
     * checks that the request carried the task id taken from the link.
     */
    private SubjectDetailsActivity openDetails(String doctorStatus) {
        backend.reply(TRADE, "{\"taskId\":\"s-1\",\"taskTitle\":\"护牙专题\",\"taskEndTime\":\"2026-12-31\","
                + "\"taskDescription\":\"专题说明\",\"doctorStatus\":\"" + doctorStatus + "\",\"actType\":1,"
                + "\"closeReason\":\"内容下线\",\"sponsor\":[{\"name\":\"某医院\",\"cover\":\"\",\"description\":\"主办\"}]}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://subjectActivity/subjectActivityDetail?activityId=s-1", null);
        SubjectDetailsActivity activity = LoginTestSupport.startNext("the subject details");
        LoginTestSupport.waitFor(() -> "护牙专题".contentEquals(activity.title.getText()), "the subject details");
        assertEquals("s-1", backend.lastRequest(TRADE).param("taskId"));
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void subjectDetailsShowTheTaskAndItsSponsors() {
        SubjectDetailsActivity activity = openDetails("2");
        assertEquals("专题说明", activity.subjectContent.getText().toString());
        assertEquals(1, activity.sponsorModels.size());
        assertEquals("某医院", activity.sponsorModels.get(0).getTitle());
        // Status 2 keeps the close reason hidden and status 8 shows it, so these two tests pin the
        // screen's branch on doctorStatus.
        assertFalse("an open subject says why it was closed", activity.closeReason.isShown());
        // 立即参与 first looks for the doctor's draft of the subject
        ScreenCheck.assertOnWindow(activity.submitButton, "立即参与");
        ScreenCheck.tap(activity.submitButton);
        // The tap's request goes out asynchronously, so the test polls until the draft request is
        // recorded instead of reading it at once.
        LoginTestSupport.waitFor(() -> backend.lastRequest("subjectDraftData") != null, "the draft request");
        assertEquals("s-1", backend.lastRequest("subjectDraftData").param("taskId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aClosedSubjectSaysWhyAndOffersNoJoin() {
        SubjectDetailsActivity activity = openDetails("8");
        assertEquals("本专题因【内容下线】已被关闭", activity.closeReason.getText().toString());
        assertFalse("a closed subject offers 立即参与", activity.submitButton.isShown());
    }

    @Test
    public void aFinishedSubjectWaitsForConfirmation() {
        // Status 3 shows the bottom bar with the text asking the doctor to wait for confirmation.
        SubjectDetailsActivity activity = openDetails("3");
        assertEquals(View.VISIBLE, activity.layoutBottom.getVisibility());
        assertEquals("您已完成本次活动，请等待平台确认。", activity.tvEndBottom.getText().toString());
    }

    @Test
    public void sharingASubjectNeedsABoundWeibo() {
        backend.reply(SHARE_CONTENT, "{\"content\":\"快来看护牙专题\"}");
        LoginTestSupport.forgetStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/scene/SubjectShareActivity")
                .withString("intent_key_scene_subject_id", "s-1").withInt("subject_type", 2).navigation();
        SubjectShareActivity share = LoginTestSupport.startNext("the share screen");
        LoginTestSupport.settle();
        // The right title button is enabled by hand so the click reaches its handler whatever the
        // screen's own enabling rule is; with no Weibo bound here, the tap must send nothing and
        // leave the screen open.
        share.doctorTitleBar.getCommonRightTv().setEnabled(true);
        share.doctorTitleBar.getCommonRightTv().performClick();
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(SHARE_WEIBO));
        assertTrue(!share.isFinishing());
    }

    @Test
    public void theAboutIconOfTheFreeIndexOpensTheSubjectGuide() {
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://subjectActivity/subjectActivity", null);
        FreeIndexActivity index = LoginTestSupport.startNext("the free index");
        LoginTestSupport.forgetStartedActivities();
        index.titleBar.getIvAbout().performClick();
        GuidePageActivity guide = LoginTestSupport.startNext("the guide page");
        // Robolectric's shadow web view records the last URL loaded, which must be the configured
        // subject guide address.
        assertEquals(H5UrlConfig.INSTANCE.getSubjectGuide(), shadowOf(guide.mWebView).getLastLoadedUrl());
        assertEquals("专题活动", guide.mTitleBar.getCommon_tilte_text().getText().toString());
        assertEquals(View.GONE, guide.layoutBottom.getVisibility());
    }
}
