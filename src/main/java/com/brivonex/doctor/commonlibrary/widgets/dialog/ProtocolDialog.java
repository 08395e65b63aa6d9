/*
 * Builds an agreement dialog with a title, body text that can carry one tappable link, an optional
 * confirmation checkbox, a hint, a confirm button and two document links. initView inflates the
 * layout and wires the click handlers, and the chained setters then fill in or hide those views.
 * The confirm button is gated by the checkbox only while the checkbox is visible, and the listener
 * hears AGREE_ACTION only after the dialog has been dismissed. The two document links open a web
 * page through ARouter only when registerType matches PROTOCOL_REGISTER_TYPE.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.R;

import com.brivonex.utils.os.DensityUtil;
import com.brivonex.doctor.sdk.utils.StringUtils;
import app.base.config.AppConfig;
import com.brivonex.toast.comm.ToastUtils;

public class ProtocolDialog extends CommonDialog {

    /**
     * Action code passed to listener.onDialogClick when confirmation passes; the data argument is
     * always null.
     */
    public static final int AGREE_ACTION = 1;
    /**
     * Value that setRegisterType must receive, compared ignoring case, for the protocol and
     * privacy links to navigate.
     */
    public static final String PROTOCOL_REGISTER_TYPE = "protocol_register_type";
    private TextView contentView;
    //协议提示
    private TextView tipView;
    //确认按钮
    private TextView ensureView;
    //协议
    private TextView protocolView,privacyView;
    private LinearLayout checkLayout;
    private AppCompatCheckBox checkBox;
    /**
     * Toast text shown when confirm is tapped while the visible checkbox is unchecked.
     */
    private String uncheckedTip;
    private TextView titleView;

    /**
     * Null or any other value leaves the protocol and privacy taps doing nothing beyond tracking,
     * because equalsIgnoreCase(null) is false.
     */
    private String registerType;

    public ProtocolDialog(Context context) {
        super(context);
    }

    public ProtocolDialog(Context context, int theme) {
        super(context, theme);
    }

    public ProtocolDialog(Context context, boolean cancelable,
                          DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            showView(2, rootView);
        }
    }

    /**
     * This and the other view setters check for null, so calling them before initView has assigned
     * the views silently does nothing.
     */
    public ProtocolDialog setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }

        return this;
    }

    //设置提示语
    public ProtocolDialog setUncheckedTip(String uncheckedTip) {
        this.uncheckedTip = uncheckedTip;
        return this;
    }

    @Override
    public void dismiss() {
        dismissView(2, rootView);
    }

    @Override
    public void initView(Context context) {
        this.context = context;
        super.initView(context);
        backgroundRes = R.color.transparent;
        rootView = View.inflate(context, R.layout.common_dialog_know, null);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        checkLayout = rootView.findViewById(R.id.ll_check);
        checkBox = rootView.findViewById(R.id.cb_check);
        tipView = rootView.findViewById(R.id.tv_tip);
        ensureView = rootView.findViewById(R.id.tv_ensure);
        protocolView = rootView.findViewById(R.id.tv_protocol);
        privacyView = rootView.findViewById(R.id.tv_privacy);
        // The dip value is converted to pixels here so the corner radius scales with screen
        // density.
        setRadius(DensityUtil.dip2px(context, 60));
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // when the checkbox is shown it must be checked before confirming
                if (checkBox.getVisibility() == View.VISIBLE) {
                    if (!checkBox.isChecked()) {
                        ToastUtils.showToast(uncheckedTip);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        // Returning early keeps the dialog open and skips the listener, but the
                        // tracking exit call still runs first so every enter is paired with an
                        // exit.
                        return;
                    }
                    dismiss();
                } else {
                    dismiss();
                }
                // The listener runs after dismiss, so a handler that reopens or reconfigures the
                // dialog sees it already closed.
                if (listener != null) {
                    listener.onDialogClick(AGREE_ACTION, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        protocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both document links follow this same pattern and differ only in which AppConfig
                // URL they put under "h5_url".
                if (PROTOCOL_REGISTER_TYPE.equalsIgnoreCase(registerType)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("h5_url", AppConfig.INSTANCE.getProtocolUrl());
                    ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle1).navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PROTOCOL_REGISTER_TYPE.equalsIgnoreCase(registerType)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("h5_url", AppConfig.INSTANCE.getPrivacyUrl());
                    ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle1).navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Hiding both the layout and the box turns off the confirm gating, because the ensure handler
     * then takes the dismiss-and-notify path directly.
     */
    public ProtocolDialog setCheckVisible(boolean visible) {
        if (checkLayout != null) {
            checkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (checkBox != null) {
            checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * The span covers only the first occurrence of link in content, so link must appear inside
     * content; for example, "Read the terms now" with link "terms" spans indexes 9 to 14.
     */
    public ProtocolDialog setContentWithLink(String content, String link) {
        if (contentView != null) {
            // An empty link falls through to plain text, with no span and no movement method set.
            if (StringUtils.isNotEmpty(link)) {
                SpannableStringBuilder s = new SpannableStringBuilder(content);
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        Bundle bundle1 = new Bundle();
                        // The target URL always comes from AppConfig's content link, whatever
                        // registerType is set to.
                        bundle1.putString("h5_url", AppConfig.INSTANCE.getContentLinkUrl());
                        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle1).navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Only the colour is set and underlining is never applied, so the link
                        // shows as coloured text without an underline.
                        ds.setColor(context.getResources().getColor(R.color.common_c_423BB8));
                    }
                };
                // A transparent highlight prevents the usual tinted background flashing over the
                // span when it is tapped.
                contentView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                s.setSpan(clickSpan, content.indexOf(link), content.indexOf(link) + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(s);
                // Without LinkMovementMethod, the TextView would not forward touches to the
                // ClickableSpan and the link would not respond.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setText(content);
            }
        }
        return this;
    }

    public ProtocolDialog setEnsureText(String text) {
        if (ensureView != null) {
            ensureView.setText(text);
        }
        return this;
    }

    public ProtocolDialog setProtocolText(String text) {
        if (protocolView != null) {
            protocolView.setText(text);
        }
        return this;
    }

    public ProtocolDialog setRegisterType(String registerType) {
        this.registerType = registerType;
        return this;
    }

    /**
     * Hides the tip with GONE, so it frees its layout space rather than leaving a blank gap.
     */
    public ProtocolDialog setTipVisible(boolean visible) {
        if (tipView != null) {
            tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }
}
