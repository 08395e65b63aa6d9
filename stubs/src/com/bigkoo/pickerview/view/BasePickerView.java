// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview), which no registry serves:
// the shell of a picker: its content shown in a dialog (isDialog) or laid over the activity's
// window with the outside colour, and dismissed by the buttons or a tap outside.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    /** Holds the picker's content; in dialog mode it is the dialog's content. */
    protected ViewGroup contentContainer;
    private ViewGroup rootView;
    private ViewGroup dialogView;
    private Dialog mDialog;
    private boolean showing;
    protected View clickView;

    public BasePickerView(Context context) {
        this(new PickerOptions());
        mPickerOptions.context = context;
    }

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
    }

    /** Makes the shell and puts [content] (the custom layout or the built-in one) in it. */
    protected void initViews(View content) {
        if (mPickerOptions.isDialog) {
            dialogView = new FrameLayout(context);
            contentContainer = new FrameLayout(context);
            dialogView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            contentContainer.addView(content);
            mDialog = new Dialog(context);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            mDialog.setContentView(dialogView);
            mDialog.setOnDismissListener(d -> showing = false);
        } else {
            if (mPickerOptions.decorView == null && context instanceof Activity) {
                mPickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(mPickerOptions.outSideColor);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            contentContainer = new FrameLayout(context);
            contentContainer.setClickable(true);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            contentContainer.addView(content);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) dismiss();
            });
        }
    }

    /** The built-in content: a title bar (cancel, title, confirm) over the wheels. */
    protected View buildDefaultLayout(View wheels, View.OnClickListener onConfirm) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView cancel = new TextView(context);
        cancel.setText(mPickerOptions.textContentCancel);
        cancel.setTextColor(mPickerOptions.textColorCancel);
        cancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) mPickerOptions.cancelListener.onClick(v);
            dismiss();
        });
        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView confirm = new TextView(context);
        confirm.setText(mPickerOptions.textContentConfirm);
        confirm.setTextColor(mPickerOptions.textColorConfirm);
        confirm.setOnClickListener(onConfirm);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(confirm);
        layout.addView(bar);
        wheels.setBackgroundColor(mPickerOptions.bgColorWheel);
        layout.addView(wheels);
        return layout;
    }

    protected View inflateCustom() {
        View v = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, null, false);
        if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(v);
        return v;
    }

    /** A view of the custom layout by its id name (the layouts are the app's, named as the library names them). */
    protected <T extends View> T findByName(View root, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /**
     * Shows at once with no enter animation, unlike the library, which slides the content in.
     */
    public void show() {
        if (mPickerOptions.isDialog) {
            if (mDialog != null) mDialog.show();
            showing = true;
            return;
        }
        if (isShowing() || mPickerOptions.decorView == null) return;
        showing = true;
        mPickerOptions.decorView.addView(rootView);
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public boolean isShowing() {
        if (mPickerOptions.isDialog) return mDialog != null && mDialog.isShowing();
        return showing && rootView != null && rootView.getParent() != null;
    }

    /**
     * Removes the overlay at once; the library first plays an exit animation and removes the view
     * when it ends.
     */
    public void dismiss() {
        showing = false;
        if (mPickerOptions.isDialog) {
            if (mDialog != null) mDialog.dismiss();
            return;
        }
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** The container of the content in dialog mode (callers set its layout params). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}
