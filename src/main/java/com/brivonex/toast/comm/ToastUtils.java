/*
 * Keeps toast state in static fields shared by every caller: init stores the Application and an
 * IToastStyle, and setGravity and setToastInterceptor change later toasts. Each show first passes
 * the text through the interceptor, then runs showNow on the main thread, either directly or
 * through a posted runnable. showNow cancels the previous toast, builds a styled TextView when a
 * style is set, applies gravity, and keeps the new toast for the next cancel. Calling show before
 * init throws.
 */
package com.brivonex.toast.comm;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.brivonex.toast.comm.style.IToastStyle;
import com.brivonex.toast.comm.style.ToastBlackStyle;

/**
 * App-wide toasts. The application calls init once (BaseApplication does); after that any thread
 * may show a text or a string resource. Only one toast is visible: a new text replaces the one on
 * screen. Texts the interceptor rejects (empty ones by default) are not shown.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper, so showNow posted from another thread runs where toasts must be
     * made.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static IToastStyle sStyle;
    private static ToastInterceptor sInterceptor = new ToastInterceptor();
    /**
     * The toast shown last; cancel and the next showNow act on it, and the interceptor is handed
     * it.
     */
    private static Toast sToast;
    /**
     * Null means no caller gravity, so the style's gravity and offsets apply; once set, it wins
     * over the style together with sXOffset and sYOffset.
     */
    private static Integer sGravity;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void init(Application application) {
        init(application, new ToastBlackStyle(application));
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        // Null restores the default interceptor, so show never calls through a null sInterceptor.
        sInterceptor = interceptor == null ? new ToastInterceptor() : interceptor;
    }

    public static ToastInterceptor getToastInterceptor() {
        return sInterceptor;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(int id) {
        checkInit();
        try {
            // An unknown id makes getText throw, and the catch shows the number itself, e.g. id
            // 12345 shows the text "12345".
            show(sApplication.getResources().getText(id));
        } catch (Exception e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        // A null object passes on null, which the default interceptor drops.
        show(object != null ? object.toString() : null);
    }

    public static void show(CharSequence text) {
        checkInit();
        // The interceptor sees the toast currently on screen, not the one about to be made.
        if (sInterceptor.intercept(sToast, text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    /** Same as show(text). */
    public static void showToast(CharSequence text) {
        show(text);
    }

    /** Same as show(text). */
    public static void showText(CharSequence text) {
        show(text);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
        }
    }

    private static void showNow(CharSequence text) {
        // Cancelling first keeps at most one toast from this class visible.
        cancel();
        // A 21-character text gets LENGTH_LONG; 20 characters or fewer get LENGTH_SHORT.
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(sApplication, text, duration);
        if (sStyle != null) {
            toast.setView(createView(sApplication, sStyle, text));
            int gravity = sGravity != null ? sGravity : sStyle.getGravity();
            int x = sGravity != null ? sXOffset : sStyle.getXOffset();
            int y = sGravity != null ? sYOffset : sStyle.getYOffset();
            toast.setGravity(gravity, x, y);
        } else if (sGravity != null) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        sToast = toast;
        toast.show();
    }

    private static TextView createView(Context context, IToastStyle style, CharSequence text) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setTextColor(style.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        // The start padding is reused for the end and the top for the bottom, so both sides match
        // and top equals bottom.
        textView.setPaddingRelative(style.getPaddingStart(), style.getPaddingTop(),
                style.getPaddingStart(), style.getPaddingTop());
        textView.setMaxLines(style.getMaxLines());
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        textView.setBackground(background);
        textView.setText(text);
        return textView;
    }

    private static void checkInit() {
        // Checked before the interceptor and before posting, so a missing init throws on the
        // caller's thread.
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }
}
