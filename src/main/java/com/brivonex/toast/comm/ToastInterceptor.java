package com.brivonex.toast.comm;

import android.text.TextUtils;
import android.widget.Toast;

/** Decides whether a toast is dropped before it shows. */
public class ToastInterceptor {

    /** True drops the toast: by default an empty text (null, empty or blank) is dropped. */
    public boolean intercept(Toast toast, CharSequence text) {
        return text == null || TextUtils.isEmpty(text.toString().trim());
    }
}
