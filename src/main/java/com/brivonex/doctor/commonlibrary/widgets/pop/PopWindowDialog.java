/*
 * Shows a web page full-screen inside a popup window. The four-argument constructor inflates the
 * popup layout, initializes its web view and makes the close image dismiss the popup. showUrl
 * loads a URL into that view and shows the popup if it is not already visible. The shorter
 * constructors each pass down to the four-argument one, which ignores the attribute and style
 * arguments.
 */
package com.brivonex.doctor.commonlibrary.widgets.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

/**
 * description: 弹出对话框
 */

public class PopWindowDialog extends PopupWindow {
    private View contentView;
    private DoctorWebView webView;
    private ImageView closeButton;

    public PopWindowDialog(Context activity) {
        this(activity, null);
    }

    /**
     * The URL is loaded on every call, so calling this while the popup is already showing only
     * swaps the page. The view argument only anchors showAtLocation to its window. NO_GRAVITY at
     * 0,0 with match-parent width and height makes the popup cover that window from its top-left
     * corner.
     */
    public void showUrl(View view, String url) {
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        if (!isShowing()) {
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public PopWindowDialog(Context activity, AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    public PopWindowDialog(Context activity, AttributeSet attrs, int defStyleAttr) {
        this(activity, attrs, defStyleAttr, 0);
    }

    public PopWindowDialog(Context activity, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.contentView = View.inflate(activity, R.layout.common_pop, null);
        webView = contentView.findViewById(R.id.mWebView);
        webView.init();
        closeButton = contentView.findViewById(R.id.imageViewClose);
        // 设置contentView
        this.setContentView(contentView);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // With a null background the popup draws only its own layout.
        this.setBackgroundDrawable(null);
        this.setAnimationStyle(R.style.common_AnimBottomInBottomOut);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // dismiss runs between the instrumentation enter and exit calls, so both hooks
                // bracket the close.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
