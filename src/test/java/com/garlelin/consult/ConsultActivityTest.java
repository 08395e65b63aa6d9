/*
 * Robolectric tests for the consult dashboard, which fills its counts and notice from a board
 * reply and fills the ongoing list, shown in a fragment's RecyclerView, from a second reply. Each
 * test sets both replies, opens the activity through its router path without a bundle, and waits
 * for the views to fill. The tests cover the counts, titles, settings button and close button at a
 * fixed screen size, a reload set off by a custom IM message, and the notice shown when consulting
 * is switched off. BOARD and ONGOING are package-visible, and the chat tests reuse them.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ScreenCheck;
import com.garlelin.consult.ui.consult.ConsultActivity;
import com.garlelin.consult.ui.setting.ConsultSettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** 图文咨询: the dashboard with the ongoing and history lists; a Tencent IM message refreshes them. */
@RunWith(RobolectricTestRunner.class)
public class ConsultActivityTest {

    static final String BOARD = "d/app/v1/consult/dashboard";
    static final String ONGOING = "d/app/v1/consult/getAnsweringConsult";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    /**
     * Builds a JSON array of count consults with ids c0, c1 and so on, all in REQUEST status;
     * count 2 gives two objects joined by a single comma, and count 0 gives [].
     */
    private static String ongoing(int count) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // The comma goes before every element but the first, which keeps the array valid JSON.
            if (i > 0) rows.append(',');
            rows.append("{\"id\":\"c").append(i).append("\",\"patientRealName\":\"患者").append(i)
                    .append("\",\"status\":\"REQUEST\",\"questionContent\":\"头疼\"}");
        }
        return rows.append(']').toString();
    }

    /**
     * A fixed 360 by 720 dp xhdpi screen, so the on-window and seen checks below measure against a
     * known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theDashboardShowsCountsAndTheOngoingConsults() {
        // todayRemainingCapacity is checked only as a digit somewhere inside tvMessage, not as the
        // whole text.
        backend.reply(BOARD, "{\"consultingCount\":3,\"historyConsultCount\":10,\"patientCount\":7,\"enabled\":true,"
                + "\"todayRemainingCapacity\":5}");
        backend.reply(ONGOING, ongoing(2));
        ConsultActivity activity = ConsultTestSupport.<ConsultActivity>open("/consult/ConsultActivity", null).get();

        // The counts and the list fill from two separate replies, so the wait needs both
        // conditions before any assert runs.
        ConsultTestSupport.waitFor(() -> "3".contentEquals(activity.mBinding.tvConsultingCount.getText())
                && activity.mConsultingFragment.getMBinding().rvConsulting.getAdapter().getItemCount() == 2);
        assertEquals("3", activity.mBinding.tvConsultingCount.getText().toString());
        assertEquals("10", activity.mBinding.tvHistoryCount.getText().toString());
        assertEquals("7", activity.mBinding.tvPatient.getText().toString());
        // contains rather than equals, because the capacity sits inside a longer message.
        assertTrue(activity.mBinding.tvMessage.getText().toString().contains("5"));
        assertEquals(2, activity.mConsultingFragment.getMBinding().rvConsulting.getAdapter().getItemCount());
        // The board has its title, and each count its name.
        ConsultTestSupport.assertSeen(activity.mBinding.titleBar.getTitleView(), "图文咨询");
        ConsultTestSupport.assertSeen(activity.mBinding.tvConsultCountTip, "进行中");
        ConsultTestSupport.assertSeen(activity.mBinding.tvHistoryCountTip, "历史咨询");
        ConsultTestSupport.assertSeen(activity.mBinding.tvPatientTip, "患者数");

        // The settings button shows its image and opens the settings.
        ScreenCheck.assertImageOnWindow(activity.mBinding.ivSetting, "the settings button");
        // The tap should start ConsultSettingActivity; getNextStartedActivity reads the intent
        // Robolectric recorded for that start.
        ScreenCheck.tap(activity.mBinding.ivSetting);
        assertEquals(ConsultSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The notice closes with its close button.
        ScreenCheck.tap(activity.mBinding.ivClose);
        // The close button hides the whole top message container as GONE.
        assertEquals(View.GONE, activity.mBinding.clTopMessage.getVisibility());
    }

    @Test
    public void aCustomImMessageReloadsTheOngoingListAndTheCounts() {
        backend.reply(BOARD, "{\"consultingCount\":2,\"enabled\":true}");
        backend.reply(ONGOING, ongoing(2));
        ConsultActivity activity = ConsultTestSupport.<ConsultActivity>open("/consult/ConsultActivity", null).get();
        ConsultTestSupport.waitFor(() -> activity.mConsultingFragment.getMBinding().rvConsulting.getAdapter().getItemCount() == 2);
        // The board requests made so far; a count above this later shows that the push led to a
        // new board request and not only a list reload.
        int boardCalls = backend.requests(BOARD).size();

        // A patient writes: the server pushes a C2C custom message through Tencent IM.
        backend.reply(BOARD, "{\"consultingCount\":3,\"enabled\":true}");
        backend.reply(ONGOING, ongoing(3));
        // The custom payload is a JSON object with a type field, handed over as UTF-8 bytes.
        V2TIMManager.getInstance().receiveC2CCustomMessage("msg-1", "patient-9",
                "{\"type\":\"DR_ADVICE\"}".getBytes(StandardCharsets.UTF_8));

        // The list and the count update from separate requests, so the wait covers both.
        ConsultTestSupport.waitFor(() -> activity.mConsultingFragment.getMBinding().rvConsulting.getAdapter().getItemCount() == 3
                && "3".contentEquals(activity.mBinding.tvConsultingCount.getText()));
        assertEquals(3, activity.mConsultingFragment.getMBinding().rvConsulting.getAdapter().getItemCount());
        assertEquals("3", activity.mBinding.tvConsultingCount.getText().toString());
        // Requires at least one more board request, so extra reloads do not fail the test.
        assertTrue(backend.requests(BOARD).size() > boardCalls);
    }

    @Test
    public void aSwitchedOffConsultSaysSoAndLeadsToTheSettings() {
        // Consulting is switched off, with no consults and an empty ongoing list.
        backend.reply(BOARD, "{\"consultingCount\":0,\"enabled\":false}");
        backend.reply(ONGOING, "[]");
        ConsultActivity activity = ConsultTestSupport.<ConsultActivity>open("/consult/ConsultActivity", null).get();
        // Waits on the substring 关闭 before comparing the full string resource, so the assertion
        // does not run before the board reply is shown.
        ConsultTestSupport.waitFor(() -> activity.mBinding.tvMessage.getText().toString().contains("关闭"));
        assertEquals(activity.getString(R.string.consult_closed_tip), activity.mBinding.tvMessage.getText().toString());

        // With consulting switched off, the notice itself is what leads to the settings screen.
        activity.mBinding.tvMessage.performClick();
        ConsultTestSupport.idle();
        assertEquals(ConsultSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
