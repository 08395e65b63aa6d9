/*
 * Shows a web page in a DoctorWebView, loading the url and title passed as intent extras. It
 * answers the page's file inputs by taking a photo, picking a gallery image or recording a video.
 * When the page asks for a file, the chrome client stores the request's callback in fileCallback
 * and asks PermissionX for storage and camera permissions. It then launches a camera, gallery or
 * recorder activity, and onActivityResult hands the resulting Uri back through deliverResult.
 * Denials and launch failures answer null through cancelFileChooser, and lifecycle methods feed
 * the tracing and analytics hooks.
 */
package com.brivonex.doctor.commonlibrary.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.string.StringUtils;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Route(path = "/common/GaoDengWebViewActivity")
@NBSInstrumented
public class GaoDengWebViewActivity extends BaseCommonActivity {

    private TextView titleView;
    private ImageView closeButton;
    private ImageView backButton;
    private DoctorWebView webView;
    /**
     * Output Uri handed to the camera; onActivityResult delivers it on success because the camera
     * writes to this Uri instead of returning one.
     */
    private Uri pendingPhotoUri;
    /**
     * Output Uri handed to the recorder, used as a fallback when the recorder's result carries no
     * data Uri.
     */
    private Uri pendingVideoUri;
    private String url;
    /**
     * Callback of the page's open file request; non-null means a request is waiting, and it is
     * cleared after every answer so the next request can be stored.
     */
    private ValueCallback<Uri[]> fileCallback = null;
    public NBSTraceUnit traceUnit;

    /**
     * Request codes that onActivityResult uses to tell the photo, gallery and video results apart.
     */
    private static final int REQUEST_IMAGE = 3;
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_RECORD_VIDEO = 268435465;

    /**
     * Creates an empty .jpg in the app's external Pictures folder; createTempFile adds random
     * characters after the JPEG_<timestamp>_ prefix, so two calls in the same second still get
     * distinct files. Returns null if creation throws, and the caller then cancels the request.
     */
    private File createImageFile() {
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(timeStamp, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Builds the path DCIM/Camera/VID_<yyyyMMdd_HHmmss>.mp4 under shared external storage without
     * creating the file itself; returns null only when the folder is missing and cannot be made.
     * Two calls within one second yield the same path.
     */
    public static File createVideoFile() {
        File storageDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = new File(storageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        return image;
    }

    /**
     * When permissions are granted, opens the system picker for external images, and the chosen
     * Uri arrives in onActivityResult under REQUEST_IMAGE. On denial it shows a toast and answers
     * the page with null so the input is freed.
     */
    private void onPickPermissionResult(boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, REQUEST_IMAGE);
        } else {
            ToastUtils.show("请在设置中打开存储及相机权限");
            cancelFileChooser();
        }
    }

    /**
     * A null answer tells the WebView the selection was cancelled; does nothing when no request is
     * open, so calling it twice is harmless.
     */
    private void cancelFileChooser() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    /**
     * Launches the camera only when some activity can handle the capture intent and the output
     * file was created; otherwise it falls through to cancelFileChooser.
     */
    private void onCapturePermissionResult(boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = createImageFile();
                if (photoFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pendingPhotoUri = FileProvider.getUriForFile(this, "com.brivonex.doctor.ui.publish.MyFileProvider", photoFile);
                    } else {
                        pendingPhotoUri = Uri.fromFile(photoFile);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri);
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                    // Returning here means the cancel below runs only when the camera could not be
                    // launched.
                    return;
                }
            }
            cancelFileChooser();
        } else {
            ToastUtils.show("请在设置中打开存储及相机权限");
            cancelFileChooser();
        }
    }

    /**
     * One permission set is requested for all three chooser paths; the callback's granted flag is
     * true only when all of them are granted.
     */
    public List<String> permissions = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    /**
     * 收到选择文件结果
     */
    private void deliverResult(Uri result) {
        // Wraps the single Uri in the array the file callback expects and clears the callback;
        // ignored when no request is open.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(new Uri[]{result});
            fileCallback = null;
        }
    }

    /**
     * 请求选择图片
     */
    private void requestPickImage() {
        // Routes the permission outcome to onPickPermissionResult, which either opens the gallery
        // or cancels.
        PermissionX.init(this)
                .permissions(permissions)
                .request((granted, grantedList, deniedList) -> {
                    onPickPermissionResult(granted, grantedList, deniedList);
                });
    }

    /**
     * 请求拍照
     */
    private void requestCaptureImage() {
        PermissionX.init(this)
                .permissions(permissions)
                .request((granted, grantedList, deniedList) -> {
                    onCapturePermissionResult(granted, grantedList, deniedList);
                });
    }

    @Override
    public int getLayout_id() {
        return R.layout.common_activity_webview_gaodeng;
    }

    @Override
    public void initData() {
        // Assumes initView has already set url and the views; the loading dialog shown here is
        // dismissed in onPageFinished.
        showCommonSubmitDialog();
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Steps back through page history first and closes the screen only when there is
                // none, the same as onBackPressed.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initView() {
        // Either extra may be absent; a title given here is later replaced by onReceivedTitle,
        // which falls back to 健康助手 when the page title is empty.
        url = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("web_title");

        titleView = (TextView) getView(R.id.tv_title);
        if (StringUtils.isNotEmpty(title)) {
            titleView.setText(title);
        }
        closeButton = (ImageView) getView(R.id.iv_close);
        backButton = (ImageView) getView(R.id.iv_back);
        webView = (DoctorWebView) getView(R.id.web_view);
        webView.init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources instead of
            // blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays in this WebView instead of going to another app, and
                // returning true marks it as handled here.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dismissCommonSubmiDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page does not open.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A second request that arrives while one is open returns true without keeping its
                // callback, so only the first request gets an answer.
                if (fileCallback != null) {
                    return true;
                }
                fileCallback = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                // A file input with no accept types is answered with null at once.
                if (acceptTypes.length < 1) {
                    // 不支持
                    cancelFileChooser();
                    return true;
                }
                if (acceptTypes[0].contains("video")) {
                    PermissionX.init(GaoDengWebViewActivity.this)
                            .permissions(permissions)
                            .request((granted, grantedList, deniedList) -> {
                                onVideoPermissionResult(granted, grantedList, deniedList);
                            });
                } else {
                    if (fileChooserParams.isCaptureEnabled()) {
                        requestCaptureImage();
                    } else {
                        requestPickImage();
                    }
                }
                // Returning true tells the WebView that this activity will answer later through
                // the stored callback.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (StringUtils.isEmpty(title)) {
                    title = "健康助手";
                }
                titleView.setText(title);
            }

            // Creates the target file, launches the recorder with it as output and keeps its Uri
            // for onActivityResult; a missing folder or a denied permission cancels the request.
            private void onVideoPermissionResult(boolean granted, List<String> grantedList, List<String> deniedList) {
                if (granted) {
                    Intent recordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    File mediaFile = createVideoFile();
                    if (mediaFile == null) {
                        cancelFileChooser();
                        return;
                    }
                    Uri videoUri;
                    // Greater than M is the same cut as N and later in the photo path; the read
                    // grant flag gives the recorder app access to the content Uri.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        videoUri = FileProvider.getUriForFile(GaoDengWebViewActivity.this,
                                "com.brivonex.doctor.ui.publish.MyFileProvider", mediaFile);
                        recordIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        videoUri = Uri.fromFile(mediaFile);
                    }
                    // Quality 1 requests high quality, and the duration limit extra is read in
                    // seconds.
                    recordIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    recordIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                    recordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 2000);
                    // Kept as the fallback result because recorders may return no data Uri when
                    // EXTRA_OUTPUT is given.
                    pendingVideoUri = videoUri;
                    startActivityForResult(recordIntent, REQUEST_RECORD_VIDEO);
                } else {
                    ToastUtils.show("请在设置中打开存储及相机权限");
                    cancelFileChooser();
                }
            }
        });
        // 注册Native调用JS的方法供Js调用
        webView.addJavascriptInterface(this, "client");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    // The camera returns no Uri itself, so the file prepared before launch is
                    // delivered.
                    if (null != pendingPhotoUri) {
                        deliverResult(pendingPhotoUri);
                    }
                    break;
                case REQUEST_IMAGE:
                    if (data != null && null != data.getData()) {
                        deliverResult(data.getData());
                    }
                    break;
                case REQUEST_RECORD_VIDEO:
                    // Prefers the Uri the recorder returns and otherwise uses the output Uri set
                    // before launch.
                    Uri uri = data != null && data.getData() != null ? data.getData() : pendingVideoUri;
                    if (null != uri) {
                        deliverResult(uri);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A cancelled or failed activity answers null so the page's file input resets and can
            // be used again.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back walks the page history before closing, matching the on-screen back button.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the traced span includes the base activity's
        // setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket the super call so the instrumentation measures only the
        // platform's restart work; onResume follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the shared state monitor before their super calls, so
        // each start has a matching stop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
