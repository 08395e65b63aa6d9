package com.brivonex.dialog.comm;

/** What a button callback may do with the dialog that called it. */
public interface DialogHandle {

    void dismiss();
}
