/*
 * Builds a share sheet with buttons for several targets, a copy-link button and a cancel button.
 * Every button routes into one onClick that reports a TYPE_ code to the listener and then
 * dismisses the sheet. It also provides two static helpers: one shrinks a bitmap to a small square
 * JPEG byte array, and the other appends the current time to a URL.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.R;

import java.io.ByteArrayOutputStream;

@NBSInstrumented
public class ShareDialog extends CommonDialog {
    /**
     * These codes are the first argument the listener receives; the data argument is always null.
     */
    public static final int TYPE_LINK = 3;
    public static final int TYPE_SINA = 0;
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_FRIEND_CIRCLE = 2;

    //分享显示的格式
    public static final int FORMAT_TEXT = 0;
    public static final int FORMAT_IMAGE = 1;
    public static final int FORMAT_WEB = 2;
    private TextView shareTitleView;
    private TextView linkView;

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 压缩图片
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, Boolean isRecycle) {
                // Any exception inside this block, including one caused by a null bitmap, makes
                // the method return null instead of throwing.
                try {
            Bitmap newBitmap = null;
            // crop to a square using the shorter side
            if (bitmap.getHeight() > bitmap.getWidth()) {
                                // The square's side is the shorter dimension, and RGB_565 drops
                                // the alpha channel, so transparent pixels lose their
                                // transparency.
                                newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.RGB_565);
            } else {
                                newBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            }
            Canvas rectCanvas = new Canvas(newBitmap);
            // Source and destination are the same rectangle anchored at 0,0, so this keeps the
            // top-left square without scaling; a 300x500 bitmap keeps its top 300x300.
            rectCanvas.drawBitmap(bitmap, new Rect(0, 0, newBitmap.getWidth(),
                    newBitmap.getHeight()), new Rect(0, 0, newBitmap.getWidth(),
                    newBitmap.getHeight()), null);
            // Recycling happens only after the pixels have been copied, so the caller's bitmap
            // stays usable when isRecycle is false.
            if (isRecycle) {
                bitmap.recycle();
                bitmap = null;
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // JPEG quality 10 trades heavy image loss for a very small byte array.
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 10, output);
            newBitmap.recycle();
            byte[] bitmapByte = output.toByteArray();
            // A failure to close is ignored because the bytes have already been copied out.
            try {
                output.close();
            } catch (Exception e) {
            }
            return bitmapByte;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * The millisecond count is appended with no separator, so the caller must supply something
     * like "a?t=" for the result to form a query value.
     */
    public static String appendTimestamp(String url) {
        if (url == null) {
            return System.currentTimeMillis() + "";
        }

        return url + System.currentTimeMillis();
    }

    @Override
    public void dismiss() {
        dismissView(3, rootView);
    }

    @Override
    public void initView(Context context) {
        this.context = context;
        super.initView(context);
        rootView = View.inflate(context, R.layout.common_dialog_share_new, null);
        rootView.findViewById(R.id.tv_sina).setOnClickListener(this);
        rootView.findViewById(R.id.tv_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.tv_friend_circle).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        linkView = rootView.findViewById(R.id.tv_link);
        linkView.setOnClickListener(this);
        shareTitleView = rootView.findViewById(R.id.tv_share_title);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each target button notifies the listener before dismissing; cancel dismisses without
        // notifying; any other id only reaches the tracking calls.
        int i = v.getId();
        if (i == R.id.tv_sina) {
            if (listener != null) {
                listener.onDialogClick(TYPE_SINA, null);
            }
            dismiss();

        } else if (i == R.id.tv_wechat) {
            if (listener != null) {
                listener.onDialogClick(TYPE_WECHAT, null);
            }
            dismiss();

        } else if (i == R.id.tv_friend_circle) {
            if (listener != null) {
                listener.onDialogClick(TYPE_FRIEND_CIRCLE, null);
            }
            dismiss();

        } else if (i == R.id.tv_link) {
            if (listener != null) {
                listener.onDialogClick(TYPE_LINK, null);
            }
            dismiss();

        } else if (i == R.id.tv_cancel) {
            dismiss();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void show() {
        if (!isShowing()) {
            showView(3, rootView);
        }
    }

    /**
     * This method dereferences linkView without a null check, so it needs initView to have run
     * first.
     */
    public void setLinkVisible(boolean visible) {
        linkView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The window animation of the sheet (a style with enter and exit animations). */
    public void setAnimStyle(int style) {
        if (getWindow() != null) {
            getWindow().setWindowAnimations(style);
        }
    }

    public void setShareTitle(String title) {
        if (shareTitleView != null) {
            shareTitleView.setText(title);
        }
    }

}
