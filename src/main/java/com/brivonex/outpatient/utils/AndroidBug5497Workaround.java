/*
 * Keeps a view's height in step with the window's visible area, which shrinks when the soft
 * keyboard covers the screen and grows when it closes. The constructor registers a global layout
 * listener that calls possiblyResizeChildOfContent on each layout pass. That method applies a new
 * height only when the visible bottom differs from the last height it set.
 */
package com.brivonex.outpatient.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AndroidBug5497Workaround {
    /**
     * 与activity 的layout 的 根视图
     */
    public View mChildOfContent;
    public int usableHeightPrevious;
    /**
     * 根视图的高度可以变 或 变化参数
     */
    public ViewGroup.LayoutParams frameLayoutParams;


    public static void assistActivity(View view) {
        new AndroidBug5497Workaround(view);
    }

    public AndroidBug5497Workaround(View content) {
        if (content == null) return;
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    /**
     * 重新调整根视图的高度
     * 重新调整跟视图高度 键盘调出时 高度减小 ，键盘收回时 ，高度增大
     */
    public final void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass always applies a height. Skipping
        // unchanged values matters because requestLayout triggers another layout pass, and with it
        // this listener.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算 根视图 的 高度
     *
     * @return 根视图 能够和键盘 相处来变得高度
     */
    public final int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returns the bottom edge, not the height: with a visible frame from 80 to 1200, the view
        // is set to 1200.
        return (r.bottom);
    }
}
