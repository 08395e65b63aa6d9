/*
 * A ProgressDialog that swaps in a custom loading layout and can show a text message in it.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.utils.StringUtils;

public class CommonProgressDialog extends ProgressDialog {

    public String progressText;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    public CommonProgressDialog(Context context, int theme, String progressText) {
        super(context, theme);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String progressText) {
        super(context);
        this.progressText = progressText;
    }

    public CommonProgressDialog(Context context, String progressText, boolean indeterminate) {
        super(context);
        this.progressText = progressText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_loading);
        // onCreate runs when the dialog is first shown, so progressText must be set before then;
        // otherwise common_tv keeps the visibility the layout gives it.
        if (StringUtils.isNotEmpty(progressText)) {
            TextView tv = (TextView) this.findViewById(R.id.common_tv);
            tv.setVisibility(View.VISIBLE);
            tv.setText(progressText);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        // Wraps setOnDismissListener, so a later call replaces the earlier listener.
        this.setOnDismissListener(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips Dialog's default handling, which cancels on a touch outside the
        // window, so outside touches do not close this dialog.
        return false;
    }
}
