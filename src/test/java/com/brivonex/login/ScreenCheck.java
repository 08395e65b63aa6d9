package com.brivonex.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.time.Duration;

/** What a user sees of a view once its window is laid out: where it lies, its size, its image, its words. */
public final class ScreenCheck {

    private ScreenCheck() {
    }

    /** The view's rectangle in its window. */
    public static Rect onWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view is shown, has a size, and lies wholly inside its window. */
    public static void assertOnWindow(View view, String what) {
        Rect rect = onWindow(view);
        View window = view.getRootView();
        assertTrue(what + " is not shown", view.isShown());
        assertTrue(what + " lies at " + rect.toShortString() + ", outside the window of "
                        + window.getWidth() + "x" + window.getHeight(),
                !rect.isEmpty() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(rect));
    }

    /** Each view is on its window and none lies on top of another, so a finger reaches each. */
    public static void assertApartOnWindow(View... views) {
        for (int i = 0; i < views.length; i++) {
            assertOnWindow(views[i], "view " + i);
            for (int j = 0; j < i; j++) {
                assertTrue("views " + j + " and " + i + " lie on each other at " + onWindow(views[i]).toShortString(),
                        !Rect.intersects(onWindow(views[i]), onWindow(views[j])));
            }
        }
    }

    /** A finger's tap on the window at the middle of the view: whatever lies on top there takes it. */
    public static void tap(View view) {
        Rect rect = onWindow(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, rect.exactCenterX(), rect.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // a frame's time, so that a layout pass the screen waits for lets the click through
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Scrolls the view's scrolling parents, as a finger does, until the view lies in them. */
    public static void scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image view is on its window and shows an image. */
    public static void assertImageOnWindow(ImageView view, String what) {
        assertNotNull(what + " has no image", view.getDrawable());
        assertOnWindow(view, what);
    }

    /** The text view shows words in a colour that stands out from the opaque sheet behind them. */
    public static void assertReadable(TextView view, String what) {
        assertReadable(view, view.getCurrentTextColor(), what);
    }

    /** As {@link #assertReadable(TextView, String)}, for words the code writes in a colour of their own (HTML font). */
    public static void assertReadable(TextView view, int text, String what) {
        assertTrue(what + " shows no words", view.getText().toString().trim().length() > 0);
        assertOnWindow(view, what);
        int sheet = sheetBehind(view, what);
        double contrast = (luminance(text) + 0.05) / (luminance(sheet) + 0.05);
        if (contrast < 1) contrast = 1 / contrast;
        assertTrue(String.format("%s: text #%08X on #%08X (contrast %.1f)", what, text, sheet, contrast), contrast >= 3);
    }

    /** The shown text view with these words inside root (a window's, a dialog's), the one drawn last where several do. */
    public static TextView withText(View root, String words) {
        if (root instanceof TextView && words.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text fields a window shows, by their hints, top to bottom as a user reads them. */
    public static Map<String, EditText> fieldsByHint(View root) {
        List<EditText> fields = new ArrayList<>();
        collectFields(root, fields);
        fields.sort(Comparator.<EditText>comparingInt(f -> onWindow(f).top).thenComparingInt(f -> onWindow(f).left));
        Map<String, EditText> byHint = new LinkedHashMap<>();
        for (EditText field : fields) byHint.put(String.valueOf(field.getHint()), field);
        return byHint;
    }

    private static void collectFields(View view, List<EditText> fields) {
        if (view instanceof EditText && view.isShown()) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    private static int sheetBehind(View view, String what) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable background = v.getBackground();
            Integer color = null;
            if (background instanceof ColorDrawable) {
                color = ((ColorDrawable) background).getColor();
            } else if (background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null) {
                color = ((GradientDrawable) background).getColor().getDefaultColor();
            }
            if (color != null && Color.alpha(color) == 255) return color;
        }
        fail(what + " lies on no opaque sheet");
        return 0;
    }

    private static double luminance(int color) {
        return 0.2126 * linear(Color.red(color)) + 0.7152 * linear(Color.green(color)) + 0.0722 * linear(Color.blue(color));
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
