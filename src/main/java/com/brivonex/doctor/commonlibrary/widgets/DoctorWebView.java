/*
 * Provides a WebView with a minimum measured height of 300 px, one shared settings routine,
 * teardown and cache-clearing helpers, and a one-shot callback that reports the page's content
 * height once it is tall enough. Each constructor stores the context, which onDraw later uses to
 * work out the height threshold. Screens call initWebView or one of its aliases before loading
 * content, and release when they close. A listener set through setOnMyWebViewHeightListener is
 * checked on every draw and dropped after it fires.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.utils.ActivityUtils;
import com.brivonex.web_export.constant.WebConst;

public class DoctorWebView extends WebView {
    public static final String TAG = "DoctorWebView";
    /**
     * Holds at most one pending listener; onDraw clears it after the first report.
     */
    public MyWebViewHeightListener onMyWebViewHeightListener = null;
    public Context context;

    public DoctorWebView(Context context) {
        super(context);
        this.context = context;
    }

    public DoctorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DoctorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @TargetApi(21)
    public DoctorWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // getFixedContext returns the context unchanged, so these two constructors behave like the
        // others.
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public DoctorWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新测量高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        XLog.tag(TAG).d("height="+height);
        //重新设置宽高
        if (height < 300) {
            setMeasuredDimension(getMeasuredWidth(), 300);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        getSettings().setDefaultTextEncodingName("utf-8"); //设置默认为utf-8
        getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLoadWithOverviewMode(true); //缩放至屏幕大小
        getSettings().setAllowFileAccess(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setSupportZoom(true);//支持缩放
        getSettings().setBuiltInZoomControls(true);//设置内置知的缩放控件
        // The user agent comes from WebConst and is built with this view passed in.
        getSettings().setUserAgentString(WebConst.INSTANCE.getUserAgent(this));//设置自定义为user-agent
        getSettings().setDisplayZoomControls(false); //隐藏自带的伸缩按钮
        /**
         *LayoutAlgorithm 修改布局的算法
         *TEXTAUTOSIZING   优化布局, 该算法将所有的文本缩放到一列的宽度。
         */
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Lets the page load some HTTP content, such as images, when the page itself is served
        // over HTTPS.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /** The settings of initWebView, under the names other screens call them by. */
    public void init() {
        initWebView();
    }

    public void initSettings() {
        initWebView();
    }

    public void initWebSettings() {
        initWebView();
    }

    /** Stops the page and frees the view when its screen closes. */
    public void release() {
        // The clients are detached before destroy so that page events arriving during teardown do
        // not reach screen code.
        stopLoading();
        setWebChromeClient(null);
        setWebViewClient(null);
        // The view is taken out of its parent first, so destroy runs on a view that is no longer
        // in the layout.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        XLog.e("minHeight:+++" + getContentHeight());
        if (onMyWebViewHeightListener != null) {
            // Heights of 0 are skipped. With a threshold T from ActivityUtils.dpToPx(context,
            // 256), a content height below T does nothing and a height of T or more is reported
            // once.
            if (getContentHeight() != 0) {
                if (getContentHeight() >= ActivityUtils.dpToPx(context, 256)) {
                    onMyWebViewHeightListener.onMyWebViewHeightListener(getContentHeight());
                    // Clearing the listener makes the report one-shot; calling
                    // setOnMyWebViewHeightListener again arms it again.
                    onMyWebViewHeightListener = null;
                }
            }
        }
    }


    public void cleanAllCache() {
        // The sync manager instance is created before getInstance is used, so the sync call after
        // removing cookies has an instance to call.
        CookieSyncManager.createInstance(BrivoNexConfig.mContext);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        this.setWebChromeClient(null);
        this.setWebViewClient(null);
        // JavaScript stays off and both clients stay null after this call until initWebView runs
        // again.
        this.getSettings().setJavaScriptEnabled(false);
        // Passing true clears the disk cache as well as the memory cache.
        this.clearCache(true);
        // Deletes web storage data for every origin, not only the pages this view loaded.
        WebStorage.getInstance().deleteAllData();
    }

    public static Context getFixedContext(Context context) {
        return context;
    }

    /**
     * Activity中进行相关处理的接口
     */
    public interface MyWebViewHeightListener {
        void onMyWebViewHeightListener(int height);
    }

    public void setOnMyWebViewHeightListener(MyWebViewHeightListener onMyWebViewHeightListener) {

        this.onMyWebViewHeightListener = onMyWebViewHeightListener;
    }


}
