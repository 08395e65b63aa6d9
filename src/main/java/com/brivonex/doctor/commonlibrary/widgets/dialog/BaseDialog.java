package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the legacy dialogs. A subclass builds its view in initView (run from the constructor)
 * into rootView (or mView/contentView) and shows it with showView(type, view): 1 top, 2 centre,
 * 3 bottom, 4 right; the window gets backgroundColorRes (or backgroundRes), the corner radius
 * and the height set before. One listener is kept and handed out as callback, dialogListener
 * and listener, whichever setter set it; dialogs report through onConfirm/onCancel.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    public static final int DIALOG_TOP = 1;
    public static final int DIALOG_CENTER = 2;
    public static final int DIALOG_BOTTOM = 3;
    public static final int DIALOG_RIGHT = 4;

    public Context context;
    /** The hosting activity, when the dialog was made with one. */
    public android.app.Activity activity;
    public Context dialogContext;
    public View rootView;
    public View mView;
    public View contentView;
    /** Window background colour resource; 0 keeps the theme's. */
    public int backgroundColorRes;
    /** Window background resource; used when backgroundColorRes is 0. */
    public int backgroundRes;
    /** Dialog height in dp; 0 wraps the content. */
    public int dialogHeight;
    /** Corner radius in px of the coloured background. */
    public int radius;

    public IDialogCallback callback;
    public IDialogCallback dialogListener;
    public IDialogCallback listener;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        this.activity = context instanceof android.app.Activity ? (android.app.Activity) context : null;
        this.dialogContext = context;
        initView(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = context instanceof android.app.Activity ? (android.app.Activity) context : null;
        this.dialogContext = context;
        initView(context);
    }

    public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.activity = context instanceof android.app.Activity ? (android.app.Activity) context : null;
        this.dialogContext = context;
        initView(context);
    }

    /** Builds the dialog's view; runs from the constructor. */
    public void initView(Context context) {
        this.dialogContext = context;
    }

    @Override
    public void onClick(View v) {
    }

    /** A view of rootView by id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /** A view of mView (or rootView) by id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View parent = mView != null ? mView : rootView;
        return parent == null ? null : (T) parent.findViewById(id);
    }

    public void setDialogHeight(int heightDp) {
        this.dialogHeight = heightDp;
    }

    /** Width of the shown window in dp; 0 keeps the width the place gives. */
    public int dialogWidth;

    public void setDialogWidth(int widthDp) {
        this.dialogWidth = widthDp;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    private boolean contentShown;

    /** Shows view in this dialog's window at the place type names (1 top, 2 centre, 3 bottom, 4 right). */
    public void showView(int type, View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // A window feature can only be requested before the first content: a dialog shown again
        // (e.g. one confirmation reused for several questions) keeps its untitled window.
        if (!contentShown) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            contentShown = true;
        }
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            if (backgroundColorRes != 0) {
                if (radius > 0) {
                    GradientDrawable background = new GradientDrawable();
                    background.setColor(getContext().getResources().getColor(backgroundColorRes));
                    background.setCornerRadius(radius);
                    window.setBackgroundDrawable(background);
                } else {
                    window.setBackgroundDrawableResource(backgroundColorRes);
                }
            } else if (backgroundRes != 0) {
                window.setBackgroundDrawableResource(backgroundRes);
            }
            int gravity = type == DIALOG_TOP ? Gravity.TOP : type == DIALOG_BOTTOM ? Gravity.BOTTOM
                    : type == DIALOG_RIGHT ? Gravity.RIGHT : Gravity.CENTER;
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = type == DIALOG_CENTER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            if (type == DIALOG_CENTER) {
                params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            }
            if (dialogWidth > 0) {
                params.width = (int) (dialogWidth * getContext().getResources().getDisplayMetrics().density);
            }
            params.height = dialogHeight > 0
                    ? (int) (dialogHeight * getContext().getResources().getDisplayMetrics().density)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // The platform show: subclasses whose show() calls showView would otherwise come back here.
        super.show();
    }

    /** Same as showView. */
    public void showContent(int type, View view) {
        showView(type, view);
    }

    /** Same as dismissView. */
    public void dismissContent(int type, View view) {
        dismissView(type, view);
    }

    public void dismissView(int type, View view) {
        if (isShowing()) {
            super.dismiss();
        }
    }

    private void setListener(IDialogCallback l) {
        this.callback = l;
        this.dialogListener = l;
        this.listener = l;
    }

    public void setCallback(IDialogCallback callback) {
        setListener(callback);
    }

    public void setOnDialogClickListener(IDialogCallback l) {
        setListener(l);
    }

    public void setOnDialogListener(IDialogCallback l) {
        setListener(l);
    }

    public void setDialogListener(IDialogCallback l) {
        setListener(l);
    }

    public void setOnItemClickListener(IDialogCallback l) {
        setListener(l);
    }

    public void setOnItemListener(IDialogCallback l) {
        setListener(l);
    }

    public void setOnButtonClickListener(IDialogCallback l) {
        setListener(l);
    }

    public void setOnActionListener(IDialogCallback l) {
        setListener(l);
    }

    public void setDialogClickListener(IDialogCallback l) {
        setListener(l);
    }

    /**
     * A dialog's result. Dialogs call onConfirm (positive, with a code and an item) or onCancel
     * (negative); callers implement these or one of the other names below, which onConfirm and
     * onCancel hand on to.
     */
    public interface IDialogCallback {
        default void onConfirm(int code, Object data) {
            onClick(code, data);
            onItemClick(code, data);
            onButtonClick(code, data);
            onConfirmClick(code, data);
            onRightClick(code, data);
            onSelected(code, data);
            onPositiveClick(code, data);
            onResult(code, data);
            onAction(code, data);
            onEvent(code, data);
            onConfirm(code);
        }

        default void onCancel(int code) {
            onCancelClick(code);
            onLeftClick(code);
            onNegativeClick(code);
            onItemCancel(code);
            onDismiss(code);
        }

        /** Called by dialogs whose buttons each have a code; same as onConfirm. */
        default void onDialogClick(int code, Object data) {
            onConfirm(code, data);
        }

        default void onClick(int code, Object data) {
        }

        default void onItemClick(int code, Object data) {
        }

        default void onButtonClick(int code, Object data) {
        }

        default void onConfirmClick(int code, Object data) {
        }

        default void onRightClick(int code, Object data) {
        }

        default void onSelected(int code, Object data) {
        }

        default void onPositiveClick(int code, Object data) {
        }

        default void onResult(int code, Object data) {
        }

        default void onAction(int code, Object data) {
        }

        default void onEvent(int code, Object data) {
        }

        default void onConfirm(int code) {
        }

        default void onCancelClick(int code) {
        }

        default void onLeftClick(int code) {
        }

        default void onNegativeClick(int code) {
        }

        default void onItemCancel(int code) {
        }

        default void onDismiss(int code) {
        }

        default void onItemSelected(int position) {
        }
    }

    public interface OnDialogClickListener extends IDialogCallback {
    }

    public interface OnDialogListener extends IDialogCallback {
    }

    public interface DialogListener extends IDialogCallback {
    }

    public interface OnItemClickListener extends IDialogCallback {
    }

    public interface OnItemListener extends IDialogCallback {
    }

    public interface OnButtonClickListener extends IDialogCallback {
    }

    public interface OnActionListener extends IDialogCallback {
    }

    public interface DialogClickListener extends IDialogCallback {
    }
}
