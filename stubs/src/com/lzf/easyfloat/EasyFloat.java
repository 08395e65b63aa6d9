// Stand-in for EasyFloat (com.lzf.easyfloat), not served by any registry. A float here is the
// layout added on top of the given activity's content (no system overlay window): gravity and
// offsets or a start location place it; floats are kept by tag so one tag shows once.
// Dragging, side-snapping, borders and animators are accepted and not acted on.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnDisplayHeight;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, View> floats = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Removes the float shown under tag (the default tag when null). */
    public static void dismiss(String tag) {
        View view = floats.remove(tag == null ? Builder.DEFAULT_TAG : tag);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static boolean isShow(String tag) {
        View view = floats.get(tag == null ? Builder.DEFAULT_TAG : tag);
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public static View getFloatView(String tag) {
        return floats.get(tag == null ? Builder.DEFAULT_TAG : tag);
    }

    public static class Builder {
        static final String DEFAULT_TAG = "default";
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag = DEFAULT_TAG;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private int locationX = -1;
        private int locationY = -1;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /**
         * The show pattern is ignored and the float always sits in this activity's content,
         * whereas the library can also show it across the app or as a system overlay window.
         */
        public Builder setShowPattern(ShowPattern pattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern pattern) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        /**
         * Ignored: the float never moves, whereas the library lets the user drag floats by
         * default.
         */
        public Builder setDragEnable(boolean enable) {
            return this;
        }

        public Builder hasEditText(boolean hasEditText) {
            return this;
        }

        public Builder setImmersionStatusBar(boolean immersion) {
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setGravity(int gravity) {
            return setGravity(gravity, 0, 0);
        }

        public Builder setLocation(int x, int y) {
            locationX = x;
            locationY = y;
            return this;
        }

        public Builder setLayoutChangedGravity(int gravity) {
            return this;
        }

        public Builder setBorder(int left, int top, int right, int bottom) {
            return this;
        }

        /**
         * Ignored: no animation is played, whereas the library animates floats in and out by
         * default.
         */
        public Builder setAnimator(DefaultAnimator animator) {
            return this;
        }

        public Builder setDisplayHeight(OnDisplayHeight displayHeight) {
            return this;
        }

        /** Adds the float to the activity's content; nothing happens without an activity. */
        public void show() {
            // With a non-activity context nothing is shown, whereas the library can show a system
            // float from any context once overlay permission is granted.
            if (!(context instanceof Activity) || layoutId == 0) return;
            Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) return;
            dismiss(tag);
            View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (locationX >= 0 || locationY >= 0) {
                params.gravity = Gravity.TOP | Gravity.START;
                params.leftMargin = Math.max(0, locationX);
                params.topMargin = Math.max(0, locationY);
            } else {
                params.gravity = gravity;
                params.leftMargin = offsetX;
                params.topMargin = offsetY;
            }
            content.addView(view, params);
            floats.put(tag, view);
            if (invokeView != null) invokeView.invoke(view);
        }
    }
}
