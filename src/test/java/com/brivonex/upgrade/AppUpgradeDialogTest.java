/*
 * Drives AppUpgradeDialog through the dialog chain against a backend that answers the check
 * endpoint, and checks which force modes open the dialog, what cancelling stores, and that
 * confirming downloads a file and launches an install. setUp fixes the installed versionName at
 * 5.6.0 and clears five upgrade keys in DataUtil, so a version remembered in one test cannot hide
 * the dialog in another. Each test scripts the reply with serverOffers, runs the chain with check,
 * and finds the dialog through shown by its fragment tag. The interceptor after the dialog only
 * sets chainPassedOn, which shows whether the upgrade step handed the chain on instead of blocking
 * it.
 */
package com.brivonex.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commlib.CommlibTestSupport;
import com.brivonex.commres.dialog.chain.DialogChain;
import com.brivonex.commres.dialog.chain.DialogInterceptor;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.service.app.AppConfig;
import com.brivonex.upgrade.ui.AppUpgradeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Upgrade check: the version the upgrade server names is offered in AppUpgradeDialog by its force
 * mode (0 forced, 1 common, 2 silent, 3 ignorable, 4 silent-ignorable), cancelling remembers the
 * version, and "立即升级" downloads the apk from the server and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeDialogTest {

    /**
     * Path the backend matches for the version check, used both to script replies and to read back
     * the requests sent.
     */
    private static final String CHECK = "rest/v1/check";

    private Application app;
    private BackendStandIn backend;
    private AppCompatActivity activity;
    /**
     * Set by the interceptor that follows the upgrade dialog in check; true means the upgrade step
     * let the chain continue.
     */
    private boolean chainPassedOn;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = com.brivonex.commlib.CommlibTestSupport.start();
        // Robolectric's mutable PackageInfo lets the test fix the installed version, which the
        // check sends as its version query parameter and compares with the offered one.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "5.6.0";
        // These keys hold cancelled, ignored or downloaded versions; clearing them starts every
        // test with nothing remembered.
        for (String key : new String[]{"upgrade_version_name", "upgrade_ignore_update", "silent_ignore_update",
                "common_upgrade_cancel_key", "silent_update_install_path"}) {
            DataUtil.INSTANCE.removeValueByKey(key);
        }
        // A fresh activity gives an empty fragment manager, so shown() finds only a dialog this
        // test opened.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        chainPassedOn = false;
    }

    /**
     * Builds the check reply as JSON text; allowLowestVersion is left out entirely when lowest is
     * null. Example: ("5.7.0", 1, null) gives version 5.7.0, forceUpdate 1 and a downloadUrl of
     * backend.url() plus apk/doctor.apk.
     */
    private void serverOffers(String version, int forceUpdate, String lowest) {
        String data = "{\"version\":\"" + version
                + "\",\"description\":\"修复问题\",\"downloadUrl\":\"" + backend.url() + "apk/doctor.apk\""
                + ",\"forceUpdate\":" + forceUpdate
                + (lowest == null ? "" : ",\"allowLowestVersion\":\"" + lowest + "\"") + "}";
        backend.reply(CHECK, data);
    }

    /** Runs the chain the app builds: the upgrade check, then the next dialog. */
    private AppUpgradeDialog check(boolean fromSettings) {
        // Reset so a chain run earlier in the same test cannot count as this run passing on.
        chainPassedOn = false;
        // setNeedShowToast(true) marks a check started from settings, the only kind that shows
        // modes 2 to 4 in these tests.
        AppUpgradeDialog dialog = new AppUpgradeDialog().setNeedShowToast(fromSettings);
        DialogInterceptor next = chain -> chainPassedOn = true;
        // The dialog comes first, so the next interceptor runs only if the upgrade step lets the
        // chain continue.
        new DialogChain.Builder().attach(activity).addInterceptor(dialog).addInterceptor(next).build().process();
        // The check answers asynchronously, so the wait ends on either outcome: a dialog appears
        // or the chain passes on.
        waitFor(() -> shown() != null || chainPassedOn);
        return dialog;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentByTag("AppUpgradeDialog");
    }

    /**
     * Polls for up to 5 seconds, idling the main looper so posted callbacks run and sleeping 20 ms
     * so network threads can deliver; on timeout it just returns and the caller's assertion fails.
     */
    private void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last idle runs anything posted by the callback that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View cancelButton() {
        return shown().requireView().findViewById(R.id.tv_cancel);
    }

    @Test
    public void commonUpdateIsOfferedAndCancelRemembersTheVersion() {
        serverOffers("5.7.0", 1, null);
        check(false);
        assertNotNull("the dialog did not open", shown());
        assertEquals(View.VISIBLE, cancelButton().getVisibility());
        assertEquals("5.7.0", ((android.widget.TextView) shown().requireView().findViewById(R.id.tv_version_name)).getText().toString());
        // The versionName set in setUp is what the check request carries.
        assertTrue(backend.lastRequest(CHECK).queryParams.get("version").equals("5.6.0"));

        cancelButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling a common update stores the offered version under common_upgrade_cancel_key,
        // and the chain then moves on.
        assertEquals("5.7.0", DataUtil.INSTANCE.getString("common_upgrade_cancel_key", ""));
        assertTrue("the next dialog did not follow", chainPassedOn);

        // the same version is not offered again at the next start
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        check(false);
        // The second check has no dialog to wait for, so the test waits for the second request,
        // then 300 ms more for a late dialog, before asserting none showed.
        CommlibTestSupport.waitFor(() -> backend.requests(CHECK).size() >= 2);
        long settle = System.currentTimeMillis() + 300;
        CommlibTestSupport.waitFor(() -> System.currentTimeMillis() > settle);
        assertNull(shown());
    }

    @Test
    public void forcedUpdateCannotBeCancelled() {
        serverOffers("5.7.0", 0, null);
        check(false);
        assertNotNull(shown());
        // Mode 0 hides the cancel button and the chain is not handed on while the dialog is open.
        assertEquals(View.GONE, cancelButton().getVisibility());
        assertFalse(chainPassedOn);
    }

    @Test
    public void versionBelowTheLowestAllowedIsForced() {
        // The installed 5.6.0 is below allowLowestVersion 5.6.5, so a mode 1 offer loses its
        // cancel button like a forced one.
        serverOffers("5.7.0", 1, "5.6.5");
        check(false);
        assertNotNull(shown());
        assertEquals(View.GONE, cancelButton().getVisibility());
    }

    @Test
    public void silentAndIgnorableModesWaitForTheSettingsCheck() {
        // Without the settings flag, modes 2, 3 and 4 each skip the dialog and pass the chain on;
        // each round scripts its own reply.
        for (int mode : new int[]{2, 3, 4}) {
            serverOffers("5.7.0", mode, null);
            check(false);
            assertNull("mode " + mode + " opened at start", shown());
            assertTrue(chainPassedOn);
        }
        serverOffers("5.7.0", 3, null);
        // From settings, mode 3 is shown, and cancelling records the version under
        // upgrade_ignore_update rather than the common cancel key.
        check(true);
        assertNotNull("the settings check did not offer mode 3", shown());
        cancelButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.7.0", DataUtil.INSTANCE.getString("upgrade_ignore_update", ""));
    }

    @Test
    public void latestVersionOrServerRefusalPassesOn() {
        // Offering the installed version is not newer, so even the settings check shows nothing
        // and passes on.
        serverOffers("5.6.0", 1, null);
        check(true);
        assertNull(shown());
        assertTrue(chainPassedOn);

        // An error reply from the check also lets the chain continue instead of holding back later
        // dialogs.
        backend.replyError(CHECK, 30002, "无新版本");
        chainPassedOn = false;
        check(false);
        assertNull(shown());
        assertTrue(chainPassedOn);
    }

    @Test
    public void upgradeDownloadsTheApkAndInstallsIt() {
        // The download only has to produce a file; its content is not checked beyond the file
        // existing.
        backend.replyRaw("apk/doctor.apk", 200, "PK-not-really-an-apk");
        // Makes canRequestPackageInstalls report true for the code that asks before installing.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        serverOffers("5.7.0", 1, null);
        check(false);
        assertNotNull(shown());

        shown().requireView().findViewById(R.id.tv_sure).performClick();
        Intent[] install = new Intent[1];
        // Drains started activities and keeps only an ACTION_VIEW intent; the one-element array
        // carries it out of the lambda.
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        assertNotNull("no install was started", install[0]);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent's data path points at the downloaded file on disk.
        File apk = new File(install[0].getData().getPath());
        assertTrue(apk.exists());
        assertNotNull(backend.lastRequest("apk/doctor.apk"));
    }
}
