/*
 * Base for the library's popup dialogs: each subclass supplies a content view and shows it in one
 * of three lazily created Dialog windows, placed at the bottom, the centre, or the top or right of
 * the screen. Every constructor stores the context and then calls the overridable init, so a
 * subclass's init runs before that subclass's field initializers and constructor body. Width,
 * background colour, animation and cancel behaviour are kept in fields and applied to a Dialog
 * only when showDialog first creates it. The context must be an Activity, because init casts it.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.sdk.utils.ActivityUtils;

public class CommonDialog extends BaseDialog {

    public static final String TAG = "CommonDialog";
    public static final int DIALOG_TOP = 1;
    public static final int DIALOG_CENTER = 2;
    public static final int DIALOG_BOTTOM = 3;
    public static final int DIALOG_RIGHT = 4;

    /**
     * Each is created on the first showDialog of its type and then reused; mTopDialog serves both
     * TOP and RIGHT.
     */
    public Dialog mBottomDialog;
    public Dialog mCenterDialog;
    public Dialog mTopDialog;
    public Context mContext;
    public Activity mParentActivity;

    public View mBottomDialogView = null;
    public View mCenterDialogView = null;
    public View mTopDialogView = null;

    public int dialogPadding = 0;
    /**
     * This screen-width value is replaced by init, which runs later in each constructor, with the
     * activity's window width.
     */
    public int diaplayWidth = DoctorConfig.getInstance().getScreenWidth();
    public int diaplayHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public boolean CanceledOnTouchOutside = true;
    public boolean mCancelable = true;
    public int dialogAnim = android.R.style.Animation_Dialog;
    /**
     * Background resource for newly created Dialog windows; subclasses change it in init before
     * the first show.
     */
    public int bg_color = R.color.common_white;

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public CommonDialog(Context context, double widthPrent) {
        super(context);
        mContext = context;
        init(context);
        // Scales the width that init set by a fraction, e.g. 1080 * 0.8 gives 864; padding is
        // subtracted later, at show time.
        diaplayWidth = (int) (diaplayWidth * widthPrent);
        XLog.tag(TAG).d("diaplayWidth=" + diaplayWidth + " dialogpadding=" + dialogPadding);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init(context);
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }

    public void init(Context context) {
        // Throws ClassCastException when context is not an Activity; the activity is later checked
        // with isFinishing before showing and dismissing.
        mParentActivity = (Activity) context;
        diaplayWidth = ActivityUtils.getWindowWidth(mParentActivity);
    }

    public void showDialog(int nDialogType, View dialogView) {
        // Showing is skipped for a finishing activity; a null mParentActivity does not block
        // showing.
        if (mParentActivity != null && mParentActivity.isFinishing()) {
            return;
        }
        if (nDialogType == DIALOG_BOTTOM) {
            mBottomDialogView = dialogView;
            if (mBottomDialog == null) {
                mBottomDialog = new Dialog(mContext);
                // Runs only on creation, so padding, colour, animation and cancel settings changed
                // after the first show do not reach this Dialog.
                setDialogLayoutParams(mBottomDialog, dialogPadding, Gravity.BOTTOM);
            }
            // Content width is the display width minus padding, e.g. 1080 - 40 = 1040; height
            // stays WRAP_CONTENT unless diaplayHeight is changed.
            mBottomDialog.setContentView(mBottomDialogView, new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, diaplayHeight));
            mBottomDialog.show();
        } else if (nDialogType == DIALOG_CENTER) {
            mCenterDialogView = dialogView;
            if (mCenterDialog == null) {
                mCenterDialog = new Dialog(mContext);
                setDialogLayoutParams(mCenterDialog, dialogPadding, Gravity.CENTER);
            }
            mCenterDialog.setContentView(mCenterDialogView, new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, diaplayHeight));
            mCenterDialog.show();
        } else if (nDialogType == DIALOG_TOP) {
            mTopDialogView = dialogView;
            if (mTopDialog == null) {
                mTopDialog = new Dialog(mContext);
                setDialogLayoutParams(mTopDialog, dialogPadding, Gravity.TOP);
            }
            mTopDialog.setContentView(mTopDialogView, new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, diaplayHeight));
            mTopDialog.show();
        } else if (nDialogType == DIALOG_RIGHT) {
            // RIGHT shares the top Dialog and view fields, so whichever of TOP or RIGHT is shown
            // first fixes the gravity for both.
            mTopDialogView = dialogView;
            if (mTopDialog == null) {
                mTopDialog = new Dialog(mContext);
                setDialogLayoutParams(mTopDialog, dialogPadding, Gravity.RIGHT);
            }
            mTopDialog.setContentView(mTopDialogView, new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, diaplayHeight));
            mTopDialog.show();
        }
    }

    public final void setDialogLayoutParams(Dialog mDialog, int dialogpadding, int gravity) {
        // Android requires window features to be requested before content is set, which holds
        // because showDialog calls this before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(bg_color);
        WindowManager.LayoutParams lParams = window.getAttributes();
        window.setGravity(gravity);
        lParams.width = diaplayWidth - dialogpadding;
        lParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lParams);
        // A dialogAnim of 0 keeps the window's default animations.
        if (dialogAnim != 0) {
            window.setWindowAnimations(dialogAnim);
        }
        mDialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
        mDialog.setCancelable(mCancelable);
    }

    /**
     * The view argument is only stored; dismissing a type whose Dialog was never created or is
     * already hidden does nothing.
     */
    public void dismissDialog(int nDialogType, View dialogView) {
        if (nDialogType == DIALOG_BOTTOM) {
            mBottomDialogView = dialogView;
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
        } else if (nDialogType == DIALOG_CENTER) {
            mCenterDialogView = dialogView;
            if (mCenterDialog != null && mCenterDialog.isShowing()) {
                mCenterDialog.dismiss();
            }
        } else if (nDialogType == DIALOG_TOP) {
            mTopDialogView = dialogView;
            if (mTopDialog != null && mTopDialog.isShowing()) {
                mTopDialog.dismiss();
            }
        } else if (nDialogType == DIALOG_RIGHT) {
            mTopDialogView = dialogView;
            if (mTopDialog != null && mTopDialog.isShowing()) {
                mTopDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void dismiss() {
        // Dismissal through the inherited path is skipped once the activity is finishing.
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }

    /**
     * 返回Dialog是否正在显示
     *
     * @param nDialogType
     * @return ture-Dialog正在显示, false-Dialog没有显示
     */
    public boolean isShowing(int nDialogType) {
        // True only when the Dialog for that type exists and is showing; TOP and RIGHT both check
        // mTopDialog, and unknown types give false.
        boolean ret = false;
        if (nDialogType == DIALOG_BOTTOM) {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                ret = mBottomDialog.isShowing();
            }
        } else if (nDialogType == DIALOG_CENTER) {
            if (mCenterDialog != null && mCenterDialog.isShowing()) {
                ret = mCenterDialog.isShowing();
            }
        } else if (nDialogType == DIALOG_TOP || nDialogType == DIALOG_RIGHT) {
            if (mTopDialog != null && mTopDialog.isShowing()) {
                ret = mTopDialog.isShowing();
            }
        }
        return ret;
    }

    public int getDialogAnim() {
        return dialogAnim;
    }

    public int getDialogPadding() {
        return dialogPadding;
    }

    public int getDiaplayWidth() {
        return diaplayWidth;
    }

    public boolean isCanceledOnTouchOutside() {
        return CanceledOnTouchOutside;
    }

    @Override
    public void setCancelable(boolean b) {
        // Only stored; the value is applied in setDialogLayoutParams when a Dialog is first
        // created, not to one already shown.
        this.mCancelable = b;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean b) {
        // Like setCancelable, this takes effect only for a Dialog created after the call.
        this.CanceledOnTouchOutside = b;
    }

    public void setDialogAnim(int dialogAnim) {
        this.dialogAnim = dialogAnim;
    }

    public void setDialogPadding(int dialogPadding) {
        this.dialogPadding = dialogPadding;
    }

    public void setDiaplayWidth(int diaplayWidth) {
        this.diaplayWidth = diaplayWidth;
    }

}
