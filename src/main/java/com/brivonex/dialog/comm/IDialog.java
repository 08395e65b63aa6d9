package com.brivonex.dialog.comm;

import android.view.View;

/** A CommDialog as its callbacks see it. */
public interface IDialog extends DialogHandle {

    @Override
    void dismiss();

    /** A button of the standard dialog was clicked. */
    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    /** The custom view set with setDialogView was inflated; layoutRes is that layout. */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
