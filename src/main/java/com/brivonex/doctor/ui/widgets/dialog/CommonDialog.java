/*
 * Shows a caller-supplied view in one of three platform Dialog windows chosen by a direction code:
 * bottom, center or top, with the right code also using the top one. Each constructor calls the
 * overridable init, which records the host Activity and its window width. Subclasses inflate their
 * view in init and then call showDialog and dismissDialog with the same code. A window's width is
 * the display width minus dialogPadding. Background, gravity, width and the outside-touch flag are
 * applied only when a direction's Dialog is first created, so set them before its first
 * showDialog.
 */
package com.brivonex.doctor.ui.widgets.dialog;

import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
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
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.sdk.utils.ActivityUtils;

@Deprecated
public class CommonDialog extends BaseDialog {

    public static final String TAG = "CommonDialog";

    public Context mContext;

    public Dialog mBottomDialog;

    public Dialog mCenterDialog;

    public Dialog mTopDialog;

    public View mBottomDialogView = null;

    public View mCenterDialogView = null;

    public View mTopDialogView = null;

    public int dialogPadding = 0;
    /**
     * Starts at the configured screen width, but init overwrites it with the host window width
     * during construction.
     */
    public int diaplayWidth = DoctorConfig.getInstance().getScreenWidth();
    public int diaplayHeight = 480;
    public Activity mParentActivity;
    /**
     * Copied into a Dialog only when setDialogLayoutParams creates it. Changing it later does not
     * reach a Dialog that already exists.
     */
    public boolean CanceledOnTouchOutside = true;
    public int bg_color = R.color.white;

    public static final int DIALOG_TOP = 1;
    public static final int DIALOG_CENTER = 2;
    public static final int DIALOG_BOTTOM = 3;
    public static final int DIALOG_RIGHT = 4;

    /**
     * init runs inside the constructor, so a subclass override executes before that subclass's own
     * field initializers and constructor body.
     */
    public CommonDialog(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init(context);
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        init(context);
    }

    public CommonDialog(Context context, double screenHeight) {
        super(context);
        this.mContext = context;
        init(context);
        XLog.tag(TAG).d("diaplayWidth="+diaplayWidth+" dialogpadding="+dialogPadding);
    }

    /**
     * The context must be an Activity or this cast throws ClassCastException. The Activity's
     * window width replaces the configured screen width.
     */
    public void init(Context context){
        mParentActivity = (Activity) context;
        diaplayWidth = ActivityUtils.getWindowWidth(mParentActivity);
    }

    /**
     * Each direction keeps one Dialog, created on first use and reused afterwards. Every call
     * swaps in contentView at width diaplayWidth - dialogPadding with wrapped height, for example
     * 1080 - 110 = 970 px. Codes other than the four constants do nothing.
     */
    public void showDialog(int direction, View contentView){

        if(direction == DIALOG_BOTTOM){

            mBottomDialogView = contentView;

            // The window is configured only at creation, because requestWindowFeature has to run
            // before any content is set on the Dialog.
            if (mBottomDialog == null) {
                 mBottomDialog = new Dialog(mContext);
                 setDialogLayoutParams(mBottomDialog,dialogPadding,Gravity.BOTTOM);
             }
            mBottomDialog.setContentView(mBottomDialogView,new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBottomDialog.show();

        }else if(direction == DIALOG_CENTER){

            mCenterDialogView = contentView;

            if (mCenterDialog == null) {
                 mCenterDialog = new Dialog(mContext);
                 setDialogLayoutParams(mCenterDialog,dialogPadding,Gravity.CENTER);
             }
            mCenterDialog.setContentView(mCenterDialogView,new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, ViewGroup.LayoutParams.WRAP_CONTENT));
            mCenterDialog.show();

        }else if(direction == DIALOG_TOP){

            mTopDialogView = contentView;

            if (mTopDialog == null) {
                 mTopDialog = new Dialog(mContext);
                 setDialogLayoutParams(mTopDialog,dialogPadding,Gravity.TOP);
             }
            mTopDialog.setContentView(mTopDialogView,new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTopDialog.show();

        } else if(direction == DIALOG_RIGHT){

            // DIALOG_RIGHT writes into the same view and Dialog fields as DIALOG_TOP, so a Dialog
            // created under either code is reused by the other.
            mTopDialogView = contentView;

            if (mTopDialog == null) {
                mTopDialog = new Dialog(mContext);
                setDialogLayoutParams(mTopDialog,dialogPadding,Gravity.RIGHT);
            }
            mTopDialog.setContentView(mTopDialogView,new ViewGroup.LayoutParams(diaplayWidth - dialogPadding, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTopDialog.show();

        }

    }

    /**
     * The third argument is a Gravity value. The width matches the content width that showDialog
     * uses, so the window and its content stay the same size.
     */
    public final void setDialogLayoutParams(Dialog bottomDialog, int dialog_padding, int bottom) {
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(bg_color);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(bottom);
        lp.width = diaplayWidth - dialog_padding;

        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(android.R.style.Animation_Dialog);
        bottomDialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
    }

    /**
     * Dismisses only a Dialog that exists and is showing, so calling this before any show, or
     * twice in a row, does nothing.
     */
    public void dismissDialog(int direction, View contentView){

        if(direction == DIALOG_BOTTOM){
            mBottomDialogView = contentView;

            if(mBottomDialog != null && mBottomDialog.isShowing()){
                mBottomDialog.dismiss();
            }

        }else if(direction == DIALOG_CENTER){

            mCenterDialogView = contentView;

            if(mCenterDialog != null && mCenterDialog.isShowing()){
                mCenterDialog.dismiss();
            }

        }else if(direction == DIALOG_TOP){

            mTopDialogView = contentView;

            if(mTopDialog != null && mTopDialog.isShowing()){
                mTopDialog.dismiss();
            }

        } else if(direction == DIALOG_RIGHT){

            mTopDialogView = contentView;

            if(mTopDialog != null && mTopDialog.isShowing()){
                mTopDialog.dismiss();
            }

        }

    }

    /** 点击事件 */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void dismiss() {
        // Base dismissal is skipped when there is no host Activity or it is finishing. This method
        // never touches the direction Dialogs.
        if(null != mParentActivity && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }

    public int getDialogPadding() { return dialogPadding;}
    public int getDiaplayWidth() { return diaplayWidth;}

    public void setDiaplayWidth(int w) { this.diaplayWidth = w;}

    public void setDialogPadding(int padding){
        this.dialogPadding = padding;
    }

    public boolean isCanceledOnTouchOutside() {
        return CanceledOnTouchOutside;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Only stores the flag. It takes effect when setDialogLayoutParams configures a new
        // Dialog.
        CanceledOnTouchOutside = canceledOnTouchOutside;
    }

}
