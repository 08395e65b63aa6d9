package com.brivonex.dialog.comm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.brivonex.dialog.comm.manager.ScreenUtil;

/**
 * Window part of the app's dialogs: a content view sized as a share of the screen, a gravity, an
 * optional window animation, and whether a touch outside closes it.
 */
public class BaseCommDialog extends AppCompatDialog implements IDialog {

    /** Fills a custom dialog view once it is inflated; dialogPos is its layout id. */
    public interface ViewConvertListener {
        void convertView(BaseCommDialog dialog, View view, int dialogPos);
    }

    protected float widthPercent = 0.85f;
    /** A fixed width in pixels; when set it wins over widthPercent. */
    protected int widthPx = 0;
    protected float heightPercent = 0f;
    protected int gravity = Gravity.CENTER;
    protected int animStyle = 0;

    public BaseCommDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Applies size, gravity, background and animation to the window; call after setContentView. */
    protected void applyWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = widthPx > 0 ? widthPx : widthPercent > 0
                ? (int) (ScreenUtil.getScreenWidth(getContext()) * widthPercent)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = heightPercent > 0
                ? (int) (ScreenUtil.getScreenHeight(getContext()) * heightPercent)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }
}
