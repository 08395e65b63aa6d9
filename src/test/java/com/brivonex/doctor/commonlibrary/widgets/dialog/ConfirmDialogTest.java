/*
 * Checks that the confirm dialog's buttons reach whichever listener form the screen registers.
 * Each test builds a plain activity and initialises the config as the app start does. It then
 * constructs the dialog, registers a listener, shows it and clicks buttons found through mView.
 * The first test records both buttons with their which index and then checks that mCenterDialog
 * has closed. The second registers the callback form with onConfirm alone.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy confirm dialog: its buttons reach the screen's listener whichever of the listener
 * names the screen implements, and close the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void buttonsReachTheScreensListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The config is initialised before the dialog is built, in the same order as the app's
        // start.
        BrivoNexConfig.initConfig(activity); // as the app start does (AppApplication.oldInit)
        List<String> calls = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity, "提示", "确定删除这条常用语吗");
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(int which, Object o) {
                calls.add("confirm " + which);
            }

            @Override
            public void onCancel(int which) {
                calls.add("cancel " + which);
            }
        });
        dialog.show();

        // Confirm is clicked before cancel, so the recorded list shows both the order and the
        // which value, 0, that each button passes.
        dialog.mView.findViewById(R.id.common_confirm_dialog_determine).performClick();
        dialog.mView.findViewById(R.id.common_confirm_dialog_cancel).performClick();

        assertEquals("[confirm 0, cancel 0]", calls.toString());
        // After the clicks the underlying dialog is no longer showing.
        assertFalse(dialog.mCenterDialog.isShowing());
    }

    @Test
    public void callbackFormGetsConfirmToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BrivoNexConfig.initConfig(activity); // as the app start does (AppApplication.oldInit)
        List<String> calls = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        // Only onConfirm is overridden, so the callback type needs no other method overridden for
        // this to compile.
        dialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int code, Object data) {
                calls.add("confirm");
            }
        });
        dialog.show();
        dialog.mView.findViewById(R.id.common_confirm_dialog_determine).performClick();
        assertEquals("[confirm]", calls.toString());
    }
}
