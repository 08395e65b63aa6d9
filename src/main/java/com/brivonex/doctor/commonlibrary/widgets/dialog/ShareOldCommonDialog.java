/*
 * Shows a share sheet with the rows tv_sina, tv_wechat, tv_friend_circle, tv_link and tv_cancel,
 * and reports the chosen target to the callback as an int code. init inflates the layout and wires
 * the rows to onClick. onClick calls callback.onConfirm with the matching code and then dismisses.
 * Two static helpers stand apart from the dialog: buildTransaction makes a time-based tag, and
 * bmpToByteArray squares and compresses a bitmap into JPEG bytes.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;

import java.io.ByteArrayOutputStream;

public class ShareOldCommonDialog extends CommonDialog {
    /**
     * Codes passed as the first argument of callback.onConfirm, one per share row.
     */
    public static final int SINA_TYPE = 0;
    public static final int WX_FRIEND_TYPE = 1;
    public static final int WX_FRIEND_CIRCLE_TYPE = 2;
    public static final int LINK_TYPE = 3;
    /**
     * A second set of codes reusing the values 0 to 2 of the first three above; this class itself
     * never passes them.
     */
    public static final int WEIBO_TYPE = 0;
    public static final int WEIX_TYPE = 1;
    public static final int WEIX_FRIEND_TYPE = 2;

    private TextView mTvLink;
    private TextView mTvTitle;

    public static String buildTransaction(final String type) {
        // Appends the current millisecond clock to type, e.g. "img" becomes "img" followed by the
        // clock digits. A null type yields the digits alone. Calls within the same millisecond
        // with the same type return equal strings.
        return ((type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis());
    }

    public ShareOldCommonDialog(Context context) {
        super(context);
    }

    public ShareOldCommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShareOldCommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void init(Context context) {
        // Set here because none of this class's constructors set mContext.
        mContext = context;
        super.init(context);
        //mView
        mView = View.inflate(context, R.layout.common_dialog_share_new, null);
        mView.findViewById(R.id.tv_sina).setOnClickListener(this);
        mView.findViewById(R.id.tv_wechat).setOnClickListener(this);
        mView.findViewById(R.id.tv_friend_circle).setOnClickListener(this);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvLink = (TextView) mView.findViewById(R.id.tv_link);
        mTvLink.setOnClickListener(this);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_share_title);
    }

    @Override
    public void onClick(View v) {
        // Share rows call the callback before dismissing, each passing null as the second
        // argument; cancel only dismisses and fires no callback.
        int id = v.getId();
        if (id == R.id.tv_sina) {
            if (callback != null) {
                callback.onConfirm(SINA_TYPE, null);
            }
            dismiss();
        } else if (id == R.id.tv_wechat) {
            if (callback != null) {
                callback.onConfirm(WX_FRIEND_TYPE, null);
            }
            dismiss();
        } else if (id == R.id.tv_friend_circle) {
            if (callback != null) {
                callback.onConfirm(WX_FRIEND_CIRCLE_TYPE, null);
            }
            dismiss();
        } else if (id == R.id.tv_link) {
            if (callback != null) {
                callback.onConfirm(LINK_TYPE, null);
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }


    public void setShareTitle(final String title) {
        // mTvTitle is assigned only in init, so before init this call does nothing instead of
        // throwing.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setLinkisVisiable(boolean isVisiable) {
        // There is no null check here, so this must be called after init.
        mTvLink.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            showDialog(3, mView);
        }
    }

    @Override
    public void dismiss() {
        dismissDialog(3, mView);
    }

    /**
     * 将bitmap转为byte[]
     */
    public static byte[] bmpToByteArray(Bitmap bmp, final Boolean needRecycle) {
        try {
            int width;
            int height;
            // Crops a square from the top-left corner whose side is the shorter edge, e.g. an
            // 800x600 bitmap gives a 600x600 region.
            if (bmp.getHeight() > bmp.getWidth()) {
                width = bmp.getWidth();
                height = bmp.getWidth();
            } else {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
            // The target has no alpha channel and matches the crop size, so the region is drawn
            // without scaling.
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Repeats with the source height when closing the stream fails
            while (true) {
                canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
                // With needRecycle true the caller's bitmap is recycled once drawn and must not be
                // used afterwards. A null needRecycle throws on unboxing and is caught below.
                if (needRecycle) {
                    bmp.recycle();
                    bmp = null;
                }
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Quality 10 on the 0 to 100 JPEG scale keeps the byte array small at a large loss
                // of detail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, output);
                // The working bitmap is recycled as soon as its bytes are in the stream.
                bitmap.recycle();
                final byte[] result = output.toByteArray();
                try {
                    output.close();
                    return result;
                } catch (Exception localException) {
                    width = bmp.getHeight();
                    height = bmp.getHeight();
                }
            }
        } catch (Exception localException) {
            // Any exception, including one from a null bmp, returns null instead of bytes.
            return null;
        }
    }

}
