/*
 * A single-line text input dialog. initView inflates the layout, binds the title, input, save and
 * close views, and routes results through dialogListener. Save reports the trimmed text with code
 * 0, and close reports onCancel(0). The chained setters write into views bound in initView, so
 * they only work after initView has run. show and dismiss go through the parent's showView and
 * dismissView with mode 2, and dismiss also frees image-loader memory.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;

import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.loader.ImageLoader;

public class CommonInputDialog extends CommonDialog {

    private EditText inputEditText;
    private TextView saveButton;
    private TextView titleView;
    private ImageView closeButton;

    public CommonInputDialog(Context context) {
        super(context);
    }

    public CommonInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonInputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView(Context context) {

        super.initView(context);
        setDialogHeight(150);
        backgroundColorRes = R.color.transparent;
        rootView = View.inflate(context, R.layout.common_dialog_input_text, null);
        saveButton = (TextView) findView(R.id.tv_save);
        inputEditText = (EditText) findView(R.id.et_input);
        titleView = (TextView) findView(R.id.tv_title);
        closeButton = (ImageView) findView(R.id.iv_close);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is ignored, so the dialog stays open;
                // for example "  ab " is reported as "ab".
                String input = inputEditText.getText()
                        .toString()
                        .trim();
                if (StringUtils.isNotEmpty(input)) {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // shown.
                    dialogListener.onConfirm(0, input);
                    dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike save, close dismisses first and then notifies the listener.
                dismiss();
                dialogListener.onCancel(0);
            }
        });
    }

    @Override
    public void show() {
        if (!isShowing()) {
            showView(2, rootView);
        }
    }

    @Override
    public void dismiss() {
        // The memory clear is skipped when there is no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            ImageLoader.INSTANCE.clearMemory(activity);
        }
        dismissView(2, rootView);
    }

    public CommonInputDialog setSaveText(String saveText) {
        saveButton.setText(saveText);
        return this;
    }

    /**
     * 设置弹窗title
     */
    public CommonInputDialog setDialogTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * 设置输入框提示语
     */
    public CommonInputDialog setInputHint(String hint) {
        inputEditText.setHint(hint);
        return this;
    }
}
