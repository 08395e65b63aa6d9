/*
 * Hosts a WebView page whose start address and optional title come from the launching Intent, and
 * exposes this activity to page script as jsCallSinaHealth. Page scripts drive native behaviour
 * through the @JavascriptInterface methods: closing or stepping back, toggling the title bar,
 * filling shareModel and opening the share dialog, and switching the header into a mode where its
 * buttons call page functions named by phoneConsultHomeMessage. The share dialog dispatches to
 * shareToSina, shareToWeixin or the clipboard, and shareToSina reports back through
 * shareFinishApp. Page file uploads wait in callback until onActivityResult supplies a URI or
 * null.
 */
package com.brivonex.doctor.commonlibrary.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.entity.ShareModel;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonActivity;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ShareOldCommonDialog;
import com.brivonex.doctor.sdk.image.IAskImageDownloadListener;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.PackageUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.loader.ImageLoader;
import com.brivonex.imageloader.listener.ImageListener;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.json.JsonUtil;
import com.brivonex.utils.os.AndroidUtil;
import com.brivonex.wechat_export.service.WeChatService;
import com.brivonex.weibo_export.data.ShareCard;
import com.brivonex.weibo_export.data.WeiBoShareData;
import com.brivonex.weibo_export.service.WeiBoService;

import kotlin.jvm.JvmField;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened by route path with web_url, web_title and titleCustom extras;
 * DoctorH5Activity$$ARouter$$Autowired fills weiBoSer.
 */
@Route(path = "/common/DoctorH5Activity")
public class DoctorH5Activity extends BaseCommonActivity {

    /**
     * Start page address from the web_url extra; isOwnPage compares each followed link against its
     * scheme, host and port.
     */
    public String url;
    /**
     * When true, the title from the Intent is kept and titles reported by onReceivedTitle are
     * ignored.
     */
    public boolean titleCustom;
    /**
     * Request codes that onActivityResult uses to tell a picked image from a cropped one; both
     * results feed the pending file chooser callback.
     */
    private final static int REQUEST_CODE_IMAGE_SELECT = 3333;
    private final static int REQUEST_CODE_IMAGE_CROP = 3334;
    public DoctorWebView mWebView;
    /**
     * Pending file chooser result from onShowFileChooser; each completion path passes a value and
     * then sets this to null, so one chooser is answered once.
     */
    public ValueCallback<Uri[]> callback = null;
    public TextView mTvTitle;
    public ImageView mShare;
    /**
     * Closes the page at once, while left_arrow_img first walks back through WebView history.
     */
    public ImageView left_arrow_close;
    public ImageView left_arrow_img;
    //标题栏
    public RelativeLayout rlTopLayout;
    /**
     * Shown only while the page is in phone-consult home mode; phoneConsultHomeMessage shows them
     * and onReceivedTitle hides them.
     */
    public ImageView mIvAbout;
    public ImageView mIvSet;

    /**
     * 标识当前是不是电话咨询首页
     */
    public boolean mIsPhoneHomePage = false;
    /**
     * 三个按钮对应的key值，用于返回h5的值
     */
    public String mSetupKey = "setup";
    public String mHelpKey = "help";
    public String mShareKey = "share";

    /**
     * 三个按钮对应的H5回调方法名
     */
    public String mSetupValue;
    /**
     * Filled from the callbacks object in phoneConsultHomeMessage and null until then.
     */
    public String mHelpValue;
    public String mShareValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void initView() {
        // Created before the page loads so the share dialog has a model to read before appShare or
        // hiddenShare supplies data.
        shareModel = new ShareModel();
        url = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("web_title");
        titleCustom = getIntent().getBooleanExtra("titleCustom", false);
        mTvTitle = getView(R.id.tilte_text);
        mShare = getView(R.id.share_text);
        // An empty or missing title extra keeps the layout's text; onReceivedTitle may overwrite
        // it later unless titleCustom is set.
        if (StringUtils.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
        left_arrow_close = getView(R.id.left_arrow_close);
        left_arrow_img = getView(R.id.left_arrow_img);
        rlTopLayout = getView(R.id.common_top_layout);
        mIvAbout = getView(R.id.iv_about);
        mIvSet = getView(R.id.iv_set);
        mWebView = getView(R.id.mWebView);
        // The settings, clients and interface applied after this call replace any matching setup
        // initWebView does.
        mWebView.initWebView();
        /**
         * 允许https页面加载部分http资源（如图片），不加载http脚本
         */
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本应用或起始页的站点内打开，其他站点交给系统浏览器，不向其暴露 JS 接口
                if (isOwnPage(url)) {
                    // Both branches return true, so the WebView never follows a link by itself:
                    // own pages are loaded explicitly, anything else goes to an external app via
                    // ACTION_VIEW, and if no app handles the scheme the exception is only logged.
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时停止加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog opened in initData; it runs for every finished page,
                // including ones reached by in-page links.
                dismissCommonSubmiDialog();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // Page titles replace the header only when the Intent did not ask for a custom
                // title; an empty title falls back to a fixed default string.
                if (!titleCustom) {
                    if (StringUtils.isEmpty(webTitle)) {
                        webTitle = "爱问医生";
                    }
                    mTvTitle.setText(webTitle);
                    // Any new page title leaves phone-consult home mode, so the share button
                    // returns to the native dialog and the header buttons hide; a later
                    // phoneConsultHomeMessage turns the mode back on.
                    mIsPhoneHomePage = false;
                    mShare.setVisibility(View.GONE);
                    mIvAbout.setVisibility(View.GONE);
                    mIvSet.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Held until onActivityResult or the dialog's onCancel completes it; returning
                // true tells the WebView the app handles the chooser itself.
                callback = filePathCallback;
                PhotoSelectDialog dialog = new PhotoSelectDialog(DoctorH5Activity.this);
                dialog.setCallback(new BaseDialog.IDialogCallback() {

                    @Override
                    public void onCancel(int action) {
                        // Sending null releases the page's file input so it can open a chooser
                        // again.
                        callback.onReceiveValue(null);
                        callback = null;
                    }

                    @Override
                    public void onConfirm(int action, Object object) {

                    }

                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return true;
            }
        });
        // 添加javascript接口
        mWebView.addJavascriptInterface(this, "jsCallSinaHealth");
        //按钮点击事件监听
        mShare.setOnClickListener(v -> {
            // In phone-consult home mode the share button calls the page's share function instead
            // of opening the native dialog.
            if (mIsPhoneHomePage) {
                //电话咨询首页逻辑
                phoneHomeToH5(mShareKey);
            } else {
                showShareDialog();
            }
        });
        mIvSet.setOnClickListener(view1 -> phoneHomeToH5(mSetupKey));
        mIvAbout.setOnClickListener(view -> phoneHomeToH5(mHelpKey));
    }

    /**
     * 本应用的页面，或与起始页同一站点（协议、域名、端口相同）的页面
     */
    private boolean isOwnPage(String target) {
        // App URLs recognised by BaseBuildConfig pass regardless of host.
        if (BaseBuildConfig.INSTANCE.isAppUrl(target)) {
            return true;
        }
        // String.valueOf turns a null start URL into text with no host, so every non-app link then
        // counts as foreign.
        Uri start = Uri.parse(String.valueOf(url));
        Uri page = Uri.parse(target);
        // Host comparison ignores case, the scheme must match exactly and ports must be equal,
        // with -1 meaning no explicit port; a link on the start host with explicit port 8443, when
        // the start URL has none, compares -1 with 8443 and opens externally.
        return start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(start.getScheme(), page.getScheme()) && start.getPort() == page.getPort();
    }

    /**
     * 电话咨询首页点击按钮后，回调h5
     *
     * @param key 按钮对应的key
     */
    public final void phoneHomeToH5(String key) {
        // The page is told which button was pressed through the object {"type": key}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Maps the key to a function name stored by phoneConsultHomeMessage, which must have run
        // first; a key matching none of the three leaves the name empty.
        String webMethodName = "";
        if (mSetupKey.equalsIgnoreCase(key)) {
            //H5的方法名
            webMethodName = mSetupValue;
        } else if (mHelpKey.equalsIgnoreCase(key)) {
            webMethodName = mHelpValue;
        } else if (mShareKey.equalsIgnoreCase(key)) {
            webMethodName = mShareValue;
        }

        // Builds a direct call with the JSON object as argument: key help with mHelpValue onHelp
        // gives onHelp({"type":"help"}); the returned value is only logged.
        String addComm = webMethodName + "(" + jsonObj.toString() + ")";
        mWebView.evaluateJavascript(addComm,
                //此处为 js 返回的结果
                s -> XLog.tag(TAG).d(s + "  onReceiveValue:" + s));
    }

    private void showShareDialog() {
        // A new dialog is built per call, and it reads the shareModel field when an option is
        // chosen, so data set by appShare or hiddenShare after it opens is still used.
        final ShareOldCommonDialog shareDialog = new ShareOldCommonDialog(mContext);
        shareDialog.setShareTitle(getResources().getString(R.string.common_share_to));
        shareDialog.setLinkisVisiable(true);
        shareDialog.setDialogAnim(R.style.common_AnimBottomInBottomOut);
        shareDialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int what, Object obj) {
                // isWechat picks the URL inside shareToWeixin: true shares the model's wechatUrl
                // to the session scene, false its friendUrl to the timeline scene.
                Boolean isWechat = true;

                switch (what) {
                    case ShareOldCommonDialog.SINA_TYPE:
                        shareToSina(shareModel);
                        break;
                    case ShareOldCommonDialog.WX_FRIEND_TYPE:
                        isWechat = true;
                        shareToWeixin(shareModel, isWechat, WeChatService.SceneType.session);
                        break;
                    case ShareOldCommonDialog.WX_FRIEND_CIRCLE_TYPE:
                        isWechat = false;
                        shareToWeixin(shareModel, isWechat, WeChatService.SceneType.timeline);
                        break;
                    case ShareOldCommonDialog.LINK_TYPE:
                        // Copies copyUrl as plain text and toasts only when the clipboard service
                        // is available.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            ClipData clip = ClipData.newPlainText("text", shareModel.getCopyUrl());
                            clipboard.setPrimaryClip(clip);
                            ToastUtils.show(getResources().getString(R.string.common_copy_link));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel(int what) {

            }
        });
        shareDialog.show();
    }


    /**
     * Wraps one chosen URI for the page's file input and clears callback; results arriving with no
     * pending chooser are dropped.
     */
    private void onActivityCallBack(Uri result) {
        if (callback != null) {
            callback.onReceiveValue(new Uri[]{result});
            callback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a known request code delivers a URI; any other result code answers
        // the pending chooser with null.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The select result comes from the URI kept in ImageSelectHelper, not from the
                // returned Intent, and nothing is sent if that URI is null.
                case REQUEST_CODE_IMAGE_SELECT:
                    if (ImageSelectHelper.getHelper().imageFileUri != null) {
                        onActivityCallBack(ImageSelectHelper.getHelper().imageFileUri);
                    }
                    break;
                case REQUEST_CODE_IMAGE_CROP: {
                    // The crop result needs returned Intent data, which getPictureUri resolves
                    // into the URI passed on; without it callback stays pending.
                    if (data != null && data.getData() != null) {
                        Uri originalUri = ImageSelectHelper.getHelper().getPictureUri(data, DoctorH5Activity.this);
                        XLog.tag(TAG).e("originalUri=" + originalUri);
                        onActivityCallBack(originalUri);
                    }
                }
                break;
                default:
                    break;
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(null);
                callback = null;
            }
        }
    }

    @Override
    public void initData() {
        // The loading dialog shown here is dismissed in onPageFinished.
        showCommonSubmitDialog();
        mWebView.loadUrl(url);
        left_arrow_close.setOnClickListener(view -> finish());
        // The back arrow steps back through page history first and closes only on the first page.
        left_arrow_img.setOnClickListener(view -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    public int getLayout_id() {
        return R.layout.common_activity_doctor_h5;
    }

    @Override
    public void onBackPressed() {
        // System back also walks page history before closing.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除缓存
        mWebView.cleanAllCache();
    }


    /**
     * token过期
     */
    @JavascriptInterface
    public void appTokenInvalid() {
        XLog.tag(TAG).d("appTokenInvalid ");
        // Hands code 1013 with its string resource to handleErrorAction from the base activity.
        handleErrorAction(new ErrorItem(1013, getString(R.string.common_error_code_1013)));
    }

    /**
     * 未登录时按token失效处理
     */
    @JavascriptInterface
    public void appLogin(String json) {
        XLog.tag(TAG).d("appLogin ");
        // Handled exactly like appTokenInvalid: the json argument is ignored and error 1013 is
        // raised.
        handleErrorAction(new ErrorItem(1013, getString(R.string.common_error_code_1013)));
    }


    /**
     * 跳转到首页
     */
    @JavascriptInterface
    public void goHome(String json) {
        XLog.tag(TAG).d("goHome ");
        // Finishes this page before routing to the main activity path.
        finish();
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }

    /**
     * 跳转到系统浏览器
     */
    @JavascriptInterface
    public void goSystemBrowser(String json) {
        XLog.tag(TAG).d("goSystemBrowser ");
        try {
            // Expects {"url": ...}; a missing key throws JSONException, which is only logged, and
            // an empty url opens nothing.
            JSONObject jsonObject = new JSONObject(json);
            String url = jsonObject.getString("url");
            if (StringUtils.isNotEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭webview界面
     */
    @JavascriptInterface
    public void webFinish(String json) {
        // Closes with RESULT_OK whatever the argument; unlike goBack it does not consult page
        // history.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * web页面返回native页面(原生界面)，返回值回传
     */
    @JavascriptInterface
    public void goBack(String json) {
        // WebView history is read and changed on the UI thread, so the whole decision is posted
        // there; on the first page the activity closes with RESULT_OK.
        runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 标题栏客户端显示
     */
    @JavascriptInterface
    public void appTitle(String json) {
        try {
            // Both hidden and title are required, so a call that only hides the bar must still
            // send a title; otherwise the exception is logged and nothing changes.
            JSONObject jsonObject = new JSONObject(json);
            Boolean status = jsonObject.getBoolean("hidden");
            final String title = jsonObject.getString("title");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hiding keeps the current title text; showing the bar also replaces the
                    // title.
                    if (status) {
                        rlTopLayout.setVisibility(View.GONE);
                    } else {
                        rlTopLayout.setVisibility(View.VISIBLE);
                        mTvTitle.setText(title);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 打开原生界面
     */
    @JavascriptInterface
    public void openNativePage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String path = jsonObject.getString("path");
            JSONObject params = jsonObject.getJSONObject("params");
            if ("patientDetail".equalsIgnoreCase(path)) {
                // 患者详情页暂不跳转
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //分享数据
    public ShareModel shareModel;

    @JavascriptInterface
    public void appShare(String json) {
        String path = "appShare json === " + json;
        try {
            // All eight keys are read before any setter runs, so a missing key or a non-integer
            // sourceType leaves shareModel unchanged and no dialog appears.
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.getString("title");
            String img = jsonObject.getString("img");
            String content = jsonObject.getString("content");
            int sourceType = jsonObject.getInt("sourceType");
            String url = jsonObject.getString("url");
            String wechatUrl = jsonObject.getString("wechatUrl");
            String friendUrl = jsonObject.getString("friendUrl");
            String copyUrl = jsonObject.getString("copyUrl");
            shareModel.setTitle(title);
            shareModel.setImg(img);
            shareModel.setContent(content);
            shareModel.setSourceType(sourceType);
            shareModel.setUrl(url);
            shareModel.setWechatUrl(wechatUrl);
            shareModel.setFriendUrl(friendUrl);
            shareModel.setCopyUrl(copyUrl);
            // Posted to the UI thread because this method is called from the WebView's script
            // thread.
            runOnUiThread(() -> showShareDialog());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 供电话咨询首页调用的方法，设置标题和右上角按钮的回调
     */
    @JavascriptInterface
    public void phoneConsultHomeMessage(String json) {
        String path = "phoneConsultHomeMessage json === " + json;
        // The mode flag is set before parsing, so it stays true even when the JSON is rejected.
        mIsPhoneHomePage = true;
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String title = jsonObject.getString("title");
            // The callbacks object must hold setup, help and share; phoneHomeToH5 later uses these
            // strings verbatim as page function names.
            JSONObject callbacks = jsonObject.getJSONObject("callbacks");
            //callbacks里面的参数，电话咨询首页右上角点击事件回调用
            mSetupValue = callbacks.getString("setup");
            mHelpValue = callbacks.getString("help");
            mShareValue = callbacks.getString("share");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(title);
                    mShare.setVisibility(View.VISIBLE);
                    mIvAbout.setVisibility(View.VISIBLE);
                    mIvSet.setVisibility(View.VISIBLE);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 顶部分享按钮显示/隐藏逻辑
     */
    @JavascriptInterface
    public void hiddenShare(String json) {
        String path = "json === " + json;
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean hidden = jsonObject.getBoolean("hidden");
            // hidden true only hides the button and leaves shareModel as it was.
            if (hidden) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShare.setVisibility(View.GONE);
                    }
                });

            } else {
                // The button is shown before the share object is parsed, so a missing share key
                // still leaves it visible with the previous model.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShare.setVisibility(View.VISIBLE);
                    }
                });

                JSONObject share = jsonObject.getJSONObject("share");
                // Replaces rather than updates the model, so fields absent from share are not
                // carried over from earlier data.
                shareModel = JsonUtil.parseJsonToObj(share.toString(), com.brivonex.doctor.commonlibrary.entity.ShareModel.class);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled through ARouter by DoctorH5Activity$$ARouter$$Autowired; shareToSina uses it except
     * when sourceType is 4.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoSer;


    /**
     * 分享到新浪微博
     *
     * @param item 分享数据
     */
    public final void shareToSina(com.brivonex.doctor.commonlibrary.entity.ShareModel item) {
        // The fallback title applies only to the shareH5Url paths; the sourceType 4 card uses the
        // raw title field.
        final String title = TextUtils.isEmpty(item.getTitle()) ? "无标题" : item.getTitle();
        // sourceType 4 routes a link card to ShareToWeiboActivity instead of using weiBoSer, and
        // does not call shareFinishApp.
        if (item.sourceType == 4) {

            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.common_logo_square);
            WeiBoShareData weiBoShareData = new WeiBoShareData();
            weiBoShareData.setShareType("SHARE_LINK");
            weiBoShareData.setShareContent(item.content);
            ShareCard shareCard = new ShareCard();
            shareCard.setContent(item.content);
            shareCard.setLinkUrl(item.getUrl());
            shareCard.setTitle(item.title);
            shareCard.setThumbnail(item.img);
            weiBoShareData.setShareCard(shareCard);
            Bundle bundle = new Bundle();
            // The data travels as a Serializable under SHARE_KEY inside the bundle passed as
            // router_bundle, so WeiBoShareData must stay Serializable.
            bundle.putSerializable("SHARE_KEY", weiBoShareData);
            ARouter.getInstance().build("/weibo/ShareToWeiboActivity").withBundle("router_bundle", bundle).navigation();
            return;
        }
        // Without an image the bundled square logo is the thumbnail, and success is reported to
        // the page straight after shareH5Url returns.
        if (TextUtils.isEmpty(item.getImg())) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.common_logo_square);
            weiBoSer.shareH5Url(item.getUrl(), title, item.getContent(), thumb, this);
            shareFinishApp(1, true);
        } else {
            IAskImageLoader.downloadOnlyImageToBitmap(item.getImg(), new IAskImageDownloadListener<Bitmap>() {
                @Override
                public void onResourceReady(String s, @NonNull Bitmap bitmap, View view) {
                    // Downloaded images are scaled to exactly 100 by 100 pixels, ignoring aspect
                    // ratio, before being used as the thumbnail.
                    Bitmap bitmapN = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                    weiBoSer.shareH5Url(item.getUrl(), title, item.getContent(), bitmapN, DoctorH5Activity.this);
                    shareFinishApp(1, true);
                }

                @Override
                public void onLoadingFailed(String s, View view) {
                    // A failed download drops the share and reports success false with share type
                    // 1.
                    ToastUtils.show("图片获取失败");
                    shareFinishApp(1, false);
                }
            });
        }
    }

    /**
     * wechat 微信分享
     *
     * @param wenSuccess        true 使用微信好友链接，false 使用朋友圈链接
     * @param inviteDoctorModel 分享数据
     * @param type              //type 0:朋友；1:朋友圈
     */
    public final void shareToWeixin(com.brivonex.doctor.commonlibrary.entity.ShareModel inviteDoctorModel, Boolean wenSuccess, int type) {
        final String title = TextUtils.isEmpty(inviteDoctorModel.getTitle()) ? "无标题" : inviteDoctorModel.getTitle();
        final String content = inviteDoctorModel.getContent();
        final String wshareUrl = inviteDoctorModel.getWechatUrl();
        final String fridenUrl = inviteDoctorModel.getFriendUrl();
        String shareUrl = "";
        // wenSuccess only chooses the URL; the scene comes separately from type, so callers pass
        // matching pairs as showShareDialog does.
        if (wenSuccess) {
            shareUrl = wshareUrl;
        } else {
            shareUrl = fridenUrl;
        }
        // Decoded up front because the logo serves as thumbnail for a missing image, a null bitmap
        // and a failed load alike.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.common_logo_square);
        // WeChatService is looked up by route path on each call; the loaded bitmap is passed
        // unscaled, unlike in shareToSina.
        WeChatService wechatSer = (WeChatService) ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation();
        if (TextUtils.isEmpty(inviteDoctorModel.getImg())) {
            wechatSer.shareH5ToWeChat(shareUrl, title, content, thumb, type);
        } else {
            String finalShareUrl = shareUrl;
            ImageLoader.INSTANCE.getBitmap(this, inviteDoctorModel.getImg(), new ImageListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    Bitmap bitmapN = null;
                    if (bitmap == null) {
                        bitmapN = thumb;
                    } else {
                        bitmapN = bitmap;
                    }
                    wechatSer.shareH5ToWeChat(finalShareUrl, title, content, bitmapN, type);
                }

                @Override
                public void onFailed(Exception e) {
                    wechatSer.shareH5ToWeChat(finalShareUrl, title, content, thumb, type);
                }
            });
        }
    }

    /**
     * 微博分享完成后回调接口
     */
    public void shareFinishApp(int type, boolean flag) {
        // Reports share results to the page; in this activity only shareToSina calls it, always
        // with type 1.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("user", getSinaHealthUserAgent());
            jsonObj.put("success", flag);
            jsonObj.put("shareType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is wrapped in single quotes, so the page's shareFinish receives a string it
        // must parse, e.g. shareFinish('{"user":"...","success":true,"shareType":1}'), where user
        // is itself a JSON string.
        final String finalScript = "shareFinish(" + "'" + jsonObj.toString() + "'" + ")";
        // WebView calls belong on the UI thread, so the script is posted there whichever thread
        // reports the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(finalScript,
                        //此处为 js 返回的结果
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                XLog.tag(TAG).d("onReceiveValue:" + s);
                            }
                        });
            }
        });
    }

    /**
     * 生成UA
     */
    public String getSinaHealthUserAgent() {
        // Builds the identity object sent as user by shareFinishApp; a null login token becomes an
        // empty sid, while isApp, clientType and source are fixed values.
        JSONObject jsonObj = new JSONObject();
        try {
            LoginService wwLogin = ARouter.getInstance().navigation(LoginService.class);
            String pmSession = wwLogin.getToken();
            jsonObj.put("sid", pmSession == null ? "" : pmSession);
            jsonObj.put("isApp", "1");
            jsonObj.put("clientType", "app");
            // versionCode is stored as a string, not a number.
            jsonObj.put("versionCode", String.valueOf(PackageUtils.getVersionCode(mContext)));
            jsonObj.put("source", "android");
            jsonObj.put("appChannel", AndroidUtil.Companion.get().getChannel(AppConfig.application));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }


    /**
     * 点击事件统计（当前为空实现）
     */
    public final void sendClickStatistics(String category, String action, String label) {
    }


}
