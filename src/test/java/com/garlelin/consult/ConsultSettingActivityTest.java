/*
 * Checks the consult settings screen reached from the dashboard's settings button: the loaded
 * switch and price, and what each change saves. Every change saves the full setting (enabled,
 * price, shownPrice, capacity), not just the field that changed. A new price first asks the server
 * for the price patients pay. A failed save returns the switch to the loaded value.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.ui.consult.ConsultActivity;
import com.garlelin.consult.ui.setting.ConsultSettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** 图文咨询设置, opened from the dashboard's settings button: switch and price. */
@RunWith(RobolectricTestRunner.class)
public class ConsultSettingActivityTest {

    static final String SETTING = "d/app/v1/consult/getConsultSetting";
    static final String SAVE = "d/app/v1/consult/saveConsultSetting";
    static final String SHOW_PRICE = "d/app/v1/consult/findShowPrice";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
        // The dashboard loads its board and ongoing list before its settings button can be used,
        // so both replies are primed here.
        backend.reply(ConsultActivityTest.BOARD, "{\"consultingCount\":0,\"enabled\":true}");
        backend.reply(ConsultActivityTest.ONGOING, "[]");
        // The loaded setting: switched on, capacity 20, price 30, and 33 shown to patients. Each
        // later save is checked against these values.
        backend.reply(SETTING, "{\"enabled\":true,\"capacity\":20,\"price\":30,\"shownPrice\":33}");
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    /**
     * Taps the dashboard's settings button and reads the intent it started. It then builds the
     * settings screen from that intent, since Robolectric does not launch it by itself. It returns
     * only once the loaded price text, beginning with 30, is shown.
     */
    private ConsultSettingActivity openFromDashboard() {
        ConsultActivity board = ConsultTestSupport.<ConsultActivity>open("/consult/ConsultActivity", null).get();
        board.mBinding.ivSetting.performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        assertEquals(ConsultSettingActivity.class.getName(), intent.getComponent().getClassName());
        ConsultSettingActivity activity = Robolectric.buildActivity(ConsultSettingActivity.class, intent).setup().get();
        ConsultTestSupport.waitFor(() -> activity.mBinding.tvMoneySetting.getText().toString().startsWith("30"));
        return activity;
    }

    @Test
    public void switchingOffSavesTheWholeSetting() {
        ConsultSettingActivity activity = openFromDashboard();
        assertTrue(activity.mBinding.switchConsult.isChecked());
        assertEquals("30元/次", activity.mBinding.tvMoneySetting.getText().toString());

        // Changing the switch alone triggers the save. No confirm step is involved.
        activity.mBinding.switchConsult.setChecked(false);
        ConsultTestSupport.waitFor(() -> backend.lastRequest(SAVE) != null);
        // The body still carries price 30, shownPrice 33 and capacity 20 from the loaded setting
        // alongside enabled false.
        JsonObject body = backend.lastRequest(SAVE).json.getAsJsonObject();
        assertEquals(false, body.get("enabled").getAsBoolean());
        assertEquals(30, body.get("price").getAsInt());
        assertEquals(33, body.get("shownPrice").getAsInt());
        assertEquals(20, body.get("capacity").getAsInt());
    }

    @Test
    public void aNewPriceIsSavedWithThePricePatientsPay() {
        ConsultSettingActivity activity = openFromDashboard();
        // This is primed before the dialog because confirming a price asks for the shown price
        // before saving.
        backend.reply(SHOW_PRICE, "{\"showPrice\":55}");

        activity.mBinding.llMoneySetting.performClick();
        ConsultTestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("50");
        // Confirming 50 sends it as the price parameter to findShowPrice. The returned 55 is then
        // saved as shownPrice and displayed.
        dialog.findViewById(R.id.tv_sure).performClick();

        ConsultTestSupport.waitFor(() -> backend.lastRequest(SAVE) != null);
        assertEquals("50", backend.lastRequest(SHOW_PRICE).param("price"));
        JsonObject body = backend.lastRequest(SAVE).json.getAsJsonObject();
        assertEquals(50, body.get("price").getAsInt());
        assertEquals(55, body.get("shownPrice").getAsInt());
        assertEquals(true, body.get("enabled").getAsBoolean());
        ConsultTestSupport.waitFor(() -> activity.mBinding.tvShowPrice.getText().toString().contains("55"));
        assertTrue(activity.mBinding.tvShowPrice.getText().toString().contains("55"));
    }

    @Test
    public void aFailedSaveShowsTheSavedSettingAgain() {
        ConsultSettingActivity activity = openFromDashboard();
        // The save is answered with HTTP 500 so the screen's failure path runs.
        backend.replyError(SAVE, 500, "保存失败");
        activity.mBinding.switchConsult.setChecked(false);
        // The wait ends only once the save was sent and the switch is back on. A switch that
        // stayed off would time out and fail the assertion.
        ConsultTestSupport.waitFor(() -> backend.lastRequest(SAVE) != null && activity.mBinding.switchConsult.isChecked());
        assertTrue(activity.mBinding.switchConsult.isChecked());
    }
}
