package com.brivonex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.web.js.CommBindingJs;
import com.brivonex.web.ui.CommWebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import cn.org.bjca.sdk.core.kit.BJCASDK;

/**
 * H5 pages open in CommWebViewActivity by its route, the way every part opens them; the
 * page gets the app's parameters and talks to the app through the CommBindingJs bridge. The bridge's
 * CA-certificate calls use the BJCA signing SDK: present or absent, the page
 * learns it, and deleting tells the doctor what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class CommWebViewTest {

    /**
     * The Robolectric application, set in setUp and used for permissions, storage and the content
     * resolver.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        BackendStandIn.startFor(app).reset();
        ARouter.init(app);
        LoginData login = new LoginData();
        login.setSessionId("session-1");
        login.setUserId("doctor-1");
        login.setRealName("王医生");
        login.setPhone("13800000000");
        // Login data is stored through the LoginService that ARouter resolves, so the screen is
        // used as a signed-in doctor.
        ARouter.getInstance().navigation(LoginService.class).updateLoginData(login);
        // Each test starts with no local certificate; the CA test relies on this for its first
        // "absent" checks.
        BJCASDK.getInstance().clearCert(app);
    }

    @After
    public void tearDown() {
        // ARouter refuses to destroy unless debug mode is on, so it is switched on first; the next
        // setUp can then init ARouter again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CommWebViewActivity open(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("h5_title", title);
        bundle.putString("h5_url", url);
        // A bare activity that exists only so navigation has a context to start the screen from.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation(host);
        // Navigation passes the app's route interceptor on ARouter's executor before the start.
        Intent intent = null;
        // Gives the route up to 5 s, idling the main looper and sleeping 20 ms between checks
        // while the interceptor runs off the main thread.
        long end = System.currentTimeMillis() + 5000;
        while (intent == null && System.currentTimeMillis() < end) {
            idle();
            intent = shadowOf(host).getNextStartedActivity();
            if (intent == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag rather than swallowing it.
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertNotNull("no screen behind /web/CommWebViewActivity", intent);
        // Robolectric only records the start, so the screen is built and brought to resumed from
        // the recorded intent.
        CommWebViewActivity activity = Robolectric.buildActivity(CommWebViewActivity.class, intent).setup().get();
        // Lets work the screen posted while starting, such as loading the page, run before the
        // caller checks it.
        idle();
        return activity;
    }

    @Test
    public void routeOpensThePageWithTheAppParametersAndTheBridgeAnswers() throws Exception {
        CommWebViewActivity activity = open("电子处方帮助", "https://h5.example/help");
        assertEquals("电子处方帮助", activity.getBaseRootDelegate().getTitleBar().getTitle().toString());
        // The last URL handed to the WebView, as Robolectric's shadow records it.
        String loaded = shadowOf(activity.getMBinding().webView).getLastLoadedUrl();
        assertNotNull(loaded);
        // The URL is kept and parameters are appended after "?", e.g. isApp=1 and source=android.
        assertTrue(loaded, loaded.startsWith("https://h5.example/help?"));
        assertTrue(loaded, loaded.contains("isApp=1") && loaded.contains("source=android"));

        // The bridge is built directly on the open screen with null as its second argument, as the
        // page's calls would reach it.
        CommBindingJs bridge = new CommBindingJs(activity, null);
        // transmitAppInfo returns a JSON string that includes source and versionNum.
        JSONObject appInfo = new JSONObject(bridge.transmitAppInfo(null));
        assertEquals("android", appInfo.getString("source"));
        assertEquals("566", appInfo.getString("versionNum"));

        // setTitle takes a JSON string; the title bar is checked after idling the main looper.
        bridge.setTitle("{\"title\":\"我的证书\"}");
        idle();
        assertEquals("我的证书", activity.getBaseRootDelegate().getTitleBar().getTitle().toString());
    }

    @Test
    public void anImageThePageSavesThatCannotBeFetchedSaysSo() {
        // a phone with its shared storage mounted and all-files access granted to the app
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Registers the app's package for its uid so permission checks made by uid find it.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        CommWebViewActivity activity = open("二维码", "https://h5.example/qr");
        BackendStandIn backend = BackendStandIn.start().replyRaw("img/missing.png", 404, "");
        String missing = backend.url() + "img/missing.png";
        // The page asks to save an image by its qrCodeUrl.
        new CommBindingJs(activity, null).saveImage("{\"qrCodeUrl\":\"" + missing + "\"}");
        // Polls up to 10 s for the failure toast, idling the main looper between checks since the
        // download runs off it.
        long end = System.currentTimeMillis() + 10000;
        while (!"图片获取失败".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals("图片获取失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Minimal file-chooser parameters: open mode, the given accept types and no capture; the other
     * getters return null.
     */
    private static android.webkit.WebChromeClient.FileChooserParams accepting(String... types) {
        return new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return types; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    @Test
    public void aFileInputWithoutTypesIsAnsweredSoTheNextOneOpensThePicker() {
        // a phone with its shared storage mounted and all-files access granted to the app
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        CommWebViewActivity activity = open("上传资料", "https://h5.example/upload");
        android.webkit.WebView web = activity.getMBinding().webView;
        java.util.List<android.net.Uri[]> first = new java.util.ArrayList<>();
        // With no accept types the request must still be answered exactly once; a WebView starts
        // no new file chooser while an earlier callback is unanswered.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, first::add, accepting());
        idle();
        assertEquals("the page's first request got no answer", 1, first.size());

        java.util.List<android.net.Uri[]> second = new java.util.ArrayList<>();
        // The next input, asking for PDFs, must then open a picker.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, second::add, accepting("application/pdf"));
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the second file input opened no picker", picker);
        // The picker must be a get-content intent.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    }

    @Test
    public void caCertificateCallsFollowTheLocalCertificate() {
        CommWebViewActivity activity = open("CA证书", "https://h5.example/ca");
        CommBindingJs bridge = new CommBindingJs(activity, null);
        // setUp cleared the certificate, so none exists at first.
        assertFalse(bridge.checkCACertificateExists("{}"));

        bridge.deleteCACertificate("{}");
        idle();
        // Deleting with no certificate reports that there is none to clear.
        assertEquals("清除本地证书操作失败，当前没有本地证书！", ShadowToast.getTextOfLatestToast());

        // The doctor downloads the certificate (as the download dialog does); the page then sees it.
        String[] result = new String[1];
        // The callback is expected to run before certDown returns, since its result is read on the
        // next line.
        BJCASDK.getInstance().certDown(activity, "client-1", "13800000000", r -> result[0] = r);
        // A status of "0" in the result is taken as a successful download.
        assertTrue(result[0], result[0].contains("\"status\":\"0\""));
        assertTrue(bridge.checkCACertificateExists("{}"));

        bridge.deleteCACertificate("{}");
        idle();
        // Deleting an existing certificate reports it deleted and that it must be downloaded
        // again.
        assertEquals("证书已删除，请重新下载", ShadowToast.getTextOfLatestToast());
        // After deletion the page again sees no certificate.
        assertFalse(bridge.checkCACertificateExists("{}"));
    }

    /** The gallery's provider: entry n is the file n.jpg in its folder, and its _data column names that file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test after the provider is created; entries resolve to files in this folder.
         */
        File dir;

        File file(Uri uri) {
            // The entry's numeric id names its file, so id 1 maps to dir/1.jpg.
            return new File(dir, ContentUris.parseId(uri) + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets id 1, whatever values are passed.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Answers only the _data column, with one row naming the entry's file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aSavedImageIsScannedAndReportedWhereTheGalleryHoldsIt() throws IOException {
        CommWebViewActivity activity = open("二维码", "https://h5.example/qr");
        // Registered under the "media" authority, so MediaStore's image URIs reach this provider.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        gallery.dir = new File(app.getFilesDir(), "Pictures");
        gallery.dir.mkdirs();
        File entry = new File(gallery.dir, "1.jpg");
        // Writes to image entry 1 go into 1.jpg, the file the provider's _data column names for
        // that entry.
        shadowOf(app.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new FileOutputStream(entry));
        // Clears earlier recorded scans so only this save's scan is seen.
        ShadowMediaScannerConnection.reset();

        // Saved under the name "offline.jpg", yet the path returned is the one the gallery
        // reports, 1.jpg.
        String path = IAskImageLoader.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "offline.jpg", activity);

        // The bitmap's bytes must have reached the gallery's file.
        assertTrue("the picture was written to the gallery", entry.length() > 0);
        assertEquals(entry.getAbsolutePath(), path);
        // Exactly that one path must have been passed to the media scanner.
        assertEquals(Collections.singleton(entry.getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
    }
}
