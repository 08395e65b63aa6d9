/*
 * Shows an authorization text in a dialog with agree and disagree buttons, and reports the choice
 * through the inherited callback. init inflates the layout, keeps the scrollable text view and
 * wires both buttons. setAuthorizationText writes into that view, so it only works after init.
 * show and dismiss hand the inflated view and direction 2 to the inherited showDialog and
 * dismissDialog.
 */
package com.brivonex.doctor.ui.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.utils.os.DensityUtil;

public class AuthorizationBusinessActivityDialog extends com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog {

    public TextView textVeiwAuthorization;

    public AuthorizationBusinessActivityDialog(Context context) {
        super(context);
    }

    public AuthorizationBusinessActivityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AuthorizationBusinessActivityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AuthorizationBusinessActivityDialog(Context context, double screenHeight) {
        super(context, screenHeight);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        bg_color = R.color.transparent;
        setDialogPadding(DensityUtil.INSTANCE.dp2px(context, 55));
        mView = View.inflate(context, R.layout.dialog_authorization_business_activity, null);
        textVeiwAuthorization = mView.findViewById(R.id.textVeiwAuthorization);
        // Lets a long authorization text scroll inside the text view instead of making the dialog
        // taller.
        textVeiwAuthorization.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Neither button closes the dialog here: disagree only calls onCancel(0) and agree only
        // calls onConfirm(0, 0), so closing the dialog is up to whoever owns the callback.
        mView.findViewById(R.id.textViewDisAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callback){
                    callback.onCancel(0);
                }
            }
        });
        mView.findViewById(R.id.textViewAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != callback){
                    callback.onConfirm(0, 0);
                }
            }
        });
    }

    public void setAuthorizationText(String autorizationText) {
        // Null or empty input is ignored and the previous text stays. Otherwise the string is
        // parsed as HTML in compact mode.
        if (StringUtils.isNotEmpty(autorizationText)) {
            textVeiwAuthorization.setText(Html.fromHtml(autorizationText, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    @Override
    public void show() {
        // 2: centered dialog
        showDialog(2, mView);
    }

    @Override
    public void dismiss() {
        // Uses the same direction code and view as show(), so both calls refer to the same dialog.
        dismissDialog(2, mView);
    }
}
