/*
 * Hosts a brand-college H5 page in a WebView and turns its links and script calls into native
 * screens and into WeChat, Weibo or copy-link sharing. onCreate injects routerBundle and
 * loginService. initView then reads the URL, title and titleCustom flag and wires up the WebView
 * clients, and initData loads the page and creates the presenter. As pages load, the clients set
 * articleId and show or hide the share button. A share tap either shares the page directly or
 * fetches article data into brandCollege first. Script calls to jsGotoApp pass a linkTo code,
 * which handleGotoLink maps to an H5 page, a routed screen or finishing.
 */
package com.brivonex.doctor.ui.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.api.brand.data.BrandArticleShareDataResult;
import com.brivonex.doctor.presenter.brand.BrandCollegeContract;
import com.brivonex.doctor.presenter.brand.BrandCollegePresenter;
import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.sdk.utils.ObjectUtils;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.utils.file.AppDirConst;
import com.brivonex.imageloader.listener.ImageListener;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.image.loader.ImageLoader;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.BrandCollegeModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorAppConfigModel;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonOldShareDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.wechat_export.service.WeChatService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义处理H5方法和资源
 */

@Route(path = "/app/BrandCollegeWebViewActivity", extras = 299)
@NBSInstrumented
public class BrandCollegeWebViewActivity extends BaseDoctorActivity implements BrandCollegeContract.View {

    /**
     * Any value other than ACTION_SHARE_FIRST or ACTION_SHARE_SECOND sends shareBrandCollege to
     * its article branch, which reads brandCollege; the dialog passes these two when it shares an
     * article.
     */
    private static final int SHARE_TYPE_MOMENTS = 4;
    private static final int SHARE_TYPE_WECHAT = 3;

    /**
     * Either value makes shareBrandCollege share the page itself, with webUrl's query rewritten to
     * type=2, instead of an article; the dialog passes FIRST for chat and SECOND for timeline.
     */
    private static final int ACTION_SHARE_SECOND = 2;
    private static final int ACTION_SHARE_FIRST = 1;
    private ImageView backButton;
    private TextView shareButton;
    private ImageView rightLogo;
    private DoctorWebView webView;
    /**
     * Filled by ARouter.inject in onCreate from the "router_bundle" intent extra; initView reads
     * its "web_url", "web_title" and "titleCustom" keys and skips all three when the bundle is
     * null.
     */
    @Autowired(name = "router_bundle")
    public Bundle routerBundle;
    /**
     * Looked up through ARouter during injection; handleGotoLink reads login data through it and
     * saves changed flags back.
     */
    @Autowired
    public LoginService loginService;
    //H5地址
    private String webUrl;
    /**
     * Set from the text after the last underscore of an rrcc link and cleared when the page title
     * is the brand college title; when empty, the share button shares the page, otherwise the
     * article with this id.
     */
    private String articleId;
    /**
     * When true, titles reported by the page never replace the title taken from the route.
     */
    private boolean titleCustom;
    private ImageView loadImageView;
    private LoadStatusView loadStatusView;
    /**
     * Created on the first share and reused afterwards; its listener is replaced on each
     * showShareDialog call.
     */
    private CommonOldShareDialog shareDialog;
    /**
     * Assigned only through setPresenter; onShareClick and the Weibo share option call into it.
     */
    private BrandCollegeContract.Presenter presenter;
    /**
     * Null until getShareDataSucceed stores the presenter's result; the article share paths read
     * its url, title, detail, picture and share text.
     */
    private BrandArticleShareDataResult brandCollege;
    /**
     * Read in initView; openCommonH5, handleGotoLink and openMaterialReport use it, so initView
     * must have run before any of them.
     */
    private DoctorAppConfigModel appConfig;
    private ImageView imageView;
    public NBSTraceUnit traceUnit;

    @Override
    public void setPresenter(BrandCollegeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_web_view_js;
    }

    /**
     * Matched with startsWith, so any URL beginning with these four letters counts, not only this
     * exact scheme.
     */
    private final String urlScheme = "rrcc";

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void initView() {
        appConfig = DoctorConfig.getInstance().getDoctorAppConfigModel();
        if (routerBundle != null) {
            webUrl = routerBundle.getString("web_url");
            setTitleText(routerBundle.getString("web_title"));
            titleCustom = routerBundle.getBoolean("titleCustom", false);
        }
        backButton = (ImageView) findView(R.id.left_arrow_close);
        rightLogo = (ImageView) findView(R.id.right_layout);
        webView = (DoctorWebView) findView(R.id.mWebView);
        loadImageView = (ImageView) findView(R.id.loadImage);
        loadStatusView = (LoadStatusView) findView(R.id.loadView);
        shareButton = (TextView) findView(R.id.shareBt);
        imageView = (ImageView) findView(R.id.image);
        // Hands the WebView to the status view as its normal-data view; onPageFinished switches
        // the status to NORMAL once a page has loaded.
        loadStatusView.mNormalDataView = webView;
        webView.initSettings();
        //兼容Android5.0以上版本https图片显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http sub-resources such as images under the platform's
            // compatibility rules instead of blocking them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes this activity to page scripts as jsContorlObject; only methods marked
        // @JavascriptInterface can be called from script, and here that is jsGotoApp.
        webView.addJavascriptInterface(this, "jsContorlObject");
        webView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels every load that reports a certificate error, so such a page is not
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("旧shouldOverrideUrlLoading 调用");
                // An rrcc link is not loaded; it reveals the share button and takes articleId from
                // after the last underscore, so a link ending "_123" gives "123". With no
                // underscore, lastIndexOf returns -1 and the whole URL becomes the id. Returning
                // true stops the WebView from navigating.
                if (url.startsWith(urlScheme)) {
                    shareButton.setVisibility(View.VISIBLE);
                    articleId = url.substring(url.lastIndexOf("_") + 1);
                    return true;
                } else {
                    // Any ordinary navigation hides the share button again, so it stays visible
                    // only until the next followed link.
                    shareButton.setVisibility(View.GONE);
                    return false;
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.d("新shouldOverrideUrlLoading 调用");
                String url = request.getUrl().toString();
                if (url.startsWith(urlScheme)) {
                    shareButton.setVisibility(View.VISIBLE);
                    articleId = url.substring(url.lastIndexOf("_") + 1);
                    return true;
                } else {
                    shareButton.setVisibility(View.GONE);
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // When titleCustom is set, the route's title is kept and the share button is left
                // as it is.
                if (!titleCustom) {
                    if (StringUtils.isEmpty(title)) {
                        title = "健康助手";
                    }
                    // The brand college landing title shows the share button and clears articleId,
                    // so a tap shares the whole page instead of an article opened earlier.
                    if (getResources().getString(R.string.band_college_title).equals(title)) {
                        shareButton.setVisibility(View.VISIBLE);
                        articleId = "";
                    }
                    // titleTextView belongs to the base activity.
                    titleTextView.setText(title);
                }
            }
        });
        webView.setOnLongClickListener(this::onImageLongClick);
        shareButton.setOnClickListener(this::onShareClick);
    }

    @Override
    public void initData() {
        webView.loadUrl(webUrl);
        // Reports the same URL to the Sensors analytics helper after the load starts.
        SensorsDataAutoTrackHelper.loadUrl2(webView, webUrl);
        // The new presenter is not stored here; the presenter field is set only when setPresenter
        // is called with it.
        new BrandCollegePresenter(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rightLogo.setVisibility(View.VISIBLE);
        rightLogo.setImageResource(R.drawable.common_index_top_logo);
        // Opens the brand college URL from the app configuration in the common H5 screen, titled
        // with band_college_title.
        rightLogo.setOnClickListener(this::openCommonH5);
    }

    /**
     * 时间戳后缀方法
     */
    private String appendTimestamp(String uri) {
        // A null uri becomes just the millisecond count; otherwise the count is appended with no
        // separator, so "a" becomes "a" followed directly by the digits.
        if (uri == null) {
            uri = String.valueOf(System.currentTimeMillis());
        } else {
            uri = uri + System.currentTimeMillis();
        }
        return uri;
    }


    /**
     * 获取浏览器长按图片的下载链接
     */
    private boolean onImageLongClick(View view) {
        // The hit test describes what lay under the last touch; for an image hit, getExtra holds
        // the image URL that saveHitImage uses.
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("保存图片到本地");
            builder.setPositiveButton("确认", (dialog, which) -> saveHitImage(hitTestResult, dialog, which));
            builder.setNegativeButton("取消", (dialog, which) -> SensorsDataAutoTrackHelper.trackDialog(dialog, which));
            builder.create().show();
        }
        // Returns true for every long press, image or not, so the WebView's default long-press
        // handling never runs.
        return true;
    }

    /**
     * 保存长按点击的图片到本地
     */
    @SensorsDataInstrumented
    private void saveHitImage(WebView.HitTestResult hitTestResult, DialogInterface dialog, int which) {
        // Starts the save first, then reports the dialog click to Sensors analytics.
        saveImage(hitTestResult.getExtra());
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void saveImage(String ext) {
        // Fetches the image URL as a Bitmap; storage permission is requested only after a
        // successful fetch, and a failed fetch shows no message.
        ImageLoader.INSTANCE.getBitmap(this, ext, new ImageListener<Bitmap>() {
            private void saveBitmap(Bitmap bitmap, boolean granted, List grantedList, List deniedList) {
                if (granted) {
                    //创建文件对象
                    File file = new File(AppDirConst.Companion.get().getImageDir(), System.currentTimeMillis() + ".jpg");
                    //如果要保存的图片文件已存在，则删除
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        // Writes a JPEG at quality 90; the stream is flushed and closed before the
                        // media scanner broadcast so the scanner sees a complete file. The finally
                        // block closes it again, which covers the case where an earlier step
                        // throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                        out.close();
                        Uri uri = Uri.fromFile(file);
                        // Asks the media scanner to index the new file so it appears in the
                        // gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ToastUtils.show("保存成功");
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("保存失败");
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } else {
                    // Shown when the permission request comes back not granted; nothing is
                    // written.
                    ToastUtils.show("请在设置中打开存储及相机权限");
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // mPermissionsRWC comes from the base class; saveBitmap runs inside the
                // PermissionX callback with the grant result.
                PermissionX.init(BrandCollegeWebViewActivity.this)
                        .permissions(mPermissionsRWC)
                        .request((granted, grantedList, deniedList) -> saveBitmap(bitmap, granted, grantedList, deniedList));
            }

            @Override
            public void onFailed(Exception error) {
            }
        });
    }

    @JavascriptInterface
    public void jsGotoApp(String arg) {
        // Expects a JSON object string with a "linkTo" field; a parse failure or missing field is
        // only printed, and handleGotoLink still runs with the model as it stands.
        BrandCollegeModel model = new BrandCollegeModel();
        try {
            JSONObject object = new JSONObject(arg);
            model.setLinkTo(object.getString("linkTo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handleGotoLink(model);
    }

    private void openClinicPage() {
        // Fetches LoginService through ARouter again instead of using the injected field.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        LoginData info = loginService.getLoginData();
        // Only a doctor whose clinic is open has its page (and the link to share it).
        if (StringUtils.isNotEmpty(info.getCopyShareUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("h5_title", info.getClinicName());
            bundle.putString("h5_url", info.getCopyShareUrl());
            ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation();
        }
    }

    @SensorsDataInstrumented
    private void openCommonH5(View v) {
        // Opens the common H5 screen rather than another instance of this activity.
        ARouter.getInstance().build("/common/DoctorH5Activity")
                .withString("web_url", appConfig.getBrandCollegeUrl())
                .withString("web_title", getResources().getString(R.string.band_college_title))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理H5分享按钮
     */
    @SensorsDataInstrumented
    private void onShareClick(View view) {
        // An empty articleId shares the page itself at once (isDetail true). Otherwise the dialog
        // waits for the presenter's share data for that article, which arrives through
        // getShareDataSucceed or getError; both hide the loading view.
        if (StringUtils.isEmpty(articleId)) {
            showShareDialog(true);
        } else {
            // 这里走详情分享链接
            showLoading();
            presenter.getShareData(articleId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * H5传过来的参数，需要处理的逻辑
     */
    private void handleGotoLink(BrandCollegeModel brandCollegeModel) {
        // An empty code does nothing.
        if (StringUtils.isEmpty(brandCollegeModel.getLinkTo())) return;
        // A code starting with "http" is treated as a page address and opened in the common H5
        // screen; anything else is matched against the fixed action codes below.
        if (brandCollegeModel.getLinkTo().startsWith("http")) {
            ARouter.getInstance().build("/common/DoctorH5Activity")
                    .withString("web_url", brandCollegeModel.getLinkTo())
                    .navigation();
        } else {
            // Login data is read once; some branches change flags on it and save it back through
            // loginService.
            LoginData info = loginService.getLoginData();
            switch (brandCollegeModel.getLinkTo()) {
                case "goto_action_01":
                    openHelpCenter();
                    break;
                case "goto_action_02":
                    // Returning users go to the promotion page with is_backUse, users who already
                    // entered the brand guide go there with guide, and everyone else goes to the
                    // promotion index.
                    if (info.getHasBackUser()) {
                        ARouter.getInstance().build("/promote/web")
                                .withBoolean("is_backUse", true)
                                .navigation();
                    } else if (info.getHasEnterBrandGuidePage()) {
                        ARouter.getInstance().build("/promote/web")
                                .withBoolean("guide", true)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/promote/PromoteIndexActivity").navigation();
                    }
                    break;
                case "goto_action_03":
                    if (info.getHasConsult()) {
                        openConsultDepartment();
                    } else {
                        openConsultDepartmentGuide();
                    }
                    break;
                case "goto_action_04":
                    openOrderCooperation();
                    break;
                case "goto_action_05":  //在线流量市场
                    if (appConfig.isFlowMarket()) {
                        ARouter.getInstance().build("/promote/GuideFlow")
                                .withInt("guide_show_bottom", 0)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/promote/FlowMarketIndex").navigation();
                    }
                    break;
                case "goto_action_06":  //免费发专题
                    if (info.getHasJoinFreeSubject()) {
                        ARouter.getInstance().build("/scene/GuidePageActivity")
                                .withString("guide_page_type", "scene_subject_guide")
                                .withBoolean("isShow_guideButton", true)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/scene/FreeIndexActivity").navigation();
                    }
                    break;
                case "goto_action_07":  //在线问诊
                    // The guide shows once: the flag is cleared and saved after routing, so the
                    // next visit goes straight to the consult screen.
                    if (info.getConsultUpdate()) {
                        ARouter.getInstance().build("/consult/ConsultGuideActivity").navigation();
                        info.setConsultUpdate(false);
                        loginService.updateLoginData(info);
                    } else {
                        ARouter.getInstance().build("/consult/ConsultActivity").navigation();
                    }
                    break;
                case "goto_action_08":  //门诊预约
                    // Here the flag is cleared and saved before the guide opens; again, only the
                    // first visit sees the guide.
                    if (info.isReservation()) {
                        info.setReservation(false);
                        loginService.updateLoginData(info);
                        openReservationGuide();
                    } else {
                        openReservation();
                    }
                    break;
                case "goto_action_09":  //商务合作
                    // The business screen needs both the invitation flag from the app config and a
                    // prior entry recorded in login data; otherwise the guide opens.
                    if (appConfig.isHasInvitedCommercialActivity() &&
                            info.getHasEnterBusinessActivity()) {
                        openBusinessCooperation();
                    } else {
                        openBusinessCooperationGuide();
                    }
                    break;
                // Codes 10 to 12 all simply close this page.
                case "goto_action_10":
                    finish();
                    break;
                case "goto_action_11":
                    finish();
                    break;
                case "goto_action_12":
                    finish();
                    break;
                case "goto_action_13":  //我的患者
                    ARouter.getInstance().build("/patient/PatientListTestActivity").navigation();
                    break;
                case "goto_action_14":
                    openClinicPage();
                    break;
                case "goto_action_15":
                    ARouter.getInstance().build("/user/MyQrCodeActivity").navigation();
                    break;
                case "goto_action_16":
                case "goto_action_18":
                case "goto_action_19":
                    openCertification();
                    break;
                case "goto_action_17":
                    openMaterialReport();
                    break;
                case "goto_action_20":  //互加好友
                    // Reads the config afresh instead of using appConfig. The guide shows until
                    // isGuideMutuallyFriend is set; after that, mutuallyFriendFirstSearch picks
                    // between the search screen and the friend list screen.
                    if (!DoctorConfig.getInstance().getDoctorAppConfigModel().isGuideMutuallyFriend) {
                        ARouter.getInstance().build("/mutually/FriendGuideActivity").navigation();
                    } else {
                        if (DoctorConfig.getInstance().getDoctorAppConfigModel().mutuallyFriendFirstSearch) {
                            ARouter.getInstance().build("/mutually/FriendSearchActivity").navigation();
                        } else {
                            ARouter.getInstance().build("/mutually/FriendMutuallyActivity").navigation();
                        }
                    }
                    break;
                // Unknown codes are ignored.
                default:
                    break;
            }
        }
    }

    /** The picture shared with the brand college page (on the H5 server beside the page). */
    private String brandShareImageUrl() {
        // Joined with no separator, so getH5Domain must end in a slash for the path to be correct.
        return BaseBuildConfig.INSTANCE.getH5Domain() + "h5/app/brandCollege/share.png";
    }

    /** An H5 page of the app in the common H5 screen. */
    private void openH5(String url) {
        // Empty URLs are ignored, so no blank H5 screen opens.
        if (StringUtils.isEmpty(url)) return;
        ARouter.getInstance().build("/common/DoctorH5Activity")
                .withString("web_url", url)
                .navigation();
    }

    private void openHelpCenter() {
        openH5(BaseBuildConfig.INSTANCE.getCallCenterUrl());
    }

    private void openConsultDepartment() {
        ARouter.getInstance().build("/consult/ConsultActivity").navigation();
    }

    private void openConsultDepartmentGuide() {
        ARouter.getInstance().build("/consult/ConsultGuideActivity").navigation();
    }

    /** 预约合作: the outpatient appointment service. */
    private void openOrderCooperation() {
        ARouter.getInstance().build("/outpatientNew/OutpatientActivity").navigation();
    }

    private void openReservationGuide() {
        ARouter.getInstance().build("/app/ReservationGuideActivity").navigation();
    }

    private void openReservation() {
        ARouter.getInstance().build("/app/reservationIndexActivity").navigation();
    }

    /** 商务合作: the business activities. */
    private void openBusinessCooperation() {
        // goTradingIndexActivity is inherited from the base activity.
        goTradingIndexActivity();
    }

    private void openBusinessCooperationGuide() {
        ARouter.getInstance().build("/app/TradingGuideActivity").navigation();
    }

    /** The doctor certification, from its first step. */
    private void openCertification() {
        ARouter.getInstance().build("/user/editBasicInformationActivity").navigation();
    }

    /** The material report form the app configuration names. */
    private void openMaterialReport() {
        openH5(appConfig.getReportFormUrl());
    }

    /**
     * Re-encodes as JPEG from quality 100 downward in steps of 10 until the integer kilobyte count
     * is at most 32, then decodes the bytes back. Because of integer division, 33,791 bytes counts
     * as 32 KB and stops, while 33,792 counts as 33 and is compressed again.
     */
    public Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int size = 100;
        while (baos.toByteArray().length / 1024 > 32) {
            baos.reset();
            size -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, size, baos);
        }
        LogUtils.d("大小 = " + baos.toByteArray().length / 1024);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return NBSBitmapFactoryInstrumentation.decodeStream(isBm, null, null);
    }

    /**
     * 调用微信分享
     */
    private void shareBrandCollege(int platformID, int sceneId) {
        // Page share: fixed title and hint strings, webUrl with its query replaced by type=2, and
        // the server share picture as the thumbnail.
        if (platformID == ACTION_SHARE_FIRST || platformID == ACTION_SHARE_SECOND) {
            String title = getResources().getString(R.string.common_brand_share_title);
            String description = getResources().getString(R.string.common_brand_share_hint);
            StringBuilder builder = new StringBuilder(webUrl);
            // Everything after the last '?' is replaced, so "page?a=1&b=2" becomes "page?type=2",
            // and "page" becomes "page?type=2".
            int queryStart = webUrl.lastIndexOf("?");
            if (queryStart < 0) builder.append("?type=2");
            else builder.replace(queryStart + 1, webUrl.length(), "type=2");
            String url = builder.toString();
            // Bundled square logo, used when the remote thumbnail is null or fails to load.
            final Bitmap logo = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.common_logo_square);
            WeChatService weChatService = (WeChatService) ARouter
                    .getInstance()
                    .build("/wechat/WeChatServiceImp")
                    .navigation();
            String logoUrl = brandShareImageUrl();
            if (TextUtils.isEmpty(logoUrl)) {
                weChatService.shareH5ToWeChat(url, title, description, logo, sceneId);
                return;
            }
            // Sharing waits for the thumbnail download; the WeChat call happens in the listener on
            // success or failure.
            ImageLoader.INSTANCE.getBitmap(this, logoUrl, new ImageListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap == null) bitmap = logo;
                    weChatService.shareH5ToWeChat(url, title, description, bitmap, sceneId);
                }

                @Override
                public void onFailed(Exception e) {
                    weChatService.shareH5ToWeChat(url, title, description, logo, sceneId);
                }
            });
        } else {
            // Article share: every value comes from brandCollege, so this branch needs
            // getShareDataSucceed to have run first.
            final String url = brandCollege.articleUrl;
            final String title = brandCollege.articleTitle;
            final String description = brandCollege.articleDetail;
            final Bitmap logo = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.common_logo_square);
            WeChatService weChatService = (WeChatService) ARouter
                    .getInstance()
                    .build("/wechat/WeChatServiceImp")
                    .navigation();
            // With no article picture, the bundled logo is sent without any download.
            if (TextUtils.isEmpty(brandCollege.articlePic)) {
                weChatService.shareH5ToWeChat(url, title, description, logo, sceneId);
            } else {
                ImageLoader.INSTANCE.getBitmap(this, brandCollege.articlePic, new ImageListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap == null) bitmap = logo;
                        weChatService.shareH5ToWeChat(url, title, description, bitmap, sceneId);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        weChatService.shareH5ToWeChat(url, title, description, logo, sceneId);
                    }
                });
            }
        }
    }

    private void showShareDialog(final boolean isDetail) {
        if (shareDialog == null) {
            shareDialog = new CommonOldShareDialog(this);
        }
        // The listener is replaced on every call, so the captured isDetail matches the latest
        // request even though the dialog is reused.
        shareDialog.setOnActionListener(new BaseDialog.OnActionListener() {
            @Override
            public void onAction(int viewId, Object data) {
                switch (viewId) {
                    case CommonOldShareDialog.SHARE_WEIBO:
                        // A page share to Weibo first fetches topic text, and getTopicSucceed then
                        // opens the share screen; an article share opens it straight away with
                        // brandCollege's fields.
                        if (isDetail) {
                            showLoading();
                            presenter.getShareTopicText();
                        } else {
                            ARouter.getInstance().build("/common/newShareActivity")
                                    .withString("share_type", "5")
                                    .withString("brand_share_title", brandCollege.articleTitle)
                                    .withString("brand_share_hint", brandCollege.articleDetail)
                                    .withString("brand_share_edit", brandCollege.shareContent)
                                    .withString("brand_share_image_url", brandCollege.articlePic)
                                    .withString("brand_share_article_id", articleId)
                                    .navigation();
                        }
                        break;
                    case CommonOldShareDialog.SHARE_WEIXIN:  //微信
                        // isDetail picks page or article sharing; the scene picks chat (session)
                        // or timeline.
                        if (isDetail) {
                            shareBrandCollege(ACTION_SHARE_FIRST, WeChatService.SceneType.session);
                        } else {
                            shareBrandCollege(SHARE_TYPE_WECHAT, WeChatService.SceneType.session);
                        }
                        break;
                    case CommonOldShareDialog.SHARE_WEIXIN_FRIEND:  //朋友圈
                        if (isDetail) {
                            shareBrandCollege(ACTION_SHARE_SECOND, WeChatService.SceneType.timeline);
                        } else {
                            shareBrandCollege(SHARE_TYPE_MOMENTS, WeChatService.SceneType.timeline);
                        }
                        break;
                    case CommonOldShareDialog.SHARE_COPY_LINK:
                        if (isDetail) {
                            // Uses the same query rewrite as shareBrandCollege, so the copied link
                            // ends in ?type=2.
                            StringBuilder builder = new StringBuilder(webUrl);
                            int queryStart = webUrl.lastIndexOf("?");
                            if (queryStart < 0) builder.append("?type=2");
                            else builder.replace(queryStart + 1, webUrl.length(), "type=2");
                            shareDialog.copyToClipboard(builder.toString());
                        } else {
                            shareDialog.copyToClipboard(brandCollege.articleUrl);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel(int viewId) { }
        });
        shareDialog.show();
    }

    @Override
    public void getTopicSucceed(String val) {
        hideLoading();
        // Page-level share screen: the share text is the fetched topic followed by
        // common_brand_share_edit, with the server share picture and article id "1".
        ARouter.getInstance().build("/common/newShareActivity")
                .withString("share_type", "5")
                .withString("brand_share_title", getResources().getString(R.string.common_brand_share_title))
                .withString("brand_share_hint", getResources().getString(R.string.common_brand_share_hint))
                .withString("brand_share_edit", val + getResources().getString(R.string.common_brand_share_edit))
                .withString("brand_share_image_url", brandShareImageUrl())
                .withString("brand_share_article_id", "1")
                .navigation();
    }

    @Override
    public void getShareDataSucceed(BrandArticleShareDataResult brandCollege) {
        hideLoading();
        this.brandCollege = brandCollege;
        // An empty result only hides the loading view and shows no dialog, though brandCollege is
        // still overwritten.
        if (ObjectUtils.isNotEmpty(brandCollege)) {
            showShareDialog(false);
        }
    }

    @Override
    public void getError(ErrorItem errorItem) {
        hideLoading();
        // Handles failures of both presenter requests.
        showError(errorItem);
    }

    @Override
    public void goBackOrFinish() {
        // Walks back through the WebView history first; the activity closes only when no history
        // is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the same rule as goBackOrFinish to the back key.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS trace starts before anything else and is closed once creation ends.
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Injection runs before super.onCreate, so routerBundle and loginService are already set
        // when the base class's creation work runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with the matching NBS begin and end
        // hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
