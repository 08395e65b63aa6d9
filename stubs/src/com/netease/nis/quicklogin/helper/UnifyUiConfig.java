// Stand-in for NetEase Yidun QuickLogin (one-tap carrier login SDK, not served by any registry):
// the look of the SDK's own login page. The stand-in shows no page, so it only keeps the values.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {

    /** Click callback of a custom view added to the login page. */
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    private final Map<String, Object> values;
    private final List<View> customViews;

    private UnifyUiConfig(Builder builder) {
        values = Collections.unmodifiableMap(new HashMap<>(builder.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** A value set on the builder, by the setter's name without "set" (e.g. "LoginBtnText"). */
    public Object get(String name) {
        return values.get(name);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        final Map<String, Object> values = new HashMap<>();
        final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int v) { return put("StatusBarColor", v); }
        public Builder setStatusBarDarkColor(boolean v) { return put("StatusBarDarkColor", v); }
        public Builder setHideNavigation(boolean v) { return put("HideNavigation", v); }
        public Builder setLogoIconName(String v) { return put("LogoIconName", v); }
        public Builder setLogoWidth(int v) { return put("LogoWidth", v); }
        public Builder setLogoHeight(int v) { return put("LogoHeight", v); }
        public Builder setLogoXOffset(int v) { return put("LogoXOffset", v); }
        public Builder setLogoTopYOffset(int v) { return put("LogoTopYOffset", v); }
        public Builder setHideLogo(boolean v) { return put("HideLogo", v); }
        public Builder setMaskNumberColor(int v) { return put("MaskNumberColor", v); }
        public Builder setMaskNumberSize(int v) { return put("MaskNumberSize", v); }
        public Builder setMaskNumberXOffset(int v) { return put("MaskNumberXOffset", v); }
        public Builder setMaskNumberTopYOffset(int v) { return put("MaskNumberTopYOffset", v); }
        public Builder setMaskNumberBottomYOffset(int v) { return put("MaskNumberBottomYOffset", v); }
        public Builder setSloganSize(int v) { return put("SloganSize", v); }
        public Builder setSloganColor(int v) { return put("SloganColor", v); }
        public Builder setSloganXOffset(int v) { return put("SloganXOffset", v); }
        public Builder setSloganTopYOffset(int v) { return put("SloganTopYOffset", v); }
        public Builder setSloganBottomYOffset(int v) { return put("SloganBottomYOffset", v); }
        public Builder setLoginBtnText(String v) { return put("LoginBtnText", v); }
        public Builder setLoginBtnTextColor(int v) { return put("LoginBtnTextColor", v); }
        public Builder setLoginBtnBackgroundRes(String v) { return put("LoginBtnBackgroundRes", v); }
        public Builder setLoginBtnWidth(int v) { return put("LoginBtnWidth", v); }
        public Builder setLoginBtnHeight(int v) { return put("LoginBtnHeight", v); }
        public Builder setLoginBtnTextSize(int v) { return put("LoginBtnTextSize", v); }
        public Builder setLoginBtnXOffset(int v) { return put("LoginBtnXOffset", v); }
        public Builder setLoginBtnTopYOffset(int v) { return put("LoginBtnTopYOffset", v); }
        public Builder setLoginBtnBottomYOffset(int v) { return put("LoginBtnBottomYOffset", v); }
        public Builder setPrivacyTextStart(String v) { return put("PrivacyTextStart", v); }
        public Builder setPrivacyTextEnd(String v) { return put("PrivacyTextEnd", v); }
        public Builder setProtocolText(String v) { return put("ProtocolText", v); }
        public Builder setProtocolLink(String v) { return put("ProtocolLink", v); }
        public Builder setProtocol2Text(String v) { return put("Protocol2Text", v); }
        public Builder setProtocol2Link(String v) { return put("Protocol2Link", v); }
        public Builder setPrivacyTextColor(int v) { return put("PrivacyTextColor", v); }
        public Builder setPrivacyProtocolColor(int v) { return put("PrivacyProtocolColor", v); }
        public Builder setHidePrivacyCheckBox(boolean v) { return put("HidePrivacyCheckBox", v); }
        public Builder setPrivacyState(boolean v) { return put("PrivacyState", v); }
        public Builder setPrivacySize(int v) { return put("PrivacySize", v); }
        public Builder setPrivacyTopYOffset(int v) { return put("PrivacyTopYOffset", v); }
        public Builder setPrivacyBottomYOffset(int v) { return put("PrivacyBottomYOffset", v); }
        public Builder setPrivacyTextGravityCenter(boolean v) { return put("PrivacyTextGravityCenter", v); }
        public Builder setCheckedImageName(String v) { return put("CheckedImageName", v); }
        public Builder setUnCheckedImageName(String v) { return put("UnCheckedImageName", v); }
        public Builder setPrivacyMarginLeft(int v) { return put("PrivacyMarginLeft", v); }
        public Builder setPrivacyMarginRight(int v) { return put("PrivacyMarginRight", v); }
        public Builder setPrivacyCheckBoxWidth(int v) { return put("PrivacyCheckBoxWidth", v); }
        public Builder setPrivacyCheckBoxHeight(int v) { return put("PrivacyCheckBoxHeight", v); }
        public Builder setCheckBoxGravity(int v) { return put("CheckBoxGravity", v); }
        public Builder setProtocolPageNavTitleSize(int v) { return put("ProtocolPageNavTitleSize", v); }
        public Builder setProtocolPageNavColor(int v) { return put("ProtocolPageNavColor", v); }
        public Builder setProtocolPageNavTitleColor(int v) { return put("ProtocolPageNavTitleColor", v); }
        public Builder setProtocolPageNavBackIcon(String v) { return put("ProtocolPageNavBackIcon", v); }
        public Builder setProtocolPageNavBackIconMargin(int v) { return put("ProtocolPageNavBackIconMargin", v); }

        /** position: "relative" to the page body, or "title" for the navigation bar. */
        public Builder addCustomView(View view, String viewId, int position, CustomViewListener listener) {
            // Only the view is kept. The viewId, position and listener are dropped, so the view is
            // never placed and its listener is never called. The SDK instead adds the view to its
            // login page and calls the listener when the view is clicked.
            customViews.add(view);
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
